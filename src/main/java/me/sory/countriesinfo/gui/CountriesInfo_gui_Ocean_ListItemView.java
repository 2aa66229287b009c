/*
 * Builds one numbered row of the ocean list, showing the ocean name and, in grey, how many
 * countries its query returns. The parent layout supplies the context, database, settings and the
 * ocean array that the row reads by position. Tapping the row highlights it and starts the ocean
 * activity with every ocean id in the parent plus this row's index. The parent later calls
 * NotTouch so each row shows its resting or touched style.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_ocean;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_Ocean_ListItemView extends LinearLayout{
	private TextView tv_nr;
	private TextView tv_name;
	CountriesInfo_gui_OceanLayout parent;
	/**
	 * Index of this row in the parent's ocean array, not a database id. It is sent as the position
	 * on click.
	 */
	public int _id = 0;
	/**
	 * Becomes 1 after a tap, so that NotTouch picks the touched style instead of the plain one.
	 */
	public int touched = 0;

	public void NotTouch(){
		if(touched == 0) findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundDrawable(parent.context.getResources().getDrawable(R.drawable.list_item));
		else findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundDrawable(parent.context.getResources().getDrawable(R.drawable.list_item_touched));
	}
	public void Touch(){
		touched = 1;
		findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundDrawable(parent.context.getResources().getDrawable(R.drawable.list_item_touch));
	}
	public CountriesInfo_gui_Ocean_ListItemView(CountriesInfo_gui_OceanLayout _parent, int i){
		super(_parent.context);
		parent = _parent;
		_id = i;
		((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_frame_simple, this);
		tv_nr = (TextView)findViewById(R.id.list_item_frame_simple_0_tv_nr);
		tv_name = (TextView)findViewById(R.id.list_item_frame_simple_0_tv_name);
		// The shown number is one-based: the row at index 0 shows 1.
		tv_nr.setText(""+(_id+1));
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(_parent.context, parent.database);
		// The count is the length of the full country array from the same query the ocean frame
		// uses to list countries for an ocean id.
		CountriesInfo_cell_main[] cell_main = dbta_main.selectFromOcean(_parent.cell_ocean[i].get_id());
		// The text is parsed as HTML for the grey part. Five returned countries give the ocean
		// name, then "(5 " with the translated word for countries and a closing bracket.
		tv_name.setText(Html.fromHtml(_parent.cell_ocean[i].get_ocean()+"<font color='#dddddd'> ("+cell_main.length+" "+CountriesInfo_gui_text.get_countries(_parent.app_settings.getLanguage())+")</font>"));
		setOnClickListener(ocl);
	}

	/**
	 * Marks the item as touched and opens the ocean activity at this position.
	 */
	View.OnClickListener ocl = new View.OnClickListener() {

			@Override
			public void onClick(View v){
			Touch();
				int list_array[] = new int[parent.cell_ocean.length];
				// Ids keep the parent's order, so the position sent below points into this same
				// array.
				for(int i = 0; i < parent.cell_ocean.length; i++)list_array[i] = parent.cell_ocean[i].get_id();
				Intent intent = new Intent();
				intent.setClass(parent.context, CountriesInfo_Activity_ocean.class);
				intent.putExtra("protocol_list_id", list_array);
				intent.putExtra("protocol_position", _id);
				// Android needs this flag to start an activity from a context that is not an
				// Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				parent.context.startActivity(intent);
			}
		};
}
