/*
 * Shows one organization, picked by its database id, inside the organization activity: a title
 * line, a collapsible description and a list of member countries. The constructor inflates
 * frame_organization and caches its views. LoadData (through LoadText) fills them from the
 * activity's table objects in the settings language. DefaultData (through DefaultText) clears the
 * description and the country list. The frame keeps no tables of its own; it reads the activity's
 * table objects, settings and database helper for every lookup.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_organization;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_include_organization;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_organization;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_OrganizationFrame extends RelativeLayout {
	private CountriesInfo_Activity_organization m_activity;
	
	private TextView tv_name_organization;
	private TextView tv_description;	
	private TextView tv_countries;	
	
	private LinearLayout l_list_country;
	
	/**
	 * Database id of the organization shown; set once in the constructor and used by every query
	 * below.
	 */
	private int _id = 0;
	
	public CountriesInfo_gui_OrganizationFrame(CountriesInfo_Activity_organization activity, int id) {
		super(activity.getApplicationContext());
		m_activity = activity;
		_id = id;
		InitView();
	}
	
	private void InitView(){
		LayoutInflater layoutInflater = (LayoutInflater)m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);				
		layoutInflater.inflate(R.layout.frame_organization, this);
		
		tv_name_organization = (TextView)findViewById(R.id.frame_organization_0_tv_country_name);
		tv_description = (TextView)findViewById(R.id.frame_organization_0_tv_description);
		tv_countries = (TextView)findViewById(R.id.frame_organization_0_tv_countries);
		
		l_list_country = (LinearLayout)findViewById(R.id.frame_organization_0_l_list_country);
	}
	
	
	public void UpdateLayout() {
	}
	
	public void LoadText() {
		// Cut-off for the collapsed description. It counts the whole marked-up string, localized
		// title and font tags included, so a 300-character string keeps only its first 200
		// characters.
		int max_length = 200;
		// Organization row in the current settings language; its name heads the frame.
		CountriesInfo_cell_organization cell_organization = m_activity.dbta_organization.selectFromId(
				m_activity.app_settings.getLanguage(), _id);
		
		tv_name_organization.setText(CountriesInfo_gui_text.get_Organization(m_activity.app_settings.getLanguage())+": "+cell_organization.get_organization());		
		
		// Show a shortened description; the click listener gets the full text
		String tmp = string_description();				
		int end_index = tmp.length()<=max_length ? tmp.length() : max_length;
		
		tv_description.setText(Html.fromHtml(tmp.substring(0, end_index)));
		tv_description.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
		tv_description.setSingleLine(true);
		tv_description.setOnClickListener(new TextViewOnClickListener(tmp));
		
		tv_countries.setText(CountriesInfo_gui_text.get_name_module_country(m_activity.app_settings.getLanguage())+": ");
		
		CountriesInfo_cell_include_organization[] cell_include_organization = m_activity.dbta_include_organization.selectFromOrganizationId(_id);
		// One country row per membership row, in the same order, looked up by that membership's
		// country id.
		CountriesInfo_cell_main[] cell_main = new CountriesInfo_cell_main[cell_include_organization.length];
		for (int i = 0; i < cell_include_organization.length; i++){
			cell_main[i] = m_activity.dbta_main.selectFromId(cell_include_organization[i].get_country_id());
		}
		// Clearing first stops a repeated load from stacking a second country list under the
		// first.
		l_list_country.removeAllViews();
		l_list_country.addView(new CountriesInfo_gui_CountryLayout(m_activity.getApplicationContext(), cell_main,
				m_activity.dbOpenHelper.getWritableDatabase(), m_activity.app_settings, 
				0));	
		
		cell_organization.destroy();
	}
		
	/**
	 * Builds the full description markup: the localized title, then the description in white font
	 * tags followed by a comma and a space. If there is no organization row, only the title is
	 * returned. It queries the row again rather than reusing the one read in LoadText.
	 */
	public String string_description() {
		CountriesInfo_cell_organization cell_organization = m_activity.dbta_organization.selectFromId(
				m_activity.app_settings.getLanguage(), _id);
		String tmp = new String("");
		if (cell_organization!=null)
			tmp+="<font color=white>"+cell_organization.get_description()+"</font>, ";	
		return CountriesInfo_gui_text.get_tv_description_title(m_activity.app_settings.getLanguage())+tmp;
	}
	
	public void DefaultText() {
		tv_description.setText("");		
		l_list_country.removeAllViews();
	}
	
	public void DefaultData() {
		DefaultText();
	}
	
	public void LoadData() {		
		LoadText();
	}

	public int get_id() { return _id; }
}
