/*
 * Shows search results for one query string, grouped into up to eight sections: countries,
 * regions, oceans, seas, languages, currencies, organizations and boards. onCreate reads the query
 * and a per-section flag array from the launching intent, then opens one database helper that all
 * the table accessors share. onStart reads the stored app language and background image; when the
 * language differs from what app_settings holds, it switches app_settings and calls UpdateLayout.
 * UpdateLayout runs each enabled section's query and adds a localized header and result layout for
 * each section that has at least one item. Two buttons share the app via a chooser or open the
 * about screen.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.cell.CountriesInfo_cell_board;
import me.sory.countriesinfo.cell.CountriesInfo_cell_currency;
import me.sory.countriesinfo.cell.CountriesInfo_cell_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;
import me.sory.countriesinfo.cell.CountriesInfo_cell_ocean;
import me.sory.countriesinfo.cell.CountriesInfo_cell_organization;
import me.sory.countriesinfo.cell.CountriesInfo_cell_region;
import me.sory.countriesinfo.cell.CountriesInfo_cell_sea;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_board;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_ocean;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_sea;
import me.sory.countriesinfo.gui.CountriesInfo_gui_BoardLayout;
import me.sory.countriesinfo.gui.CountriesInfo_gui_CountryLayout;
import me.sory.countriesinfo.gui.CountriesInfo_gui_CurrencyLayout;
import me.sory.countriesinfo.gui.CountriesInfo_gui_LanguageLayout;
import me.sory.countriesinfo.gui.CountriesInfo_gui_OceanLayout;
import me.sory.countriesinfo.gui.CountriesInfo_gui_OrganizationLayout;
import me.sory.countriesinfo.gui.CountriesInfo_gui_RegionLayout;
import me.sory.countriesinfo.gui.CountriesInfo_gui_SeaLayout;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_find_list extends Activity {
	
    /**
     * Intent extra keys. The caller puts an int array under PROTOCOL_LIST_ID and the search text
     * under PROTOCOL_STRING, and onCreate reads both back with these same constants.
     */
    public final static String PROTOCOL_LIST_ID 				= "protocol_list_id";
    public final static String PROTOCOL_STRING 					= "sting";
    
    /**
     * Created once in onCreate and closed in onDestroy. Every table accessor and every result
     * layout receives a database taken from this helper.
     */
    public CountriesInfo_DBOpenHelper 				dbOpenHelper;
    
    public CountriesInfo_DBTA_main 								dbta_main;
    public CountriesInfo_DBTA_name 								dbta_name;
    public CountriesInfo_DBTA_region							dbta_region;
    public CountriesInfo_DBTA_ocean 							dbta_ocean;
    public CountriesInfo_DBTA_sea 								dbta_sea;
    public CountriesInfo_DBTA_language 							dbta_language;
    public CountriesInfo_DBTA_currency 							dbta_currency;
    public CountriesInfo_DBTA_organization 						dbta_organization;
    public CountriesInfo_DBTA_board 							dbta_board;
    
    /**
     * Section switches, indexed 0 to 7 in the order country, region, ocean, sea, language,
     * currency, organization, board. A value of 1 enables that section and any other value skips
     * it. UpdateLayout reads all eight indexes, so the array needs at least eight entries.
     */
    public int[] bundle_list_id;
    /**
     * Search text, upper-cased once in onCreate. Every selectLike query receives this same value.
     */
    public String string;
    
    public CountriesInfo_gui_MainSettings							app_settings;
    
    /**
     * Container that UpdateLayout clears and refills with headers and section layouts.
     */
    public LinearLayout 							m_list_layout;
    /**
     * Root view whose background is set in onStart from the stored background preference.
     */
    public LinearLayout ll_fon;
    
    private ImageButton          btn_send;
    private ImageButton          btn_home;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    CountriesInfo_Log.d(getClass().getName(), "onCreate()");
		setContentView(R.layout.main_find_list);
		ll_fon = (LinearLayout) findViewById(R.id.main_find_list_0_fon);
		// The intent must carry extras and a non-null string under PROTOCOL_STRING, because
		// getExtras() and toUpperCase() are dereferenced directly.
		Bundle extras = getIntent().getExtras();
		bundle_list_id = extras.getIntArray(PROTOCOL_LIST_ID);
		string = extras.getString(PROTOCOL_STRING).toUpperCase();
		
		dbOpenHelper = new CountriesInfo_DBOpenHelper(this);
		app_settings = new CountriesInfo_gui_MainSettings();
		
		// Each accessor gets the application context and a database from the same helper, so all
		// of them work against one open database.
		dbta_main = new CountriesInfo_DBTA_main(getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_name = new CountriesInfo_DBTA_name(getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_region = new CountriesInfo_DBTA_region(getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_language = new CountriesInfo_DBTA_language(getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_currency = new CountriesInfo_DBTA_currency(getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_organization = new CountriesInfo_DBTA_organization(getApplicationContext(),dbOpenHelper.getWritableDatabase());
		dbta_board = new CountriesInfo_DBTA_board(getApplicationContext(),dbOpenHelper.getWritableDatabase());
		
		btn_send = (ImageButton)findViewById(R.id.main_find_list_0_btn_send);
		btn_home = (ImageButton)findViewById(R.id.main_find_list_0_btn_home);
		
		btn_send.setOnClickListener(oclBtn_send);
		btn_home.setOnClickListener(oclBtn_home);
		
        m_list_layout = (LinearLayout) findViewById(R.id.main_find_0_layout_center_vertical);
        
        // On API 14 and above the buttons get the rounded state drawables. On API 13 and below
        // they keep the background set in the layout XML.
        if ( Build.VERSION.SDK_INT > 13) {
        	btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
        	btn_home.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
        }
        
	}        
	
	/**
	 * Rebuilds the result list from bundle_list_id and string in a fixed section order. In this
	 * activity it is called from onStart only when the stored language differs from the current
	 * one. Example: with flags {1,0,0,0,0,0,0,1}, only the country and board queries run. If the
	 * country query finds three names and the board query finds none, the list holds only the
	 * country header and the country layout.
	 */
	public void UpdateLayout(){
		// These params go only to the header TextViews: full width, wrap-content height, weight 1.
		// The section layouts are added with their default params.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		// Clearing first means a second call replaces the sections instead of appending duplicates
		// below the old ones.
		m_list_layout.removeAllViews();
        if ( bundle_list_id[0] == 1 ){
        	CountriesInfo_gui_CountryLayout l_country = UpdateLayoutCountry();
        	// The header and section are added only when the query produced items, so a section
        	// with no results leaves no empty title behind.
        	if ( l_country.CountItem() != 0 ){
				TextView tv = new TextView(this);
				tv.setGravity(Gravity.CENTER);
				tv.setText(
					Html.fromHtml("<font color=white><b>"+CountriesInfo_gui_text.get_name_module_country(app_settings.getLanguage())+"</b></font>"));
				m_list_layout.addView(tv,lp);
        		m_list_layout.addView(l_country);
        	}
        }
        if ( bundle_list_id[1] == 1 ){
        	CountriesInfo_gui_RegionLayout l_region = UpdateLayoutRegion();
        	if (l_region.CountItem() != 0) {
				TextView tv = new TextView(this);
				tv.setGravity(Gravity.CENTER);
				tv.setText(
					Html.fromHtml("<font color=white><b>"+CountriesInfo_gui_text.get_name_module_region(app_settings.getLanguage())+"</b></font>"));
				m_list_layout.addView(tv,lp);
        		m_list_layout.addView(l_region);
        	}
        }
        if ( bundle_list_id[2] == 1 ){
        	CountriesInfo_gui_OceanLayout l_ocean = UpdateLayoutOcean();
        	if (l_ocean.CountItem() != 0) {
				TextView tv = new TextView(this);
				tv.setGravity(Gravity.CENTER);
				tv.setText(
					Html.fromHtml("<font color=white><b>"+CountriesInfo_gui_text.get_name_module_ocean(app_settings.getLanguage())+"</b></font>"));
				m_list_layout.addView(tv,lp);
        		m_list_layout.addView(l_ocean);
        	}
        }
        if ( bundle_list_id[3] == 1 ){
        	CountriesInfo_gui_SeaLayout l_sea = UpdateLayoutSea();
        	if (l_sea.CountItem() != 0) {
				TextView tv = new TextView(this);
				tv.setGravity(Gravity.CENTER);
				tv.setText(
					Html.fromHtml("<font color=white><b>"+CountriesInfo_gui_text.get_name_module_sea(app_settings.getLanguage())+"</b></font>"));
				m_list_layout.addView(tv,lp);
        		m_list_layout.addView(l_sea);
        	}
        }
        if ( bundle_list_id[4] == 1 ){
        	CountriesInfo_gui_LanguageLayout l_language = UpdateLayoutLanguage();
        	if (l_language.CountItem() != 0) {
				TextView tv = new TextView(this);
				tv.setGravity(Gravity.CENTER);
				tv.setText(
					Html.fromHtml("<font color=white><b>"+CountriesInfo_gui_text.get_name_module_language(app_settings.getLanguage())+"</b></font>"));
				m_list_layout.addView(tv,lp);
        		m_list_layout.addView(l_language);
        	}
        }
        if ( bundle_list_id[5] == 1 ){
        	CountriesInfo_gui_CurrencyLayout l_currency = UpdateLayoutCurrency();
        	if (l_currency.CountItem() != 0) {
				TextView tv = new TextView(this);
				tv.setGravity(Gravity.CENTER);
				tv.setText(
					Html.fromHtml("<font color=white><b>"+CountriesInfo_gui_text.get_name_module_currency(app_settings.getLanguage())+"</b></font>"));
				m_list_layout.addView(tv,lp);
        		m_list_layout.addView(l_currency);
        	}
        }
        if ( bundle_list_id[6] == 1 ){
        	CountriesInfo_gui_OrganizationLayout l_organization = UpdateLayoutOrganization();
        	if (l_organization.CountItem() != 0) {
				TextView tv = new TextView(this);
				tv.setGravity(Gravity.CENTER);
				tv.setText(
					Html.fromHtml("<font color=white><b>"+CountriesInfo_gui_text.get_name_module_organization(app_settings.getLanguage())+"</b></font>"));
				m_list_layout.addView(tv,lp);
        		m_list_layout.addView(l_organization);
        	}
        }
        if ( bundle_list_id[7] == 1 ){
        	CountriesInfo_gui_BoardLayout l_board = UpdateLayoutBoard();
        	if (l_board.CountItem() != 0) {
				TextView tv = new TextView(this);
				tv.setGravity(Gravity.CENTER);
				tv.setText(
					Html.fromHtml("<font color=white><b>"+CountriesInfo_gui_text.get_name_module_board(app_settings.getLanguage())+"</b></font>"));
				m_list_layout.addView(tv,lp);
        		m_list_layout.addView(l_board);
        	}
        }
	}
	/**
	 * Matches localized country names against the search text, then loads the main country row for
	 * each match by its id. Both arrays have the same length and order, so cell_main[i] belongs to
	 * cell_name[i]. No matches yield an empty array and a layout whose CountItem() is 0.
	 */
	public CountriesInfo_gui_CountryLayout UpdateLayoutCountry(){
		CountriesInfo_cell_name[] cell_name = dbta_name.selectLikeName(app_settings.getLanguage(),string);
		CountriesInfo_cell_main[] cell_main = new CountriesInfo_cell_main[cell_name.length];
		for (int i = 0 ; i <cell_name.length; i++){
			cell_main[i] = dbta_main.selectFromId(cell_name[i].get_id());
		}
		// The layout receives the app settings and a database from the shared helper. Its last
		// argument is passed as 0.
		CountriesInfo_gui_CountryLayout layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),cell_main,dbOpenHelper.getWritableDatabase(),app_settings,0);
     	return layout;
	}
    /**
     * Each of the remaining UpdateLayout* methods runs one selectLike query for the current
     * language and search text, and passes the resulting cells straight to the matching gui layout
     * without further lookups.
     */
    public CountriesInfo_gui_RegionLayout UpdateLayoutRegion(){
		CountriesInfo_cell_region[] cell_region = dbta_region.selectLikeRegion(app_settings.getLanguage(),string);
		CountriesInfo_gui_RegionLayout layout = new CountriesInfo_gui_RegionLayout(getApplicationContext(),cell_region,dbOpenHelper.getWritableDatabase(),app_settings);
     	return layout;
	}
	public CountriesInfo_gui_OceanLayout UpdateLayoutOcean(){
		CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.selectLikeOcean(app_settings.getLanguage(),string);
		CountriesInfo_gui_OceanLayout layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(),cell_ocean,dbOpenHelper.getWritableDatabase(),app_settings);
     	return layout;
	}
	public CountriesInfo_gui_SeaLayout UpdateLayoutSea(){
		CountriesInfo_cell_sea[] cell_sea = dbta_sea.selectLikeSea(app_settings.getLanguage(),string);
		CountriesInfo_gui_SeaLayout layout = new CountriesInfo_gui_SeaLayout(getApplicationContext(),cell_sea,dbOpenHelper.getWritableDatabase(),app_settings);
     	return layout;
	}
	public CountriesInfo_gui_LanguageLayout UpdateLayoutLanguage(){
		CountriesInfo_cell_language[] cell_language = dbta_language.selectLikeLanguage(app_settings.getLanguage(),string);
		CountriesInfo_gui_LanguageLayout layout = new CountriesInfo_gui_LanguageLayout(getApplicationContext(),cell_language,dbOpenHelper.getWritableDatabase(),app_settings);
     	return layout;
	}
	public CountriesInfo_gui_CurrencyLayout UpdateLayoutCurrency(){
		CountriesInfo_cell_currency[] cell_currency = dbta_currency.selectLikeCurrency(app_settings.getLanguage(),string);
		CountriesInfo_gui_CurrencyLayout layout = new CountriesInfo_gui_CurrencyLayout(getApplicationContext(),cell_currency,dbOpenHelper.getWritableDatabase(),app_settings);
     	return layout;
	}
	public CountriesInfo_gui_OrganizationLayout UpdateLayoutOrganization(){
		CountriesInfo_cell_organization[] cell_organization = dbta_organization.selectLikeOrganization(app_settings.getLanguage(),string);
		CountriesInfo_gui_OrganizationLayout layout = new CountriesInfo_gui_OrganizationLayout(getApplicationContext(),cell_organization,dbOpenHelper.getWritableDatabase(),app_settings);
     	return layout;
	}
	public CountriesInfo_gui_BoardLayout UpdateLayoutBoard(){
		CountriesInfo_cell_board[] cell_board = dbta_board.selectLikeBoard(app_settings.getLanguage(),string);
		CountriesInfo_gui_BoardLayout layout = new CountriesInfo_gui_BoardLayout(getApplicationContext(),cell_board,dbOpenHelper.getWritableDatabase(),app_settings);
     	return layout;
	}
	
	/**
	 * Runs on every start, including returns from other screens. A language changed elsewhere in
	 * the app is therefore picked up here and triggers a rebuild of the list.
	 */
	@Override
	public void onStart(){
		super.onStart();
	    CountriesInfo_Log.d(getClass().getName(), "onStart()");
	    // ---- ---- ---- ---- язык приложения ---- ---- ---- ----
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		// get_language_ext() of the default language row is compared with the language held in
		// memory. The list is rebuilt only on a mismatch, so it is not re-queried on every return
		// to this screen.
		if ( ! app_settings.getLanguage().equals(cell_app_language.get_language_ext()) ){
			app_settings.setLanguage(cell_app_language.get_language_ext());
			UpdateLayout();
		}
		// ---- ---- ---- ---- отображение картинки ---- ---- ---- ----
	    CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		// A stored background preference is used as a drawable resource id. Without one, the
		// default drawable is passed to insertDefaultFon and shown directly, and
		// app_settings.setFon is not called in that branch.
		if ( cell_app_preferences != null ){
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
		} else {
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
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
	 * After close(), dbOpenHelper is set to null, so nothing in this activity may use the helper
	 * or the accessors built from it once onDestroy has run.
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
	
	/**
	 * Builds a plain-text ACTION_SEND intent whose subject and body are looked up for the current
	 * app language. It is wrapped in a chooser titled with the localized send name, so the user
	 * picks the target app.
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
	 * Opens CountriesInfo_Activity_about on top of this screen. The results stay on the back
	 * stack.
	 */
	OnClickListener oclBtn_home = new OnClickListener(){
		@Override
		public void onClick(View v){
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_find_list.this, CountriesInfo_Activity_about.class);
			startActivity(intent);
		}
	};
	
}
