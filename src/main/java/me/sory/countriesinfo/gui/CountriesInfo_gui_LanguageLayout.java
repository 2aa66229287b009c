/*
 * Builds a vertical list with one row per language cell, and each row reads its data from this
 * layout's shared fields. The context, database and settings are stored first because rows read
 * them from their parent while they are being built. NotTouch restyles every row after a tap.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import me.sory.countriesinfo.cell.CountriesInfo_cell_language;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;

public class CountriesInfo_gui_LanguageLayout extends LinearLayout {
	Context context;
	SQLiteDatabase database;
	CountriesInfo_gui_MainSettings app_settings;
	public CountriesInfo_cell_language[] cell_language;

	public CountriesInfo_gui_LanguageLayout(Context _context, CountriesInfo_cell_language[] _cell_language, SQLiteDatabase _database, CountriesInfo_gui_MainSettings _app_settings) {
		super(_context);

		context = _context;
		database = _database;
		app_settings = _app_settings;

		setOrientation(VERTICAL);

		// The array must be set before the loop, since each row reads it at its own index i.
		cell_language = _cell_language;

		removeAllViews();
		for(int i = 0; i < cell_language.length; i++){
			CountriesInfo_gui_Language_ListItemView lv = new CountriesInfo_gui_Language_ListItemView(this, i);
			addView(lv);
		}
	}

	public void NotTouch(){
		for(int i = 0; i < cell_language.length; i++){
			// Child i is taken to be the row built for cell i; a child of any other type at that
			// index would fail the cast.
			CountriesInfo_gui_Language_ListItemView lv = (CountriesInfo_gui_Language_ListItemView)getChildAt(i);
			lv.NotTouch();
		}
	}
	public int CountItem(){
		return cell_language.length;		
	}
}
