/*
 * A single row in the sea list. It shows the 1-based position and the sea name, followed by a grey
 * count of the countries on that sea. On click it highlights itself and opens the sea activity at
 * its position. The touched flag set by a click lets NotTouch later show the row as visited rather
 * than plain.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_sea;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_Sea_ListItemView extends LinearLayout
{

	private TextView tv_nr;
	private TextView tv_name;

	CountriesInfo_gui_SeaLayout parent;
	
	/**
	 * Position of this row in the parent's cell_sea array, not a database id; row 0 is labelled 1.
	 */
	public int _id = 0;
	
	public int touched = 0;
	

	public CountriesInfo_gui_Sea_ListItemView(CountriesInfo_gui_SeaLayout p, int nr) {
		super(p.context);

		parent = p;
		_id = nr;

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.list_item_frame_simple, this);

		tv_nr = (TextView) findViewById(R.id.list_item_frame_simple_0_tv_nr);

		tv_name = (TextView) findViewById(R.id.list_item_frame_simple_0_tv_name);

		
		tv_nr.setText("" + (_id+1));

		// Uses a fresh table helper on the parent's shared database to find the countries for this
		// sea; only the array length is shown.
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(p.context, parent.database);
		CountriesInfo_cell_main [] cell_main = dbta_main.selectFromSea(p.cell_sea[nr].get_id());
		
		tv_name.setText(Html.fromHtml(p.cell_sea[nr].get_sea() + "<font color='#dddddd'> ("+ cell_main.length + " " + CountriesInfo_gui_text.get_countries(p.app_settings.getLanguage()) +")</font>"));

		setOnClickListener(ocl);		
	}

	public void NotTouch()
	{
		if (touched == 0)
		{
			findViewById(R.id.list_item_frame_simple_0_l_item)
				.setBackgroundDrawable(parent.context.getResources().getDrawable(R.drawable.list_item));
		}
		else
		{
			findViewById(R.id.list_item_frame_simple_0_l_item)
				.setBackgroundDrawable(parent.context.getResources().getDrawable(R.drawable.list_item_touched));
		}
	}
	

	
	public void Touch()
	{
		touched = 1;
		
		findViewById(R.id.list_item_frame_simple_0_l_item)
			.setBackgroundDrawable(parent.context.getResources().getDrawable(R.drawable.list_item_touch));
	}

	/**
	 * Passes every sea id in list order plus this row's position, so the opened activity receives
	 * the whole list and the starting index.
	 */
	OnClickListener ocl = new OnClickListener() {
		public void onClick(View v) {

			Touch();

			int [] list_array = new int[parent.cell_sea.length];

			for (int i = 0; i < parent.cell_sea.length; i++)
				list_array[i] = parent.cell_sea[i].get_id();
			

			Intent intent = new Intent();
			intent.setClass(parent.context, CountriesInfo_Activity_sea.class);
			
			intent.putExtra("protocol_list_id", list_array);
			intent.putExtra("protocol_position", _id);
			
			// Needed because the parent's context may not be an Activity, and Android requires a
			// new-task flag to start an activity from a non-activity context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			parent.context.startActivity(intent);

		}
	};
	
}
