/*
 * Shows the detail page of one language inside the language activity: its translated name, a label
 * and the list of countries where it is official. The frame reads the activity's table helpers,
 * settings and database helper directly, so these must be ready before LoadData or LoadText runs.
 * DefaultData empties the label and country list, and LoadData fills them again from the database
 * for the id given at construction.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_language;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_LanguageFrame extends RelativeLayout {
	private TextView tv_name_language;
	private TextView tv_description;
	private LinearLayout l_list_country;
	private CountriesInfo_Activity_language m_activity;
	private int _id;

	public CountriesInfo_gui_LanguageFrame(CountriesInfo_Activity_language activity, int id) {
		// The view is built on the application context, while InitView gets its inflater from the
		// activity.
		super(activity.getApplicationContext());

		m_activity = activity;
		this._id = id;
		InitView();
	}

	private void InitView(){
		((LayoutInflater)m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.frame_language, this);
		tv_name_language = (TextView)findViewById(R.id.frame_language_0_tv_country_name);
		tv_description = (TextView)findViewById(R.id.frame_language_0_tv_global_text);
		l_list_country = (LinearLayout)findViewById(R.id.frame_language_0_l_list_country);
	}

	public void UpdateLayout(){}

	public void LoadText(){
		// Name language
		CountriesInfo_cell_language cell_language = m_activity.dbta_language.selectFromId(m_activity.app_settings.getLanguage(),  this._id);
		tv_name_language.setText(CountriesInfo_gui_text.get_Language(m_activity.app_settings.getLanguage()) + ": " + cell_language.get_language());
		tv_description.setText(Html.fromHtml(string_countries()));

		CountriesInfo_cell_main[] cell_main = m_activity.dbta_main.selectFromLanguage(this._id);

		// Old rows are removed first, so repeated loads do not stack up country lists.
		l_list_country.removeAllViews();
		l_list_country.addView(new CountriesInfo_gui_CountryLayout(m_activity.getApplicationContext(), cell_main, m_activity.dbOpenHelper.getWritableDatabase(), m_activity.app_settings, 0));

		// The language cell is released only after its name has been copied into the text view.
		cell_language.destroy();
	}

	public String string_countries(){
		String string = "";
		string += CountriesInfo_gui_text.get_Is_an_official_language_in_the_following_countries(m_activity.app_settings.getLanguage()) +": ";
		return string;
	}

	public void DefaultText(){
		// The language name line keeps its text; only the label and the country list are emptied.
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
