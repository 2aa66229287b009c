/*
 * One row of a country list: it shows the row's 1-based number, the country's small flag and its
 * localized name. After the name comes a figure in light gray chosen by the sort code, and a click
 * opens the country activity at this row. The row reads its main cell and context from the parent
 * layout by index. Its touched flag picks the background NotTouch restores.
 */
package me.sory.countriesinfo.gui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.CountriesInfo_Activity_country;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.other.CountriesInfo_gui_AssetsImage;
import me.sory.countriesinfo.other.CountriesInfo_gui_FormatNumber;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_gui_Country_ListItemView extends LinearLayout{
	private static final String LIGHT_GRAY = "#dddddd";
	/**
	 * Zero-based index into the parent's cell_main array, not a database id.
	 */
	public int _id=0;
	/**
	 * 0 until the row is first clicked, then 1 for the life of the view.
	 */
	public int touched = 0;
	private TextView tv_nr;
	private TextView tv_name;
	private ImageView img_flag;
	CountriesInfo_gui_CountryLayout parent;
	
	public CountriesInfo_gui_Country_ListItemView(
			CountriesInfo_gui_CountryLayout parent,
			int nr, String name, CountriesInfo_gui_MainSettings app_settings, int sort) {
	    super(parent.context);
	    this.parent = parent;
	    _id = nr;
	    
	    //ustawienie zawartoœci elementu w zale¿noœci od elementu pozycji listy
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.list_item_frame_country,    this,    true);
		tv_nr = (TextView)findViewById(R.id.list_item_frame_country_0_tv_nr);
		img_flag = (ImageView)findViewById(R.id.list_item_frame_country_0_img_flag);
		tv_name = (TextView)findViewById(R.id.list_item_frame_country_0_tv_name);
		
		tv_nr.setText(""+(_id+1));
		
	    //za³adowanie flagi do imageview
		img_flag.setImageDrawable(
				CountriesInfo_gui_AssetsImage.getAssetsImage(
					parent.context,
					"flag_small/"+parent.cell_main[nr].get_global_name()+".png"));
		
		//dopisanie do nazwy wartości zależnej od sposobu sortowania
		if(sort ==0){
			// The net zone gets a leading dot, so a zone "xy" reads ".xy".
			name +=" <font color='"+LIGHT_GRAY+"'>."+parent.cell_main[_id].get_net_zone()+"</font>";
		}else if(sort ==1){
			name +=" <font color='"+LIGHT_GRAY+"'>."+parent.cell_main[_id].get_net_zone()+"</font>";
		}else if(sort ==2){
			// Area is rounded to whole units with %.0f, so 312679.6 reads "312680", followed by
			// the localized km word and a superscript 2.
			name +=" <font color='"+LIGHT_GRAY+"'>"+
					String.format("%.0f", parent.cell_main[_id].get_area())+" "+
					CountriesInfo_gui_text.get_km(app_settings.getLanguage())+
					"<sup>2</sup></font>";
		}else if(sort ==3){
			name +=" <font color='"+LIGHT_GRAY+"'>"+
					String.format("%.0f", parent.cell_main[_id].get_area())+" "+
					CountriesInfo_gui_text.get_km(app_settings.getLanguage())+
					"<sup>2</sup></font>";
		}else if(sort ==4){
			// Population goes through FormatInteger and is followed by the localized people word.
			name +=" <font color='"+LIGHT_GRAY+"'>"+
					CountriesInfo_gui_FormatNumber.FormatInteger(
							parent.cell_main[_id].get_population())+" "+
					CountriesInfo_gui_text.get_ppl(app_settings.getLanguage())+"</font>";
		}else if(sort ==5){
			name +=" <font color='"+LIGHT_GRAY+"'>"+
					CountriesInfo_gui_FormatNumber.FormatInteger(
							parent.cell_main[_id].get_population())+" "+
					CountriesInfo_gui_text.get_ppl(app_settings.getLanguage())+"</font>";
		}else if(sort ==6){
			// Life expectancy is the plain mean of the female and male figures to two decimals, so
			// 80.0 and 75.5 give "77.75".
			name +=" <font color='"+LIGHT_GRAY+"'>"+
					String.format("%.2f",(parent.cell_main[_id].get_average_life_fem()+
							parent.cell_main[_id].get_average_life_mas())/2.0)+" "+
					CountriesInfo_gui_text.get_years(app_settings.getLanguage())+"</font>";
		}else if(sort ==7){
			name +=" <font color='"+LIGHT_GRAY+"'>"+
					String.format("%.2f",(parent.cell_main[_id].get_average_life_fem()+
							parent.cell_main[_id].get_average_life_mas())/2.0)+" "+
					CountriesInfo_gui_text.get_years(app_settings.getLanguage())+"</font>";
		}else if(sort ==8){
			// For example, 1000 people over 4 km² show "250.00".
			name +=" <font color='"+LIGHT_GRAY+"'>"+
					String.format("%.2f",parent.cell_main[_id].get_population()/
					parent.cell_main[_id].get_area())+" "+
					CountriesInfo_gui_text.get_ppl(app_settings.getLanguage())+"/"+
					CountriesInfo_gui_text.get_km(app_settings.getLanguage())+"<sup>2</sup>"+
					"</font>";
		}else if(sort ==9){
			name +=" <font color='"+LIGHT_GRAY+"'>"+
					String.format("%.2f",parent.cell_main[_id].get_population()/
					parent.cell_main[_id].get_area())+" "+
					CountriesInfo_gui_text.get_ppl(app_settings.getLanguage())+"/"+
					CountriesInfo_gui_text.get_km(app_settings.getLanguage())+"<sup>2</sup>"+
					"</font>";
		}else{
			name +=" <font color='"+LIGHT_GRAY+"'>."+parent.cell_main[_id].get_net_zone()+"</font>";
		}

		// Html.fromHtml renders the font color and superscript tags appended above as styled text.
		tv_name.setText(Html.fromHtml(name));
		
		this.setOnClickListener(ocl);
	}

	View.OnClickListener ocl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Touch();
			
			findViewById(R.id.list_item_frame_country_0_l_item).setBackgroundDrawable(parent.context.getResources().getDrawable(R.drawable.list_item_touch));
			
			// Every country id in the list is sent with this row's index, so the country activity
			// opens on this country but knows the whole list.
			int[] list_array = new int[parent.cell_main.length];
			for(int i=0; i<parent.cell_main.length; i++){
				list_array[i] = parent.cell_main[i].get_id();
			}
			
			Intent intent = new Intent();
			intent.setClass(parent.context, CountriesInfo_Activity_country.class);
			intent.putExtra("protocol_list_id", 		list_array);
			intent.putExtra("protocol_position", 		_id);
			// This list always sends map_disabled as 0.
			intent.putExtra("map_disabled", 0);
			// The new-task flag lets startActivity run from a context that is not an Activity,
			// such as the application context the frames build these lists with.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			parent.context.startActivity(intent);
			
		}
	};
	
	public void NotTouch(){
		if(touched==0){
			findViewById(R.id.list_item_frame_country_0_l_item).setBackgroundDrawable(
					parent.context.getResources().getDrawable(R.drawable.list_item));
		}else{
			findViewById(R.id.list_item_frame_country_0_l_item).setBackgroundDrawable(
					parent.context.getResources().getDrawable(R.drawable.list_item_touched));
		}
	}
	
	public void Touch(){
		touched = 1;
		findViewById(R.id.list_item_frame_country_0_l_item).setBackgroundDrawable(
				parent.context.getResources().getDrawable(R.drawable.list_item_touch));
	}
	
}
