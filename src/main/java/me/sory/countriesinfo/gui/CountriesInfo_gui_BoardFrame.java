/*
 * Shows one board, picked by its id, as a title line, a caption and a list of the countries on
 * that board, inflated from the frame_board layout. The owning activity supplies the board and
 * main table helpers, the settings that give the language, and the database helper, and the frame
 * reads them straight from its fields. A caller builds the frame, then calls LoadData to fill it
 * and DefaultData to empty it again. That pair can be repeated, because loading clears the list
 * before adding a new one.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_board;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_board;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_BoardFrame extends RelativeLayout{

	private CountriesInfo_Activity_board m_activity;
	
	private TextView tv_name_board;
	private TextView tv_description;
	private LinearLayout l_list_country;


	/**
	 * Board id used for every query in LoadText; it is fixed for the frame's lifetime.
	 */
	private int _id;
	
	public CountriesInfo_gui_BoardFrame(CountriesInfo_Activity_board activity, int id){
		super(activity.getApplicationContext());
		m_activity = activity;
		_id = id;
		InitView();
	}
	
	private void InitView(){
		LayoutInflater inflator =
					(LayoutInflater) m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(
				R.layout.frame_board, this);
		
		tv_name_board = (TextView)findViewById(
				R.id.frame_board_0_tv_country_name);
		tv_description = (TextView)findViewById(
				R.id.frame_board_0_tv_global_text);
		l_list_country = (LinearLayout)findViewById(
				R.id.frame_board_0_l_list_country);
	}
	
	public void UpdateLayout(){

	}

	public void LoadText(){
		CountriesInfo_cell_board cell_board = m_activity.dbta_board.selectFromId(
				m_activity.app_settings.getLanguage(), _id);
		//ustawienie nazwy tablicy
		tv_name_board.setText(
				CountriesInfo_gui_text.get_Board(m_activity.app_settings.getLanguage())+
				": "+cell_board.get_board());
		//ustawienie opisu dla listy krajów
        tv_description.setText(
        		CountriesInfo_gui_text.get_name_module_country(m_activity.app_settings.getLanguage())+
        		": ");
		//Za³adowanie listy krajów
      	CountriesInfo_cell_main[] cell_main = m_activity.dbta_main.selectFromBoard(_id);
  			// Clearing first keeps a second LoadText from stacking a second country list under the
  			// first.
  			l_list_country.removeAllViews();
  			// Sort mode 0 makes each row show the country's net zone after its name.
  			l_list_country.addView(
  					new CountriesInfo_gui_CountryLayout(
  							m_activity.getApplicationContext(),
  							cell_main, 
  							m_activity.dbOpenHelper.getWritableDatabase(),
      						m_activity.app_settings, 0));

  		cell_board.destroy();
	}
	
	/**
	 * The board title keeps its text; only the caption and the list are reset.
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
