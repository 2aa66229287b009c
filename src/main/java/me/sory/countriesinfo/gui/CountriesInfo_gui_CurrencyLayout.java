/*
 * Builds a vertical list with one clickable row per currency cell and gives each row its index.
 * Each row reads its currency, and the context, database and settings, back from this layout's
 * fields. NotTouch walks the rows to reset their backgrounds, and CountItem returns the number of
 * currencies.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import me.sory.countriesinfo.cell.CountriesInfo_cell_currency;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;

public class CountriesInfo_gui_CurrencyLayout extends LinearLayout{
	
	Context context;
	SQLiteDatabase database;
	CountriesInfo_gui_MainSettings app_settings;
	
	public CountriesInfo_cell_currency[] cell_currency;
	
	public CountriesInfo_gui_CurrencyLayout(
			Context context, 
			CountriesInfo_cell_currency[] cell_currency, 
			SQLiteDatabase database,
			CountriesInfo_gui_MainSettings app_settings){
		super(context);
		
		this.context = context;
		this.database = database;
		this.app_settings = app_settings;
		
		this.setOrientation(VERTICAL);
		this.cell_currency = cell_currency;
		// Clearing before the loop makes child i line up with cell_currency[i], which NotTouch
		// relies on when it casts each child to a row view.
		this.removeAllViews();
		//Utworzenie obszarów klikalnych
		for(int i=0;  i<cell_currency.length; i++){
			CountriesInfo_gui_Currency_ListItemView li =
					new CountriesInfo_gui_Currency_ListItemView(this, i);
			this.addView(li);
		}
	}
	
	public void NotTouch(){
    	for(int i=0;i<cell_currency.length;i++){
    		CountriesInfo_gui_Currency_ListItemView liv =
    				(CountriesInfo_gui_Currency_ListItemView)this.getChildAt(i);
    		liv.NotTouch();
    	}
	}
	
	public int CountItem(){
		return cell_currency.length;
	}
}
