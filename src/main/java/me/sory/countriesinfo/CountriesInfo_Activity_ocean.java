/*
 * Shows a swipeable set of ocean pages, one for each record ID passed in the launching Intent,
 * under a top bar that counts the pages before and after the current one. onCreate reads the ID
 * array and the start position, opens the database accessors and wires up the buttons. onStart
 * reads the stored language and background, and rebuilds the pager through UpdateLayout only when
 * the stored language differs from the one held in app_settings. updateTop reads pagerAdapter,
 * which UpdateLayout creates, and the right arrow listener reads it too. onPause saves the current
 * page in bundle_position, so a later rebuild reopens that same page.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_ocean;
import me.sory.countriesinfo.gui.CountriesInfo_gui_OceanFrame;
import me.sory.countriesinfo.gui.CountriesInfo_gui_OceanSamplePagerAdapter;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_ocean extends Activity {
	
	//передаваемые в constructor OceanFrame параметры ID записей в таблице
	public static final String PROTOCOL_LIST_ID="protocol_list_id";
	/**
	 * Extra keys that the launching Intent supplies: an int array of record IDs and the zero-based
	 * index of the page to show first.
	 */
	public static final String PROTOCOL_POSITION="protocol_position";
    /**
     * One page is built per element, in array order, so page index i shows record
     * bundle_list_id[i].
     */
    public int[] bundle_list_id;
    /**
     * The initial 1 is overwritten from the extras in onCreate and from the pager in onPause,
     * before UpdateLayout reads it.
     */
    public int bundle_position=1;

    public static final int ID_DIALOG_HELP = 1;
   
	/**
	 * Holds only the most recently built page, because UpdateLayout reassigns it on each pass of
	 * its loop.
	 */
	public CountriesInfo_gui_OceanFrame frame;
	public View layoutImage;

	/**
	 * The helper's database is shared by the table accessors created in onCreate and onStart, and
	 * onDestroy closes it.
	 */
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	public CountriesInfo_DBTA_main dbta_main;
	public CountriesInfo_DBTA_name dbta_name;
	public CountriesInfo_DBTA_ocean dbta_ocean;
	
	
	public Button btn_main_country_count_left;
	public TextView tv_main_country_count_center;
	public Button btn_main_country_count_right;
	public CountriesInfo_gui_MainSettings app_settings;
	public ViewPager viewPager;
	public List<View> pages; 
	public CountriesInfo_gui_OceanSamplePagerAdapter pagerAdapter;
	
	private ImageButton btn_settings;
	private ImageButton btn_send;
	private ImageButton btn_find;
	public LinearLayout ll_fon;

	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CountriesInfo_Log.d(this.getClass().getName(),"onCreate()");
		
		setContentView(R.layout.main_page);
		
		ll_fon=(LinearLayout)this.findViewById(R.id.main_page_0_fon);
		
		//читаем переданные параметры (массив ID записей из таблиц и позицию старта отображения страниц)
		Bundle extras = getIntent().getExtras(); 
		bundle_list_id = extras.getIntArray(PROTOCOL_LIST_ID);
		// Bundle.getInt returns 0 when the key is absent, so a missing position opens the first
		// page.
		bundle_position = extras.getInt(PROTOCOL_POSITION);
		
		dbOpenHelper = new CountriesInfo_DBOpenHelper(this.getApplicationContext());

		//подключение источника данных
		dbta_main = new CountriesInfo_DBTA_main(this.getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_name = new CountriesInfo_DBTA_name(this.getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_ocean = new CountriesInfo_DBTA_ocean(this.getApplicationContext(),dbOpenHelper.getWritableDatabase());

		btn_main_country_count_left = (Button)findViewById(R.id.main_page_0_btn_count_left);
		tv_main_country_count_center = (TextView)findViewById(R.id.main_page_0_tv_count_center);
		btn_main_country_count_right = (Button)findViewById(R.id.main_page_0_btn_count_right);
		// The arrow buttons move the pager by one page, and their listeners keep the index within
		// bounds.
		btn_main_country_count_left.setOnClickListener(oclBtn_left);
		btn_main_country_count_right.setOnClickListener(oclBtn_right);
		

		btn_settings = (ImageButton)findViewById(R.id.main_page_0_btn_settings);
		btn_send = (ImageButton)findViewById(R.id.main_page_0_btn_send);
		btn_find = (ImageButton)findViewById(R.id.main_page_0_btn_find);
		
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);
		
		//на новых версиях Android задаём фон кнопок панели
		if (Build.VERSION.SDK_INT > 13) {
			btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
			btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
		}
		
		viewPager = (ViewPager)findViewById(R.id.main_page_0_pager);
		
		app_settings = new CountriesInfo_gui_MainSettings();

	}
	
	public void UpdateLayout(){
		
		//готовим массив страниц с информацией по океанам
		pages = new ArrayList<View>();
		for(int i =0; i<bundle_list_id.length; i++){
			frame = new CountriesInfo_gui_OceanFrame(this,bundle_list_id[i]);
			pages.add(frame);
		}
		
		pagerAdapter = new CountriesInfo_gui_OceanSamplePagerAdapter(this,pages);
		viewPager.setAdapter(pagerAdapter);
		// The position is set before updateTop so the counts describe the start page rather than
		// page 0.
		viewPager.setCurrentItem(bundle_position);
		updateTop();
	}
	
	public void updateTop(){
		
		// The left label shows how many pages lie before the current one, the right label how many
		// lie after it, and the center shows the total; with 5 pages at index 1 this gives " < 1",
		// a total of 5 and "3 > ".
		int i =viewPager.getCurrentItem();
		btn_main_country_count_left.setText(" < "+i);
		tv_main_country_count_center.setText(CountriesInfo_gui_text.get_main_country_top_total_pages(app_settings.getLanguage())+": "+pagerAdapter.getCount());
		btn_main_country_count_right.setText((pagerAdapter.getCount()-i-1)+" > ");

	}
	
	View.OnClickListener oclBtn_settings = new View.OnClickListener() {
        public void onClick(View v) {
        	Intent intent = new Intent(); 
	    	// Opens the preferences screen; on return onStart rereads the language and background,
	    	// which is how a change made there reaches this screen.
	    	intent.setClass(CountriesInfo_Activity_ocean.this, CountriesInfo_Activity_preference.class);
	    	startActivity(intent);  
        }
    };    
	View.OnClickListener oclBtn_send = new View.OnClickListener() {
        public void onClick(View v) {
        	// Shares a plain-text subject and body in the current language through the system app
        	// chooser.
        	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        	sharingIntent.setType("text/plain");
        	sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
        	sharingIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));
        	startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));

        }
    };    
	View.OnClickListener oclBtn_find = new View.OnClickListener() {
        public void onClick(View v) {
        	Intent intent = new Intent(); 
	    	// The find button starts the about screen.
	    	intent.setClass(CountriesInfo_Activity_ocean.this, CountriesInfo_Activity_about.class);
	    	startActivity(intent);  
        }
    };    
    View.OnClickListener oclBtn_left = new View.OnClickListener() {
        public void onClick(View v) {
        	int i =viewPager.getCurrentItem();
        	// At index 0 there is no previous page, so the click does nothing.
        	if(i>0){
            	viewPager.setCurrentItem(i-1);
        	}
        }
    };    
    View.OnClickListener oclBtn_right = new View.OnClickListener() {
        public void onClick(View v) {
        	int i =viewPager.getCurrentItem();
        	// The last valid index is getCount()-1, so a click on the last page does nothing.
        	if(i<pagerAdapter.getCount()-1){
            	viewPager.setCurrentItem(i+1);
        	}
        }
    };    

	@Override	
	public void onStart() {
		super.onStart();
		CountriesInfo_Log.d(this.getClass().getName(),"onStart()");

		//проверяем язык приложения и получаем его настройки
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(this.getApplicationContext(),dbOpenHelper.getWritableDatabase());
		// Reads the default language row, and its external language code is compared with the code
		// cached in app_settings.
		CountriesInfo_cell_app_language cell_app_language = 	dbta_app_language.selectFromDefaultLanguage();
		
		//если язык приложения сменился, нужно перересовать лейаут
		if(!app_settings.getLanguage().equals(cell_app_language.get_language_ext())){
			app_settings.setLanguage(cell_app_language.get_language_ext());
			UpdateLayout();
		}
		
		//проверяем фон приложения и получаем его настройки
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		// A null result means no background row has been stored yet; the else branch inserts the
		// default, so the next start finds a row.
		if(cell_app_preferences!=null){
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
		}else{
			//если записи не нашли, передаем значение по умолчанию
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}

	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    CountriesInfo_Log.d(this.getClass().getName(),"onResume()");
	}
	@Override
	public void onPause() {
	    super.onPause();
	    CountriesInfo_Log.d(this.getClass().getName(),"onPause()");
  	  	// Saved so that a rebuild in onStart, after a language change, reopens the page that was
  	  	// showing.
  	  	bundle_position = viewPager.getCurrentItem();
	}
	@Override
	public void onStop() {
	    super.onStop();
	    CountriesInfo_Log.d(this.getClass().getName(),"onStop()");
	}
	@Override
	public void onRestart() {
	    super.onRestart();
	    CountriesInfo_Log.d(this.getClass().getName(),"onRestart()");
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    CountriesInfo_Log.d(this.getClass().getName(),"onDestroy()");
	    // Closes the database shared by the table accessors, and the helper reference is cleared
	    // afterwards.
	    dbOpenHelper.close();
	    dbOpenHelper = null;
	    System.gc();
	}


    @Override
    protected Dialog onCreateDialog(int id_dialog) {
         
            Dialog adb = null;
            // The switch has only a default branch, so null is returned for every dialog id.
            switch(id_dialog) {
            	default:
            	break;
            }
            return adb;
    }        
	

}
