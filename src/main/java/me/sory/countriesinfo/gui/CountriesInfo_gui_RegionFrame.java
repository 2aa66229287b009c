/*
 * Shows one region, picked by its database id, inside the region activity: a title line, a
 * description and a list of member countries. The constructor inflates frame_region and caches its
 * views. LoadData (through LoadText) fills them from the activity's table objects in the settings
 * language. DefaultData (through DefaultText) clears the description and the country list.
 * string_country builds the region's member names as one HTML string from the same membership
 * table.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_region;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_include_region;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;
import me.sory.countriesinfo.cell.CountriesInfo_cell_region;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_RegionFrame extends RelativeLayout {
	private CountriesInfo_Activity_region m_activity;
	
	private TextView tv_name_region;
	private TextView tv_description;	
	private TextView tv_countries;	
	
	private LinearLayout l_list_country;
	
	/**
	 * Database id of the region shown; set once in the constructor and used by every query below.
	 */
	private int _id = 0;
	
	public CountriesInfo_gui_RegionFrame(CountriesInfo_Activity_region activity, int id) {
		super(activity.getApplicationContext());
		m_activity = activity;
		_id = id;
		InitView();
	}
	
	private void InitView(){
		LayoutInflater layoutInflater = (LayoutInflater)m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);				
		layoutInflater.inflate(R.layout.frame_region, this);
		
		tv_name_region = (TextView)findViewById(R.id.frame_region_0_tv_country_name);
		tv_description = (TextView)findViewById(R.id.frame_region_0_tv_description);
		tv_countries = (TextView)findViewById(R.id.frame_region_0_tv_countries);
		
		l_list_country = (LinearLayout)findViewById(R.id.frame_region_0_l_list_country);
	}
	
	
	public void UpdateLayout() {
	}
	
	public void LoadText() {
		// Cut-off for the collapsed description.
		int max_length = 200;
		// Region row in the current settings language; it supplies the title and the description.
		CountriesInfo_cell_region cell_region = m_activity.dbta_region.selectFromId(
				m_activity.app_settings.getLanguage(), _id);
		tv_name_region.setText(CountriesInfo_gui_text.get_Region(m_activity.app_settings.getLanguage())+": "+
				cell_region.get_region());		
		
		// Full markup: the localized title, then the description in white font tags. The click
		// listener receives this string untruncated.
		String tmp = CountriesInfo_gui_text.get_tv_description_title(m_activity.app_settings.getLanguage())+
				"<font color=white>"+cell_region.get_description()+"</font>";
		// Only a non-empty description is collapsed. A 250-character markup string, for example,
		// shows its first 200 characters on one line with the clickable background.
		if (!cell_region.get_description().equals("")){
			int end_index = tmp.length()<=max_length ? tmp.length() : max_length;
			tv_description.setText(Html.fromHtml(tmp.substring(0, end_index)));
			tv_description.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
			tv_description.setSingleLine(true);
			tv_description.setOnClickListener(new TextViewOnClickListener(tmp));
		}		
		// With no description only the title is shown.
		else tv_description.setText(Html.fromHtml(tmp));		
		
		tv_countries.setText(CountriesInfo_gui_text.get_name_module_country(m_activity.app_settings.getLanguage())+": ");
		
		CountriesInfo_cell_include_region[] cell_include_region = m_activity.dbta_include_region.selectFromRegionId(_id);
		// One country row per membership row, in the same order, looked up by that membership's
		// country id.
		CountriesInfo_cell_main[] cell_main = new CountriesInfo_cell_main[cell_include_region.length];
		for (int i = 0; i < cell_include_region.length; i++){
			cell_main[i] = m_activity.dbta_main.selectFromId(cell_include_region[i].get_country_id());
		}
		// Clearing first stops a repeated load from stacking a second country list under the
		// first.
		l_list_country.removeAllViews();
		l_list_country.addView(new CountriesInfo_gui_CountryLayout(m_activity.getApplicationContext(), cell_main,
				m_activity.dbOpenHelper.getWritableDatabase(), m_activity.app_settings, 
				0));	
		
		// Released once its title and description have been read.
		cell_region.destroy();
	}
		
	/**
	 * Builds the region's country names in the settings language, each in white font tags. Names
	 * are separated by a comma and a space, and the last one is followed by a line break.
	 * Countries A, B and C give "A, B, C<br>" around the tags; a region with no countries gives
	 * only the fixed label.
	 */
	public String string_country() {
		CountriesInfo_cell_include_region[] cell_include_region = m_activity.dbta_include_region.selectFromRegionId(_id);
		String tmp = new String("");
		if (cell_include_region.length > 0) {
			for(int i = 0; i < cell_include_region.length; i++){
				CountriesInfo_cell_name cell_name = m_activity.dbta_name.selectFromId(m_activity.app_settings.getLanguage(), 
						cell_include_region[i].get_country_id());
				if (i != cell_include_region.length-1)
					tmp+="<font color=white>"+cell_name.get_name()+"</font>, "; 
				else 
					tmp+="<font color=white>"+cell_name.get_name()+"</font><br>";
				
				// Each name row is released right after its name is appended.
				cell_name.destroy();
			}	
		}		
		return "Страны: "+tmp;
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
