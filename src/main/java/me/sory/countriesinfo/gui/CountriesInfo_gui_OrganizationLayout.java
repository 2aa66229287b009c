/*
 * Vertical list of organizations. The constructor adds one list item for each entry of the given
 * array, in array order. It keeps the context, database and settings in package-visible fields,
 * which each item reads while it builds itself.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import me.sory.countriesinfo.cell.CountriesInfo_cell_organization;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;

public class CountriesInfo_gui_OrganizationLayout extends LinearLayout
{		
	Context context;
	SQLiteDatabase database;
	CountriesInfo_gui_MainSettings app_settings;
	
	public CountriesInfo_cell_organization[] cell_organization;
	
	public CountriesInfo_gui_OrganizationLayout(Context context, CountriesInfo_cell_organization[] cell_organization, 
			SQLiteDatabase database,
			CountriesInfo_gui_MainSettings app_settings)
	{
		super(context);
		
		this.context = context;
		this.database = database;
		this.app_settings = app_settings;
		
		setOrientation(LinearLayout.VERTICAL);    	
    	this.cell_organization = cell_organization;
        removeAllViews();  
        for(int i=0; i < this.cell_organization.length; i++) {
        	CountriesInfo_gui_Organization_ListItemView view = new CountriesInfo_gui_Organization_ListItemView(this, i);
            addView(view);
        } 
	}
	
	/**
	 * Resets each item's background to its untouched or visited look. Child i is taken to be the
	 * item for entry i, which holds as long as only the constructor adds children.
	 */
	public void NotTouch() {
    	for(int i=0; i < cell_organization.length; i++) {
    		CountriesInfo_gui_Organization_ListItemView view = (CountriesInfo_gui_Organization_ListItemView)this.getChildAt(i);
    		view.NotTouch();
    	}
    }
	
	public int CountItem() { return cell_organization.length; }

}
