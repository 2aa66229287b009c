package me.sory.countriesinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.map.MapFrame;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;

// отображение страны или области на карте (по ID в нашей БД)
public class CountriesInfo_Activity_map extends Activity
{
	// ключ для параметра "id"
	public static String PROTOCOL_ID    = "_id";
	/**
	 * Declared key; only PROTOCOL_ID is read from the extras here.
	 */
	public static String PROTOCOL_TITLE = "title";
	
	// view
	public TextView title;
	LinearLayout layout_middle;
	
	// изменные данные
	int _id;
	
	// DB, DBTA
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	 
	// карта пользователя
	MapFrame map_frame;
	
	// preferences
	public CountriesInfo_gui_MainSettings app_settings;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		CountriesInfo_Log.d(getClass().getName(), "onCreate()");
		
		// полноэкранный режим
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// устанавливаем файл отображения для текущего класса
		setContentView(R.layout.main_map);
		

		// DB и DBTA
		dbOpenHelper  = new CountriesInfo_DBOpenHelper(this.getApplicationContext());
	
		// настройки
		app_settings = new CountriesInfo_gui_MainSettings();
		
		// переданные данные
		Bundle extras = getIntent().getExtras(); 
		// Extras must be present and carry PROTOCOL_ID; getExtras() returns null when the intent
		// has none, and a missing key yields 0.
		_id = extras.getInt(PROTOCOL_ID);
		
		// TextVIew
		title = (TextView)findViewById(R.id.main_map_0_tv_count_center);
		
		// layout
		layout_middle = (LinearLayout)findViewById(R.id.main_map_0_layout_center_midle);
		// The activity is passed twice, as context and as the owner that
		// ChangeSelectedCountry is called on.
		map_frame = new MapFrame(this, this, _id);
		
		// добавляем карту в layout
		layout_middle.addView(map_frame);
		
		// обновляем все параметры
		UpdateLayout();
	}
	
	// обновление лейаута
	public void UpdateLayout()
	{
		// берем название страны/области
		CountriesInfo_DBTA_name dbta_name = new CountriesInfo_DBTA_name(this, dbOpenHelper.getWritableDatabase());
		// Looked up in app_settings' current language; onStart calls UpdateLayout again when the
		// stored default language differs.
		CountriesInfo_cell_name cell_name = dbta_name.selectFromId(app_settings.getLanguage(), _id);
		
		// No null check: the id must have a name row in the current language.
		title.setText(cell_name.get_name());
	}
	
	// выбор страны/области
	public void ChangeSelectedCountry(int id_country)
	{
		// Only the title follows the new id here; the map frame is not told about it.
		_id = id_country;
		
		UpdateLayout();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		CountriesInfo_Log.d(getClass().getName(), "onStart()");
		
		// установить язык по умолчанию
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(this.getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		
		if(!app_settings.getLanguage().equals(cell_app_language.get_language_ext()))
		{
			// переводим все кнопочки в языке
			app_settings.setLanguage(cell_app_language.get_language_ext());
			
			UpdateLayout();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();		
		CountriesInfo_Log.d(getClass().getName(), "onResume()");
	}

	@Override
	public void onPause()
	{
		super.onPause();		
		CountriesInfo_Log.d(getClass().getName(), "onPause()");
	}

	@Override
	public void onStop()
	{
		super.onStop();		
		CountriesInfo_Log.d(getClass().getName(), "onStop()");
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();		
		CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
		
		// recycle all bitmap
		map_frame.recycle();
		
		dbOpenHelper.close();				
		dbOpenHelper = null;				
		System.gc();
	}
	
	@Override
	public void onRestart()
	{
		super.onRestart();		
		CountriesInfo_Log.d(getClass().getName(), "onRestart()");
	}
	
	//----------//
	//  save 	//
	//----------//
	
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		
		// save map
		map_frame.SaveInstance(outState);
	}
	
	//-----------//
	//  restore  //
	//-----------//
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)  
	{
		super.onRestoreInstanceState(savedInstanceState);
		
		// restore map
		map_frame.RestoreInstance(savedInstanceState);
	}
}
