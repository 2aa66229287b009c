/*
 * Shows one currency, picked by its id, as a title line, a caption and the list of countries that
 * selectFromCurrency returns for that id, inflated from the frame_currency layout. The owning
 * activity supplies the currency and main table helpers, the language setting and the database
 * helper, and the frame reads them straight from its fields. Callers fill the frame with LoadData
 * and empty it with DefaultData. That pair can be repeated, because loading clears the list before
 * adding a new one.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_currency;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_currency;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_CurrencyFrame extends RelativeLayout{

	private CountriesInfo_Activity_currency m_activity;
	
	private TextView tv_name_currency;
	private TextView tv_description;
	private LinearLayout l_list_country;


	/**
	 * Currency id used for every query in LoadText; it is fixed for the frame's lifetime.
	 */
	private int _id;
	
	public CountriesInfo_gui_CurrencyFrame(CountriesInfo_Activity_currency activity, int id){
		super(activity.getApplicationContext());
		m_activity = activity;
		_id = id;
		InitView();
	}
	
	private void InitView(){
		LayoutInflater inflator =
					(LayoutInflater) m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(
				R.layout.frame_currency, this);
		
		tv_name_currency = (TextView)findViewById(
				R.id.frame_currency_0_tv_country_name);
		tv_description = (TextView)findViewById(
				R.id.frame_currency_0_tv_global_text);
		l_list_country = (LinearLayout)findViewById(
				R.id.frame_currency_0_l_list_country);
	}
	
	public void UpdateLayout(){

	}

	public void LoadText(){
		CountriesInfo_cell_currency cell_currency = m_activity.dbta_currency.selectFromId(
				m_activity.app_settings.getLanguage(), _id);
		//ustawienie nazwy waluty
		tv_name_currency.setText(
				CountriesInfo_gui_text.get_Currency(m_activity.app_settings.getLanguage())+
				": "+cell_currency.get_currency());
		//ustawienie opisu dla listy krajów
        tv_description.setText(
        		CountriesInfo_gui_text.get_Is_the_official_currency_in_the_following_countries(
        				m_activity.app_settings.getLanguage())+
        		": ");
		//Za³adowanie listy krajów
      	CountriesInfo_cell_main[] cell_main = m_activity.dbta_main.selectFromCurrency(_id);
  			// Clearing first keeps a repeated LoadText from stacking a second country list.
  			l_list_country.removeAllViews();
  			// Sort mode 0 makes each row show the country's net zone after its name.
  			l_list_country.addView(
  					new CountriesInfo_gui_CountryLayout(
  							m_activity.getApplicationContext(),
  							cell_main, 
  							m_activity.dbOpenHelper.getWritableDatabase(),
      						m_activity.app_settings, 0));

  		cell_currency.destroy();
	}
	
	/**
	 * The currency title keeps its text; only the caption and the list are reset.
	 */
	public void DefaultText(){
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
