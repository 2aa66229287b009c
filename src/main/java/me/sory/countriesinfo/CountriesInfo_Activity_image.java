/*
 * Full-screen viewer for one image loaded from app assets, with its title, both taken from the
 * launching intent. Tapping the image closes the screen. Three buttons open preferences, share the
 * app through a chooser, or open the about screen. onStart syncs app_settings with the stored
 * default language, so the send button always uses the current language.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_AssetsImage;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_image extends Activity {

    /**
     * Intent extra keys: PROTOCOL_TITLE holds the text shown above the image, and PROTOCOL_DIR
     * holds the asset path of the image.
     */
    public static String PROTOCOL_TITLE = "title";
    public static String PROTOCOL_DIR = "dir";
    
	public CountriesInfo_DBOpenHelper 			dbOpenHelper;
	public CountriesInfo_gui_MainSettings		app_settings;
	
	private ImageButton          btn_settings;
	private ImageButton          btn_send;
	private ImageButton          btn_find;
	public ImageView img;
	public TextView title;
	
	String title_image;
	String dir_image;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    CountriesInfo_Log.d(getClass().getName(), "onCreate()");
		setContentView(R.layout.main_image);
    	dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());
    	// получаем настройки
    	app_settings = new CountriesInfo_gui_MainSettings();
    	
    	
    	// The launching intent must carry extras, because getExtras() is dereferenced without a
    	// check.
    	Bundle extras = getIntent().getExtras();
    	title_image = extras.getString(PROTOCOL_TITLE);
    	dir_image = extras.getString(PROTOCOL_DIR);
    	
    	img = (ImageView)findViewById(R.id.main_image_0_iv_image);
    	title = (TextView)findViewById(R.id.main_image_0_tv_count_center);
    	
    	title.setText(title_image);
    	// The drawable is built from the asset path in dir_image through the application context.
    	img.setImageDrawable(CountriesInfo_gui_AssetsImage.getAssetsImage(getApplicationContext(),dir_image));
    	
    	// The image itself works as the close control: a tap finishes the activity and returns to
    	// the previous screen.
    	img.setOnClickListener(oclBtn_cancel);
    	btn_settings = (ImageButton)findViewById(R.id.main_image_0_btn_settings);
    	btn_send = (ImageButton)findViewById(R.id.main_image_0_btn_send);
    	btn_find = (ImageButton)findViewById(R.id.main_image_0_btn_find);
    	
    	btn_settings.setOnClickListener(oclBtn_settings);
    	btn_send.setOnClickListener(oclBtn_send);
    	btn_find.setOnClickListener(oclBtn_find);
    	
        // On API 14 and above the three buttons get left-round, rectangular and right-round state
        // drawables, so they read as one grouped bar. On API 13 and below they keep the layout XML
        // backgrounds.
        if ( Build.VERSION.SDK_INT > 13) {
        	btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
        	btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
        	btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
        	
        }
        
	}
	
	/**
	 * Has no body, so a language change in onStart only updates app_settings. The send listener
	 * reads that value on each click, so the shared text follows the new language.
	 */
	public void UpdateLayout(){
		
	}
	
	OnClickListener oclBtn_cancel = new OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	@Override
	public void onStart(){
		super.onStart();
	    CountriesInfo_Log.d(getClass().getName(), "onStart()");
	    // ---- ---- ---- ---- язык приложения ---- ---- ---- ----
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		// A mismatch between the stored default language and the in-memory language updates
		// app_settings before the screen becomes visible.
		if ( ! app_settings.getLanguage().equals(cell_app_language.get_language_ext()) ){
			app_settings.setLanguage(cell_app_language.get_language_ext());
			UpdateLayout();
		}		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	    CountriesInfo_Log.d(getClass().getName(), "onResume()");
	}
	
	@Override
	public void onPause() {
		super.onPause();
	    CountriesInfo_Log.d(getClass().getName(), "onPause()");
	}
	
	@Override
	public void onStop() {
		super.onStop();
	    CountriesInfo_Log.d(getClass().getName(), "onStop()");
	}
	
	/**
	 * The helper is closed and cleared here, so it must not be used after onDestroy.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	    CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
		dbOpenHelper.close();
		dbOpenHelper = null;
		System.gc();
	}
	
	@Override
	public void onRestart() {
	    super.onRestart();
	    CountriesInfo_Log.d(getClass().getName(), "onRestart()");
	};
	
	OnClickListener oclBtn_settings = new OnClickListener(){
		@Override
		public void onClick(View v){
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_image.this, CountriesInfo_Activity_preference.class);
			startActivity(intent);
		}
	};
	
	/**
	 * Same sharing flow as on the search results screen: plain-text subject and body for the
	 * current language, shown in a localized chooser.
	 */
	OnClickListener oclBtn_send = new OnClickListener(){
		@Override
		public void onClick(View v){
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));
			startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));		
			
		}
	};
	
	/**
	 * Despite its name, this button opens CountriesInfo_Activity_about rather than a search
	 * screen.
	 */
	OnClickListener oclBtn_find = new OnClickListener(){
		@Override
		public void onClick(View v){
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_image.this, CountriesInfo_Activity_about.class);
			startActivity(intent);
		}
	};
	
}
