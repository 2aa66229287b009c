/*
 * Shows a swipeable pager of language pages, one page per id in the int array passed in the
 * launching intent, opening at a passed position. onCreate reads the extras, opens the database,
 * finds the views and wires the header buttons, but builds no pages. Pages are built only in
 * onStart, when the language stored in the database differs from the one app_settings holds; that
 * calls UpdateLayout, which calls updateTop to refresh the header counters. onPause saves the
 * current page into bundle_position so a later rebuild reopens the same page, and onDestroy closes
 * the database helper opened in onCreate.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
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
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.gui.CountriesInfo_gui_LanguageFrame;
import me.sory.countriesinfo.gui.CountriesInfo_gui_LanguageSamplePagerAdapter;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_language extends Activity {
	
	/**
	 * Intent extra key for the int array of page ids; its length sets the number of pager pages.
	 */
	public static final String PROTOCOL_LIST_ID = "protocol_list_id";
	/**
	 * Intent extra key for the zero-based index of the page to open first.
	 */
	public static final String PROTOCOL_POSITION = "protocol_position";
	//Переменные БД
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	public CountriesInfo_DBTA_main dbta_main;
	public CountriesInfo_DBTA_language dbta_language;
	public CountriesInfo_DBTA_name dbta_name;
	//Разметка xml
	public View layoutImage;
	public TextView tv_main_country_count_center;
	public Button btn_main_country_count_left;
	public Button btn_main_country_count_right;
	private ImageButton btn_settings;
	private ImageButton btn_send;
	private ImageButton btn_find;
	public LinearLayout ll_fon;
	//Переменная, которая содержит список всех id страниц
	public int[] bundle_list_id;
	//Переменная, которая содержит позицию выбранной страницы
	public int bundle_position = 1;

	public ViewPager viewPager; 
	public List<View> pages;
	public CountriesInfo_gui_LanguageFrame frame;
	public CountriesInfo_gui_LanguageSamplePagerAdapter pagerAdapter;		
	//Настройки приложения
	public CountriesInfo_gui_MainSettings app_settings;		
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    CountriesInfo_Log.d(getClass().getName(), "onCreate()");
	    
	    // Выводим разметку из файла main_page.xml
	    setContentView(R.layout.main_page);
	    //Подключил фоновую картинку
	    ll_fon = (LinearLayout)findViewById(R.id.main_page_0_fon);
	    // Получаем переданные аргументы
	    Bundle extras = getIntent().getExtras();
	    bundle_list_id = extras.getIntArray(PROTOCOL_LIST_ID);
	    // Bundle.getInt returns 0 when the key is absent, so a missing position replaces the
	    // field's initial value of 1 with the first page.
	    bundle_position = extras.getInt(PROTOCOL_POSITION);
	    
	    // Создаем или открываем для записи БД
	    // Получаем доступ к таблицам main, language, name
	    dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());
	    // The three table accessors each take the writable database from the same helper, which
	    // onDestroy closes.
	    dbta_main = new CountriesInfo_DBTA_main(getApplicationContext(), dbOpenHelper.getWritableDatabase());
	    dbta_language = new CountriesInfo_DBTA_language(getApplicationContext(), dbOpenHelper.getWritableDatabase());
	    dbta_name = new CountriesInfo_DBTA_name(getApplicationContext(), dbOpenHelper.getWritableDatabase());

	    btn_main_country_count_left = (Button)findViewById(R.id.main_page_0_btn_count_left);
	    tv_main_country_count_center = (TextView)findViewById(R.id.main_page_0_tv_count_center);
	    btn_main_country_count_right = (Button)findViewById(R.id.main_page_0_btn_count_right);
	    btn_main_country_count_left.setOnClickListener(oclBtn_left);
	    btn_main_country_count_right.setOnClickListener(oclBtn_right);
	    btn_settings = (ImageButton)findViewById(R.id.main_page_0_btn_settings);
	    btn_send = (ImageButton)findViewById(R.id.main_page_0_btn_send);
	    btn_find = (ImageButton)findViewById(R.id.main_page_0_btn_find);
	    btn_settings.setOnClickListener(oclBtn_settings);
	    btn_send.setOnClickListener(oclBtn_send);
	    btn_find.setOnClickListener(oclBtn_find);
	    // Only on API level 14 and above do the three header image buttons get these state
	    // drawables; older versions keep the backgrounds set by the layout.
	    if (Build.VERSION.SDK_INT > 13){
		    btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
		    btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
		    btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));    
	    }
	    

	    // The pager has no adapter yet; it gets one in UpdateLayout, which onStart calls after a
	    // language change.
	    viewPager = (ViewPager)findViewById(R.id.main_page_0_pager);
	    //Настройки приложения
	    app_settings = new CountriesInfo_gui_MainSettings();	    
	}
	
	/**
	 * Discards any earlier pages and builds a new frame for each id in array order, so page index
	 * i shows bundle_list_id[i]. It then selects bundle_position and refreshes the header, which
	 * reads the new adapter's count.
	 */
	public void UpdateLayout(){
	    // Добавляем страницы
	    pages = new ArrayList<View>();
	    for (int i = 0; i < bundle_list_id.length; i++) {
		    // The frame field ends up holding only the last frame built.
		    frame = new CountriesInfo_gui_LanguageFrame(this, bundle_list_id[i]);
		    pages.add(frame);
	    }		    
	    // Устанавливаем адаптер
	    pagerAdapter = new CountriesInfo_gui_LanguageSamplePagerAdapter(this, pages);
	    viewPager.setAdapter(pagerAdapter);
	    viewPager.setCurrentItem(bundle_position);
	    
	    updateTop();		
	}
	    
	public void updateTop(){
	    // The left button shows how many pages lie before the current one and the right button how
	    // many lie after it. With 5 pages and item 2 selected: left " < 2", centre the localized
	    // total label followed by ": 5", right 5 - 2 - 1 = "2 > ".
	    int i = viewPager.getCurrentItem();
	    btn_main_country_count_left.setText(" < " + i);
	    tv_main_country_count_center.setText(CountriesInfo_gui_text.get_main_country_top_total_pages(app_settings.getLanguage()) + ": " + pagerAdapter.getCount());
	    btn_main_country_count_right.setText((pagerAdapter.getCount() - i - 1) + " > ");    
	}
	
	/**
	 * Returning null means no dialog id produces a dialog.
	 */
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id_dialog) {
	    return null;
	}
	    
	//Кнопка Настройки
	OnClickListener oclBtn_settings = new OnClickListener() {
	    @Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_language.this, CountriesInfo_Activity_preference.class);
			startActivity(intent);			
		}
	};
	    
	//Кнопка Поделиться
	OnClickListener oclBtn_send = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Plain-text share whose subject, body and chooser title all come from the text table
			// for the current app_settings language.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
			sharingIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));
			startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
		}
	};
	
	//Кнопка О программе
	OnClickListener oclBtn_find = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_language.this, CountriesInfo_Activity_about.class);
			startActivity(intent);			
		}
	};
	
	//left
	OnClickListener oclBtn_left = new OnClickListener() {
		@Override
		public void onClick(View v) {
		    int i = viewPager.getCurrentItem();
		    // Moves one page back and does nothing on the first page.
		    if (i > 0) viewPager.setCurrentItem(i - 1);		    
		}
	};
    //right
	OnClickListener oclBtn_right = new OnClickListener() {
		@Override
		public void onClick(View v) {
		    int i = viewPager.getCurrentItem();
		    // Moves one page forward and does nothing on the last page, index count - 1.
		    if (i < (pagerAdapter.getCount() - 1)) viewPager.setCurrentItem(i + 1);	       
		}
	};        
	
	@Override
	public void onStart(){
		super.onStart();
		CountriesInfo_Log.d(getClass().getName(), "onStart()");
		//Если выбранный язык в программе изменился - нужно перерисовать все элементы на странице
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		// Pages are rebuilt only on a mismatch, so a restart with an unchanged language keeps the
		// existing pages and position.
		if (!app_settings.getLanguage().equals(cell_app_language.get_language_ext())) {
			app_settings.setLanguage(cell_app_language.get_language_ext());
		    //Перерисовываем страницы
			UpdateLayout();
		}
		
		//Если фоновое изображение еще не задано, устанавливаем по умолчанию для всего приложения
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		// A null result means no background has been stored yet. The else branch stores the globe
		// image as the default so the next start takes the first branch; only the first branch
		// also updates app_settings.
		if (cell_app_preferences != null){
		    //Задам установленное значение из настроек приложения
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());			
		} else {
		    //По умолчанию задаем изображение земного шара
		    dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
		    ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}
	}

	@Override
	public void onResume(){
		super.onResume();
		CountriesInfo_Log.d(getClass().getName(), "onResume()");
	}

	@Override
	public void onPause(){
		super.onPause();
		CountriesInfo_Log.d(getClass().getName(), "onPause()");
		//Запоминаем текущую позицию
		bundle_position = viewPager.getCurrentItem();
	}
	
	@Override
	public void onStop(){
		super.onStop();
		CountriesInfo_Log.d(getClass().getName(), "onStop()");
	}

	@Override
	public void onRestart(){
		super.onRestart();
		CountriesInfo_Log.d(getClass().getName(), "onRestart()");
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		CountriesInfo_Log.d(getClass().getName(), "onDestroy()");

		//Закрываем соединение с базой
		dbOpenHelper.close();

		//Зануляем
		dbOpenHelper = null;
		System.gc();
	}
}
