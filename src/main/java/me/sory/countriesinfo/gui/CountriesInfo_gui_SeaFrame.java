/*
 * Shows one sea's details. The constructor inflates the frame_sea layout and keeps its views.
 * LoadText, reached through LoadData, fills the heading, an HTML description with area and maximum
 * depth, a label and a nested country list, in that order, from the activity's sea and main tables
 * in the current language. DefaultText, reached through DefaultData, blanks the description and
 * empties the list. Every query goes through the owning activity's table helpers and settings, so
 * the frame is only usable while that activity is alive.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_sea;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;
import me.sory.countriesinfo.cell.CountriesInfo_cell_sea;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_SeaFrame extends RelativeLayout
{

	/**
	 * Container for the nested country list; LoadText and DefaultText both empty it first, so
	 * repeated loads never stack lists.
	 */
	private LinearLayout l_list_country;

	/**
	 * Sea id used as the key for every query in this frame and returned by get_id.
	 */
	private int _id;
	private CountriesInfo_Activity_sea m_activity;

	private TextView tv_name_sea;
	private TextView tv_description;
	private TextView tv_countries;
	
	public CountriesInfo_gui_SeaFrame (CountriesInfo_Activity_sea activity, int id) 
	{
		// The view itself is built on the application context, while the inflater below comes from
		// the activity.
		super(activity.getApplicationContext());
		m_activity = activity;
		
		_id = id;

		InitView();
	}

	private void InitView()
	{
		LayoutInflater inflater = (LayoutInflater) m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.frame_sea, this);
		
		tv_name_sea = (TextView)findViewById(R.id.frame_sea_0_tv_country_name);
		tv_description = (TextView)findViewById(R.id.frame_sea_0_tv_description);
		tv_countries = (TextView)findViewById(R.id.frame_sea_0_tv_countries);		
		l_list_country = (LinearLayout) findViewById(R.id.frame_sea_0_l_list_country);
	
	}

	public void UpdateLayout()
	{
	}

	public void LoadText()
	{
		CountriesInfo_cell_sea cell_sea;
		CountriesInfo_cell_main[] cell_main;

		cell_sea = m_activity.dbta_sea.selectFromId(m_activity.app_settings.getLanguage(), _id);

		tv_name_sea.setText(CountriesInfo_gui_text.get_Sea(m_activity.app_settings.getLanguage()) + ": " + cell_sea.get_sea());

							
	    tv_description.setText(Html.fromHtml(string_global_description()));
	    tv_countries.setText(CountriesInfo_gui_text.get_Washes_the_coast_of_the_following_countries(m_activity.app_settings.getLanguage()) + ": " );
	    
	    cell_main = m_activity.dbta_main.selectFromSea(_id);
	    
	    // Clearing first makes a second LoadText call replace the country list instead of
	    // appending another one.
	    l_list_country.removeAllViews();
	    l_list_country.addView(new CountriesInfo_gui_CountryLayout(m_activity.getApplicationContext(), cell_main, m_activity.dbOpenHelper.getWritableDatabase(), m_activity.app_settings, 0));

	    // Releases the sea cell once its name has been read; string_global_description fetches and
	    // uses its own copy.
	    cell_sea.destroy();
	}
	
	public String string_country()
	{
		CountriesInfo_cell_main[] cell_main;
		CountriesInfo_cell_name cell_name;
		String tmp = new String("");
		
	    cell_main = m_activity.dbta_main.selectFromSea(_id);
		
	    if (cell_main.length > 0)
	    {
			for (int i = 0; i < cell_main.length; i++)
			{
				cell_name = m_activity.dbta_name.selectFromId(m_activity.app_settings.getLanguage(), cell_main[i].get_id());
				
				// Every name but the last ends with a comma and the last ends with a line break,
				// so countries A, B, C give A, B, C<br>, each name wrapped in a white font tag.
				if (i != cell_main.length-1)
					tmp = tmp + "<font color=white>" + cell_name.get_name() + "</font>, ";
				else
					tmp = tmp + "<font color=white>" + cell_name.get_name() + "</font><br>";
				cell_name.destroy();
			}				
	    }
		return "Страны: " + tmp;
	}
	
	public String string_global_description()
	{
		CountriesInfo_cell_sea cell_sea;
		
	    cell_sea = m_activity.dbta_sea.selectFromId(m_activity.app_settings.getLanguage(), _id);
		String tmp = new String("");

		// When no sea row matches, the description stays an empty string instead of failing.
		if (cell_sea != null)
		{
			tmp = tmp + CountriesInfo_gui_text.get_Area(m_activity.app_settings.getLanguage()) + ": " + "<font color=white>" + cell_sea.get_area() + " " + CountriesInfo_gui_text.get_km_2(m_activity.app_settings.getLanguage()) + "</font><br>";
			tmp = tmp + CountriesInfo_gui_text.get_Maximum_depth(m_activity.app_settings.getLanguage()) + ", " + CountriesInfo_gui_text.get_meters(m_activity.app_settings.getLanguage()) + ": "+ "<font color=white>" + cell_sea.get_maximum_depth() + "</font>";
		}
		
		return tmp;		
	}
	
	public void DefaultText()
	{
		tv_description.setText("");
		l_list_country.removeAllViews();
	}

	public void DefaultData()
	{
		DefaultText();
	}

	public void LoadData()
	{
		LoadText();
	}

	public int get_id()
	{
		return _id;
	}

}
