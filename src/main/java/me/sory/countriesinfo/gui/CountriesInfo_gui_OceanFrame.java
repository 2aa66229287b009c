/*
 * Shows the detail page of one ocean inside the ocean activity: its translated name, its area,
 * volume and depth figures, a short preview of its description, and the countries whose coast it
 * washes. LoadText drives the work. It calls the string builders, and each of them looks up the
 * ocean row again, then it fills the country list from the activity's main table. The frame reads
 * the activity's table helpers, settings and database helper directly, so these must be ready
 * before LoadData runs. DefaultData empties the description and country list.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_ocean;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;
import me.sory.countriesinfo.cell.CountriesInfo_cell_ocean;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_OceanFrame extends RelativeLayout {
	private TextView tv_name_ocean;
	private TextView tv_global_description;
	private TextView tv_description;
	private TextView tv_countries;
	private LinearLayout l_list_country;
	private CountriesInfo_Activity_ocean m_activity;
	private int _id;

	public CountriesInfo_gui_OceanFrame(CountriesInfo_Activity_ocean activity, int id) {
		// The view is built on the application context, while InitView gets its inflater from the
		// activity.
		super(activity.getApplicationContext());

		m_activity = activity;
		this._id = id;
		InitView();
	}

	private void InitView(){
		((LayoutInflater)m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.frame_ocean, this);
		tv_name_ocean = (TextView)findViewById(R.id.frame_ocean_0_tv_country_name);
		tv_global_description = (TextView)findViewById(R.id.frame_ocean_0_tv_global_description);
		tv_description = (TextView)findViewById(R.id.frame_ocean_0_tv_description);
		tv_countries = (TextView)findViewById(R.id.frame_ocean_0_tv_countries);
		l_list_country = (LinearLayout)findViewById(R.id.frame_ocean_0_l_list_country);
	}

	public void UpdateLayout(){}

	public void LoadText(){
		// Name ocean
		String text = new String("");
		// This lookup serves only the title; string_global_description and string_description each
		// run their own lookup for the same id and language.
		CountriesInfo_cell_ocean cell_ocean = m_activity.dbta_ocean.selectFromId(m_activity.app_settings.getLanguage(),  this._id);
		tv_name_ocean.setText(CountriesInfo_gui_text.get_Ocean(m_activity.app_settings.getLanguage()) + ": " + cell_ocean.get_ocean());
		tv_global_description.setText(Html.fromHtml(string_global_description()));
		text += string_description();
		// Limit of the preview in characters. Text of 350 characters is cut to its first 200,
		// while text of 120 characters is shown whole because i becomes its length.
		int lng = 200;
		int i = 0;
		if(text.length() > lng)i = lng;
		else i = text.length();
		// The cut is made on the markup string, so the 200 counts tag characters as well as
		// visible letters.
		tv_description.setText(Html.fromHtml(text.substring(0, i)));
		tv_description.setBackgroundResource(R.drawable.img_text_clickable_mini_close);
		tv_description.setSingleLine(true);
		// The listener is given the full text, not the 200-character preview, so the whole
		// description stays available to it.
		tv_description.setOnClickListener(new TextViewOnClickListener(text));
		tv_countries.setText(CountriesInfo_gui_text.get_Washes_the_coast_of_the_following_countries(m_activity.app_settings.getLanguage()) + ": ");

		CountriesInfo_cell_main[] cell_main = m_activity.dbta_main.selectFromOcean(this._id);

		// Clearing first keeps repeated loads from stacking up country lists.
		l_list_country.removeAllViews();
		l_list_country.addView(new CountriesInfo_gui_CountryLayout(m_activity.getApplicationContext(), cell_main, m_activity.dbOpenHelper.getWritableDatabase(), m_activity.app_settings, 0));

		// The ocean cell is released only after its name has been copied into the title.
		cell_ocean.destroy();
	}

	/**
	 * Builds an HTML string of the country names for this ocean, each name in white. With no
	 * countries the name part stays empty and only the label and colon remain.
	 */
	public String string_country(){
		String string = "";
		CountriesInfo_cell_main[] cell_main = m_activity.dbta_main.selectFromOcean(this._id);
		String name_country = new String("");
		if(cell_main.length > 0){
			int i = 0;
			for(i = 0; i < cell_main.length; i++){
				// Each name is looked up by the country's id in the current interface language,
				// and the cell is released right after use.
				CountriesInfo_cell_name cell_name = m_activity.dbta_name.selectFromId(m_activity.app_settings.getLanguage(), cell_main[i].get_id());

				// Names are joined with a comma and space, and the last one ends with a line break
				// instead, so three countries give A, B, C followed by a break tag.
				if(i != cell_main.length-1){
					name_country += "<font color=white>"+cell_name.get_name()+"</font>"+", ";
				} else {
					name_country += "<font color=white>"+cell_name.get_name()+"</font><br>";
				}
				cell_name.destroy();
			}
		}
		string += "Страны" +": "+name_country;
		return string;
	}
	public String string_description(){
		String string = "";
		CountriesInfo_cell_ocean cell_ocean = m_activity.dbta_ocean.selectFromId(m_activity.app_settings.getLanguage(),  this._id);
		String name = new String("");
		// If no ocean row is found, name stays empty and only the translated title is returned.
		if(cell_ocean != null){
			name = "<font color=white>"+cell_ocean.get_description()+"</font>"+", ";
		}
		string += CountriesInfo_gui_text.get_tv_description_title(m_activity.app_settings.getLanguage())+name;
		return string;
	}
	public String string_global_description(){
		String string = "";
		CountriesInfo_cell_ocean cell_ocean = m_activity.dbta_ocean.selectFromId(m_activity.app_settings.getLanguage(),  this._id);
		String name = new String("");
		// With no ocean row the result is an empty string. Otherwise it has four lines, for area,
		// volume, average depth and maximum depth, each value in white and followed by the unit
		// words from the text helper. Break tags separate the lines, and the last line has none.
		if(cell_ocean != null){
			name += CountriesInfo_gui_text.get_Area(m_activity.app_settings.getLanguage()) + ": " + "<font color=white>"+cell_ocean.get_area()+" "+CountriesInfo_gui_text.get_millions(m_activity.app_settings.getLanguage())+" "+CountriesInfo_gui_text.get_km_2(m_activity.app_settings.getLanguage())+"</font><br>";
			name += CountriesInfo_gui_text.get_Volume(m_activity.app_settings.getLanguage()) + ": " + "<font color=white>"+cell_ocean.get_volume()+" "+CountriesInfo_gui_text.get_millions(m_activity.app_settings.getLanguage())+" "+CountriesInfo_gui_text.get_km_3(m_activity.app_settings.getLanguage())+"</font><br>";
			name += CountriesInfo_gui_text.get_Average_depth(m_activity.app_settings.getLanguage())+", "+CountriesInfo_gui_text.get_meters(m_activity.app_settings.getLanguage())+": " + "<font color=white>"+cell_ocean.get_average_depth()+"</font><br>";
			name += CountriesInfo_gui_text.get_Maximum_depth(m_activity.app_settings.getLanguage())+", "+CountriesInfo_gui_text.get_meters(m_activity.app_settings.getLanguage())+": " + "<font color=white>"+cell_ocean.get_maximum_depth()+"</font>";
		}
		string += name;
		return string;
	}

	public void DefaultText(){
		// The title and figure lines keep their text; only the description and the country list
		// are cleared.
		tv_description.setText("");
		l_list_country.removeAllViews();
	}
	public void DefaultData(){
		DefaultText();
	}
	public void LoadData(){
		LoadText();
	}
	public int get_id(){
		return _id;
	}
}
