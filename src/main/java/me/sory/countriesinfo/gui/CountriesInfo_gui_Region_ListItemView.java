/*
 * One row of the region list: it shows the row number, the region's name and the count of its
 * member countries, and a click opens the region activity. It reads the region array, context,
 * database and settings from its parent layout. Its background has three looks, set by Touch and
 * NotTouch.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_region;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_include_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_region;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_Region_ListItemView extends LinearLayout {
	/**
	 * Index into the parent's region array, not a database id.
	 */
	public int _id = 0;
	/**
	 * Set to 1 on the first click and never reset, so NotTouch keeps clicked rows marked.
	 */
	public int touched = 0;
    CountriesInfo_gui_RegionLayout parent; 
	
	private TextView tv_nr;
	private TextView tv_name;
	
	public CountriesInfo_gui_Region_ListItemView(CountriesInfo_gui_RegionLayout layout, int nr) {
		super(layout.context);    	
		parent = layout;
		_id = nr;
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);				
		layoutInflater.inflate(R.layout.list_item_frame_simple, this);
		
		tv_nr = (TextView)findViewById(R.id.list_item_frame_simple_0_tv_nr);
		tv_name = (TextView)findViewById(R.id.list_item_frame_simple_0_tv_name);
		
		// Shown 1-based: index 0 displays 1.
		tv_nr.setText((_id+1) + "");
		
		// Counts member countries through a table object built on the parent's database; only the
		// length of the result is used.
		CountriesInfo_DBTA_include_region dbta_include_region = new CountriesInfo_DBTA_include_region(
				layout.context, parent.database);
		CountriesInfo_cell_include_region[] cell_include_region = dbta_include_region.selectFromRegionId(layout.cell_region[_id].get_id());
				
		tv_name.setText(Html.fromHtml(layout.cell_region[_id].get_region()+"<font color='#dddddd'> ("+cell_include_region.length+" "+
				CountriesInfo_gui_text.get_countries(layout.app_settings.getLanguage())+")</font>"));
		this.setOnClickListener(ocl);
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener is already set when the
	 * constructor registers it.
	 */
	View.OnClickListener ocl = new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {	    	
	    	Touch();
			
	    	// Sends every region id in list order, plus this row's index, so the activity gets the
	    	// whole list and the entry that was clicked.
	    	int[] list_array = new int[parent.cell_region.length];
			for (int i = 0; i < parent.cell_region.length; i++) {
				list_array[i] = parent.cell_region[i].get_id();
			}
			
			Intent intent = new Intent();
			intent.setClass(parent.context, CountriesInfo_Activity_region.class);
			
			intent.putExtra("protocol_list_id", list_array);
			intent.putExtra("protocol_position", _id);
			// Needed to start an activity from a context that is not itself an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			parent.context.startActivity(intent);	
	    }
	};
	
	/**
	 * Shows list_item for rows never clicked and list_item_touched for rows clicked before.
	 */
	public void NotTouch() {
    	if(touched == 0) {
    		findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundDrawable(
    		    	parent.context.getResources().getDrawable(R.drawable.list_item));
    	} else {
    		findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundDrawable(
        	    	parent.context.getResources().getDrawable(R.drawable.list_item_touched)); 
    	}
    }
	
	public void Touch() { 
    	touched = 1;
    	findViewById(R.id.list_item_frame_simple_0_l_item).setBackgroundDrawable(
    	    	parent.context.getResources().getDrawable(R.drawable.list_item_touch)); 
    }

}
