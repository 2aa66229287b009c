/*
 * Shows the about screen: onCreate inflates the layout, binds its text views and three link
 * buttons, then UpdateLayout fills every label in the stored language. The language starts as
 * English and is switched only when the database's default language is English or Russian. onStart
 * applies the stored background image and writes a default one the first time none exists.
 * onDestroy closes the database helper that UpdateLayout and onStart both open databases through,
 * so no database access may follow it.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_about extends Activity{

    public CountriesInfo_DBOpenHelper dbOpenHelper;
    public CountriesInfo_gui_MainSettings app_settings;
	
    public LinearLayout    ll_fon;
    public TextView tv_name,tv_about,tv_about_text,tv_donate,tv_donate_text,tv_mailto,tv_official_web,tv_google_play_web,tv_copyright;
    public ImageButton btn_go_to_www,btn_mailto,btn_go_to_google;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CountriesInfo_Log.d(getClass().getName(), "onCreate()");
        setContentView(R.layout.main_about);
        app_settings = new CountriesInfo_gui_MainSettings();
        // This is the fallback UpdateLayout keeps when the stored language is neither en nor ru;
        // for example, a stored de leaves every label in English.
        app_settings.setLanguage("en");
        // Created before UpdateLayout runs at the end of onCreate and before onStart, since both
        // open a writable database through it.
        this.dbOpenHelper = new CountriesInfo_DBOpenHelper(this);
        
		ll_fon = (LinearLayout) findViewById(R.id.main_about_0_fon);
		tv_name = (TextView) findViewById(R.id.main_about_0_tv_name);
		tv_about = (TextView) findViewById(R.id.main_about_0_tv_about);
		tv_about_text = (TextView) findViewById(R.id.main_about_0_tv_about_text);
		tv_donate = (TextView) findViewById(R.id.main_about_0_tv_donate);
		tv_donate_text = (TextView) findViewById(R.id.main_about_0_tv_donate_text);
		tv_mailto = (TextView) findViewById(R.id.main_about_0_tv_mailto);
		btn_mailto = (ImageButton) findViewById(R.id.main_about_0_btn_mailto);
		tv_official_web = (TextView) findViewById(R.id.main_about_0_tv_official_web);
		btn_go_to_www = (ImageButton) findViewById(R.id.main_about_0_btn_go_to_www);
		tv_google_play_web = (TextView) findViewById(R.id.main_about_0_tv_google_play_web);
		btn_go_to_google = (ImageButton) findViewById(R.id.main_about_0_btn_go_to_google);
		tv_copyright = (TextView) findViewById(R.id.main_about_0_tv_copyright);

		// The listeners are field initializers, which run during construction, so they are already
		// assigned when onCreate runs.
		btn_go_to_www.setOnClickListener(oclBtn_go_to_www);
		btn_go_to_google.setOnClickListener(oclBtn_go_to_google);
		btn_mailto.setOnClickListener(oclBtn_mailto);
		
        // Runs last because it writes into the text views bound above.
        UpdateLayout();
    }    
    
    
    View.OnClickListener oclBtn_go_to_www = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           
        	String url = "http://atlas-site.example";

        	// ACTION_VIEW with an http URI lets the system pick a browser; startActivity throws
        	// ActivityNotFoundException if no app can handle it.
        	Intent i = new Intent(Intent.ACTION_VIEW);
        	i.setData(Uri.parse(url));
        	startActivity(i);
        }
    };        

    View.OnClickListener oclBtn_go_to_google = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        	String url = "https://play.google.com/store/apps/details?id=me.sory.countriesinfo";
        	
        	// Uses the same view-intent pattern as the site button, aimed at the store page for
        	// this package id.
        	Intent i = new Intent(Intent.ACTION_VIEW);
        	i.setData(Uri.parse(url));
        	startActivity(i);        	
        	
        }
    };        

    View.OnClickListener oclBtn_mailto = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	
        	Intent mailto = new Intent(Intent.ACTION_SEND); 
        	// The message/rfc822 type steers the chooser toward email clients, and EXTRA_EMAIL
        	// takes a String array, which is why the single recipient is wrapped in one.
        	mailto.setType("message/rfc822"); 

        	String[] adr = {"contact@atlas-site.example"}; 

        	mailto.putExtra(Intent.EXTRA_EMAIL, adr); 
        	
        	// Wrapping the intent in a chooser makes the user pick the mail app each time rather
        	// than using a saved default.
        	startActivity(Intent.createChooser(mailto, "Select email application:"));
        	
        }
    };        
    
    
    @Override
    public void onStart(){
        super.onStart();
        CountriesInfo_Log.d(getClass().getName(), "onStart()");
        
        CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(this.dbOpenHelper.getWritableDatabase());
        
        // Called on each start with the value 30, before the background is read.
        dbta_app_preferences.insertStarHelp(30);
        
        CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
        
        // A null result means no background is stored yet; the else branch stores
        // fon_world_europe, so later starts take this first branch.
        if(cell_app_preferences != null){
            this.app_settings.setFon(cell_app_preferences.get_value_int());
            ll_fon.setBackgroundResource(this.app_settings.getFon());
        }else{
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
    }
    @Override
    public void onStop(){
        super.onStop();
        CountriesInfo_Log.d(getClass().getName(), "onStop()");
    }   
    @Override
    public void onDestroy() {
        super.onDestroy(); 
        CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
        // Paired with the helper created in onCreate; once it is nulled, nothing in this activity
        // may touch the database again.
        this.dbOpenHelper.close();
        this.dbOpenHelper=null;
        System.gc();
    }     
    @Override
    public void onRestart(){
        super.onRestart();
        CountriesInfo_Log.d(getClass().getName(), "onRestart()");
    }

    /**
     * Reads the default language row, adopts it only for en or ru, then sets each label from the
     * text table for that language. For headings, the colon is appended to the HTML source before
     * Html.fromHtml parses it.
     */
    public void UpdateLayout(){
    	CountriesInfo_cell_app_language cell_app_language;
 
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(this.getApplicationContext(), this.dbOpenHelper.getWritableDatabase());

		cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		
		// Both accepted branches do the same thing; any other code keeps the language already
		// held, which is en from onCreate.
		if(cell_app_language.get_language_ext().equals("en")){
		    this.app_settings.setLanguage(cell_app_language.get_language_ext());
		}else if(cell_app_language.get_language_ext().equals("ru")){
		    this.app_settings.setLanguage(cell_app_language.get_language_ext());
		}
    	
		tv_name.setText(Html.fromHtml(CountriesInfo_gui_text.get_version(this.app_settings.getLanguage())));
    	tv_about.setText(Html.fromHtml(CountriesInfo_gui_text.get_about(this.app_settings.getLanguage())+":"));
    	tv_about_text.setText(Html.fromHtml(CountriesInfo_gui_text.get_about_text(this.app_settings.getLanguage())));
    	tv_donate.setText(Html.fromHtml(CountriesInfo_gui_text.get_donate(this.app_settings.getLanguage())+":"));
    	tv_donate_text.setText(Html.fromHtml(CountriesInfo_gui_text.get_donate_text(this.app_settings.getLanguage())));
    	tv_mailto.setText(Html.fromHtml(CountriesInfo_gui_text.get_mailto(this.app_settings.getLanguage())+":"));
    	tv_official_web.setText(Html.fromHtml(CountriesInfo_gui_text.get_official_web(this.app_settings.getLanguage())+":"));
    	tv_google_play_web.setText(Html.fromHtml(CountriesInfo_gui_text.get_google_play_web(this.app_settings.getLanguage())+":"));
    	tv_copyright.setText(Html.fromHtml(CountriesInfo_gui_text.get_copyright(this.app_settings.getLanguage())));
    	
    }
    
}
