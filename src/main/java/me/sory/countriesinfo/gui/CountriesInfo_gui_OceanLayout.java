/*
 * Builds a vertical list with one row per ocean cell, and each row reads its data from this
 * layout's shared fields. The context, database and settings are stored before any row is built,
 * because rows read them from their parent while they are being built. NotTouch restyles every row
 * after a tap.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import me.sory.countriesinfo.cell.CountriesInfo_cell_ocean;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;

public class CountriesInfo_gui_OceanLayout extends LinearLayout {
	Context context;
	SQLiteDatabase database;
	CountriesInfo_gui_MainSettings app_settings;
	public CountriesInfo_cell_ocean[] cell_ocean;

	public CountriesInfo_gui_OceanLayout(Context _context, CountriesInfo_cell_ocean[] _cell_ocean, SQLiteDatabase _database, CountriesInfo_gui_MainSettings _app_settings) {
		super(_context);

		context = _context;
		database = _database;
		app_settings = _app_settings;

		setOrientation(VERTICAL);

		// The array must be in place before the loop, since each row reads it at its own index i.
		cell_ocean = _cell_ocean;

		removeAllViews();
		for(int i = 0; i < cell_ocean.length; i++){
			CountriesInfo_gui_Ocean_ListItemView lv = new CountriesInfo_gui_Ocean_ListItemView(this, i);
			addView(lv);
		}
	}

	public void NotTouch(){
		for(int i = 0; i < cell_ocean.length; i++){
			// Child i is taken to be the row built for cell i; any other child type at that index
			// would fail the cast.
			CountriesInfo_gui_Ocean_ListItemView lv = (CountriesInfo_gui_Ocean_ListItemView)getChildAt(i);
			lv.NotTouch();
		}
	}
	public int CountItem(){
		return cell_ocean.length;		
	}
}
