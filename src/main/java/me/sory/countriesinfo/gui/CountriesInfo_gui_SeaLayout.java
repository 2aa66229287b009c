/*
 * Stacks one clickable list item per sea in a vertical list; each item reads this layout's
 * context, database and settings fields while it builds itself.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import me.sory.countriesinfo.cell.CountriesInfo_cell_sea;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;

public class CountriesInfo_gui_SeaLayout extends LinearLayout
{
	Context context;
	SQLiteDatabase database;
	
	CountriesInfo_gui_MainSettings app_settings;
	
	public CountriesInfo_cell_sea[] cell_sea;
	
	public CountriesInfo_gui_SeaLayout(Context context, CountriesInfo_cell_sea[] cell_sea, SQLiteDatabase database, CountriesInfo_gui_MainSettings app_settings) 
	{
		super(context);
		this.context = context;
		this.database = database;
		this.app_settings = app_settings;
		
		setOrientation(LinearLayout.VERTICAL);
		this.cell_sea = cell_sea;
		// Children are added in array order, so child i is always the item for cell_sea[i], which
		// NotTouch relies on.
		removeAllViews();
		for(int i = 0; i < cell_sea.length; i++) 
		{
			CountriesInfo_gui_Sea_ListItemView itemView = new CountriesInfo_gui_Sea_ListItemView(this, i);
			addView(itemView);
		}
	}

	public void NotTouch()
	{
		CountriesInfo_gui_Sea_ListItemView itemView;

		// Reapplies each item's background from that item's own touched flag.
		for(int i = 0; i < cell_sea.length; i++) 
		{
			itemView = (CountriesInfo_gui_Sea_ListItemView) getChildAt(i);
			itemView.NotTouch();
		}
	}
	
	public int CountItem()
	{
		return cell_sea.length;
	}
	
	
	
	
}
