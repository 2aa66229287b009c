/*
 * Builds a vertical list with one clickable row per board cell and gives each row its index. Each
 * row reads its board, and the shared context, database and settings, back from this layout's
 * fields. NotTouch walks the rows to reset their backgrounds, and CountItem reports how many
 * boards the list holds.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import me.sory.countriesinfo.cell.CountriesInfo_cell_board;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;

public class CountriesInfo_gui_BoardLayout extends LinearLayout{
	
	Context context;
	SQLiteDatabase database;
	CountriesInfo_gui_MainSettings app_settings;
	
	public CountriesInfo_cell_board[] cell_board;
	
	public CountriesInfo_gui_BoardLayout(
			Context context, 
			CountriesInfo_cell_board[] cell_board, 
			SQLiteDatabase database,
			CountriesInfo_gui_MainSettings app_settings){
		super(context);
		
		this.context = context;
		this.database = database;
		this.app_settings = app_settings;
		
		this.setOrientation(VERTICAL);
		this.cell_board = cell_board;
		this.removeAllViews();
		//Utworzenie obszarów klikalnych
		for(int i=0;  i<cell_board.length; i++){
			CountriesInfo_gui_Board_ListItemView li =
					new CountriesInfo_gui_Board_ListItemView(this, i);
			this.addView(li);
		}
	}
	
	public void NotTouch(){
    	// The cast holds because the constructor cleared the layout and then added exactly one row
    	// per cell, in order, so child i is the row for cell i.
    	for(int i=0;i<cell_board.length;i++){
    		CountriesInfo_gui_Board_ListItemView liv =
    				(CountriesInfo_gui_Board_ListItemView)this.getChildAt(i);
    		liv.NotTouch();
    	}
	}
	
	public int CountItem(){
		return cell_board.length;
	}
}
