/*
 * Shows a swipeable pager of country boards whose ids and starting index arrive as intent extras.
 * onCreate reads those extras, opens the database helper and binds the counter and toolbar
 * buttons, but builds no pages. onStart compares the stored default language with the one in
 * app_settings and, only on a difference, rebuilds every page through UpdateLayout, which then
 * refreshes the counter via updateTop. onPause saves the current page into bundle_position, so a
 * rebuild after a language change returns to the same page. onStart also applies the stored
 * background, storing a default when none exists, and onDestroy closes the helper.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import me.sory.countriesinfo.db.CountriesInfo_DBTA_board;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.gui.CountriesInfo_gui_BoardFrame;
import me.sory.countriesinfo.gui.CountriesInfo_gui_BoardSamplePagerAdapter;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_board extends Activity {

    private ImageButton btn_settings,btn_send,btn_find;
    
    public LinearLayout ll_fon;
	
    /**
     * Board ids, one page per entry, in display order; set only from the launching intent.
     */
    public int[] bundle_list_id;
    /**
     * Page index to show after a rebuild. The initial 1 is replaced in onCreate by the extra, or
     * by 0 if that key is absent, since Bundle.getInt returns 0 for a missing key.
     */
    public int   bundle_position   = 1;
    /**
     * Extra keys a launching caller fills: an int array of board ids under the list key and a
     * starting page index under the position key.
     */
    public static final String PROTOCOL_LIST_ID        = "protocol_list_id";
    public static final String PROTOCOL_POSITION       = "protocol_position";
    
    public CountriesInfo_DBOpenHelper dbOpenHelper;
    public CountriesInfo_DBTA_main dbta_main;
    public CountriesInfo_DBTA_name dbta_name;
    public CountriesInfo_DBTA_board dbta_board;
	public CountriesInfo_gui_MainSettings app_settings;
    
    public CountriesInfo_gui_BoardSamplePagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public List<View> pages;
    public View layoutImage;
    /**
     * Holds only the last frame built in UpdateLayout; all frames live in pages.
     */
    public CountriesInfo_gui_BoardFrame frame;
    
    public Button btn_main_country_count_left,btn_main_country_count_right;
    public TextView tv_main_country_count_center;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CountriesInfo_Log.d(getClass().getName(), "onCreate()");
        setContentView(R.layout.main_page);
        
        ll_fon  = (LinearLayout)findViewById(R.id.main_page_0_fon);
        
        // getExtras returns null for an intent without extras, so the launching intent must carry
        // both keys.
        Bundle extras = getIntent().getExtras();
        bundle_list_id = extras.getIntArray(PROTOCOL_LIST_ID);
        bundle_position = extras.getInt(PROTOCOL_POSITION);
        
        // Built on the application context; the three table accessors below all take their
        // writable database from this one helper.
        this.dbOpenHelper = new CountriesInfo_DBOpenHelper(this.getApplicationContext());

        this.dbta_main        = new CountriesInfo_DBTA_main(this.getApplicationContext(), this.dbOpenHelper.getWritableDatabase());
		this.dbta_board       = new CountriesInfo_DBTA_board(this.getApplicationContext(), this.dbOpenHelper.getWritableDatabase());
		this.dbta_name        = new CountriesInfo_DBTA_name(this.getApplicationContext(), this.dbOpenHelper.getWritableDatabase());
        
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
    	
    	// API level 14 and above get the v4 state drawables; lower levels keep the backgrounds
    	// from the layout.
    	if(android.os.Build.VERSION.SDK_INT > 13){
    		btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
    		btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
    		btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
        	
    	}
    	
        this.viewPager = (ViewPager) findViewById(R.id.main_page_0_pager);
        // Created with no language set here; onStart compares its language with the stored one to
        // decide whether pages must be built.
        this.app_settings = new CountriesInfo_gui_MainSettings();
     
    }

    View.OnClickListener oclBtn_settings = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_board.this, CountriesInfo_Activity_preference.class);
            startActivity(intent);
        }
    };
    View.OnClickListener oclBtn_send = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The subject, body and chooser title all come from the text table in the language
            // currently held in app_settings.
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(CountriesInfo_Activity_board.this.app_settings.getLanguage()));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(CountriesInfo_Activity_board.this.app_settings.getLanguage()));
            startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(CountriesInfo_Activity_board.this.app_settings.getLanguage())));
        }
    };
    View.OnClickListener oclBtn_find = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            
            // Opens the about screen.
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_board.this, CountriesInfo_Activity_about.class);
            startActivity(intent);
        }
    };
    View.OnClickListener oclBtn_left = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int p = viewPager.getCurrentItem();
            // Stops at the first page. This listener does not call updateTop, so the counter
            // labels keep their previous values.
            if (p > 0){
                viewPager.setCurrentItem(p - 1);
                
            }
        }
    };        
    View.OnClickListener oclBtn_right = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int p = viewPager.getCurrentItem();
            // Relies on pagerAdapter, which exists only after UpdateLayout has run; for example,
            // with 5 pages, moving right stops at index 4.
            if (p < pagerAdapter.getCount() - 1){
                viewPager.setCurrentItem(p + 1);
                
            }
        }
    };        
      
    /**
     * Builds one BoardFrame per id, installs a fresh adapter and jumps to bundle_position; calling
     * it again discards the previous pages and adapter.
     */
    public void UpdateLayout(){
       
        pages = new ArrayList<View>();
        
        for (int i = 0; i < bundle_list_id.length; i++) {
            this.frame = new CountriesInfo_gui_BoardFrame(this, bundle_list_id[i]);
        	pages.add(this.frame);
        }
        
        this.pagerAdapter = new CountriesInfo_gui_BoardSamplePagerAdapter(this, pages);
        this.viewPager.setAdapter(pagerAdapter);
        // When onPause has saved the index, a rebuild after a language change lands back on that
        // same page.
        this.viewPager.setCurrentItem(bundle_position);
        
        updateTop();
        
    }
    
    /**
     * With 5 pages at index 1, the left button reads " < 1" (pages before), the centre shows the
     * total 5, and the right button reads "3 > " (5 - 1 - 1 pages after).
     */
    public void updateTop(){
        int p = viewPager.getCurrentItem();
        btn_main_country_count_left.setText(" < "+p);
        tv_main_country_count_center.setText(CountriesInfo_gui_text.get_main_country_top_total_pages(this.app_settings.getLanguage())+": " + this.pagerAdapter.getCount());
        btn_main_country_count_right.setText((this.pagerAdapter.getCount() - p - 1)+" > ");
    }    
    
    @Override
    public void onStart(){
        super.onStart();
        CountriesInfo_Log.d(getClass().getName(), "onStart()");
        
        CountriesInfo_cell_app_language cell_app_language;
        
        CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(this.getApplicationContext(), this.dbOpenHelper.getWritableDatabase());
        
        cell_app_language = dbta_app_language.selectFromDefaultLanguage();
        
        // Pages are built only when the stored language differs from the one app_settings already
        // holds. On later starts this means a rebuild happens only after the language was changed
        // elsewhere, for example in the preference screen opened by the settings button.
        if(!this.app_settings.getLanguage().equals(cell_app_language.get_language_ext())){
            this.app_settings.setLanguage(cell_app_language.get_language_ext());
            this.UpdateLayout();
        }
        
        CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(this.dbOpenHelper.getWritableDatabase());
        
        CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
        
        // A null result means no background is stored yet; the default is then saved, so the next
        // start takes this first branch.
        if(cell_app_preferences!=null){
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
        // Saved here so that the rebuild in onStart can restore the page the user was on.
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
    public void onDestroy() {
        super.onDestroy(); 
        CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
        // Paired with the helper opened in onCreate; the table accessors built on its database
        // must not be used after this.
        this.dbOpenHelper.close();
        this.dbOpenHelper=null;
        System.gc();
    }

    
    @Override
    protected Dialog onCreateDialog(int id_dialog) {
        // No dialog is created for any id.
        return null;
    }
    
}
