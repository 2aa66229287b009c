/*
 * Builds a vertical list with one clickable country row per main cell. Before creating each row,
 * it looks up that country's name in the chosen language through the name table. The sort code is
 * passed through unchanged and decides which figure each row prints after the name.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;

public class CountriesInfo_gui_CountryLayout extends LinearLayout{
	
	Context context;
	
	public CountriesInfo_cell_main[] cell_main;
	
	public CountriesInfo_gui_CountryLayout(
			Context context, 
			CountriesInfo_cell_main[] cell_main, 
			SQLiteDatabase database,
			CountriesInfo_gui_MainSettings app_settings,
			int sort){
		super(context);
		
		this.context = context;
		
		this.setOrientation(VERTICAL);
		this.cell_main = cell_main;
		CountriesInfo_DBTA_name dbta_name = new CountriesInfo_DBTA_name(context, database);
		this.removeAllViews();
		//Utworzenie obszarów klikalnych
		for(int i=0;  i<cell_main.length; i++){
			// One name query per country; the row keeps the index i, not the country id, and reads
			// its cell back through cell_main.
			CountriesInfo_cell_name cell_name =
					dbta_name.selectFromId(
							app_settings.getLanguage(), 
							cell_main[i].get_id());
			CountriesInfo_gui_Country_ListItemView li =
					new CountriesInfo_gui_Country_ListItemView(
					this, i, cell_name.get_name(), app_settings, sort);
			this.addView(li);
		}
	}
	
	public void NotTouch(){
    	for(int i=0;i<cell_main.length;i++){
    		// The cast holds because the constructor cleared the layout and then added exactly one
    		// row per cell, in order.
    		CountriesInfo_gui_Country_ListItemView liv =
    				(CountriesInfo_gui_Country_ListItemView)this.getChildAt(i);
    		liv.NotTouch();
    	}
	}
	
	public int CountItem(){
		return cell_main.length;
	}
}
