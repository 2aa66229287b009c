/*
 * Builds the home screen: a three-by-three grid of image buttons and text labels, each opening a
 * list or search screen, plus settings, share and about buttons. onCreate wires the views and
 * creates the one database helper that every table accessor here uses. It also stores 0 for each
 * of eight sort preferences that has no stored value. Each onStart checks whether sixteen data
 * tables are reported full; if any is not, it starts a background import thread and shows a
 * spinner dialog. It then loads the interface language, background and help-star state from the
 * database and applies them. onDestroy either dismisses the import dialog or closes the database.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_board;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_capital;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_description;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_map;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_ocean;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_pre_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_sea;
import me.sory.countriesinfo.other.CountriesInfo_Find_BundleList;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainHandler;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainThread_ImportData;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

/**
 * Home activity screen
 */
public class CountriesInfo_Activity extends Activity {
    /**
     * Created in onCreate with this activity as its argument; it is returned by getHandler.
     */
    public CountriesInfo_gui_MainHandler m_handler;
    /**
     * Dialog id passed to showDialog in onStart and matched in onCreateDialog; any other id makes
     * onCreateDialog return null.
     */
    public static final int ID_DIALOG_IMPORT_DATA = 1;
    /**
     * Stays null until the first onStart that finds a table not full; it is kept afterwards so
     * later onStart calls can test isAlive on it.
     */
    public CountriesInfo_gui_MainThread_ImportData m_ImportDataThread;
    /**
     * One helper shared by all table accessors created in this class, each of which gets its own
     * getWritableDatabase call. It is set to null in onDestroy only when no import dialog was ever
     * created.
     */
    public CountriesInfo_DBOpenHelper dbOpenHelper;
    /**
     * Root layout whose background resource comes from the stored background preference in
     * onStart.
     */
    public LinearLayout ll_fon;//define working interface
    /**
     * Holds the current interface language code and background resource id; the language is reset
     * to "en" at the start of each onStart's preference step.
     */
    public CountriesInfo_gui_MainSettings app_settings;
    /**
     * Assigned only in onCreateDialog, so it stays null until the import dialog has been shown
     * once; onDestroy branches on that.
     */
    private ProgressDialog m_ProgressDialog_import=null;//for dialogue - copying data to a database
    /**
     * Set to 1 at the end of view setup in onCreate and to 0 at the start of onDestroy. It is
     * public, so code holding this activity can read which of those two points was reached last.
     */
    public int STATE=-1;//for determining the end of copying data in the database
    // - object to display text on a screen
    private TextView tv_app_name, tv_name_11, tv_name_12, tv_name_13, tv_name_21, tv_name_22, tv_name_23,
            tv_name_31, tv_name_32, tv_name_33;
    // - Objects for the buttons on the screen
    private ImageButton btn_11, btn_12, btn_13, btn_21, btn_22, btn_23, btn_31, btn_32, btn_33,
            btn_settings, btn_send, btn_help;
    // - handling button presses on the screen
    View.OnClickListener oclBtn_11=new View.OnClickListener() {
        // The same listener is registered on both the label and the image button of a grid cell,
        // so tapping either opens the same screen; the other grid listeners follow this pattern.
        public void onClick(View v) {
            CountriesInfo_Find_BundleList bundle_list = new CountriesInfo_Find_BundleList();
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_find.class);
            // The extra key string "protocol_list_id" is the only link between this call and the
            // find screen, so renaming it here requires the same change on the receiving side.
            intent.putExtra("protocol_list_id", bundle_list.bundle_list());//sending the parameters to call the searches
            startActivity(intent);
        }
    };
    View.OnClickListener oclBtn_12=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_country_list.class);
            startActivity(intent);
        }
    };
    View.OnClickListener oclBtn_13=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_region_list.class);
            startActivity(intent);
        }
        };
    View.OnClickListener oclBtn_21=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_ocean_list.class);
            startActivity(intent);
        }
        };
    View.OnClickListener oclBtn_22=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_sea_list.class);
            startActivity(intent);
        }
        };
    View.OnClickListener oclBtn_23=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_language_list.class);
            startActivity(intent);
        }
        };
    View.OnClickListener oclBtn_31=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_currency_list.class);
            startActivity(intent);
        }
        };
    View.OnClickListener oclBtn_32=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_organization_list.class);
            startActivity(intent);
        }
    };
    View.OnClickListener oclBtn_33=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_board_list.class);
            startActivity(intent);
        }
        };
    View.OnClickListener oclBtn_settings=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_preference.class);
            startActivity(intent);
        }
        };
    View.OnClickListener oclBtn_send=new View.OnClickListener() {
        public void onClick(View v) {
            // Language is read from app_settings at click time, so the subject, body and chooser
            // title follow whatever language the latest onStart loaded.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));
            // createChooser wraps the send intent so the user picks the target app from a list
            // with the localized title rather than any default handler.
            startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
        }
    };
    View.OnClickListener oclBtn_help=new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity.this, CountriesInfo_Activity_about.class);
            startActivity(intent);
        }
        };

    //---------------------------------Event processing onCreate()----------------------------------------------------
    public void onCreate(Bundle savedInstanceState){
        // View setup must follow setContentView, since every findViewById below looks up ids in
        // R.layout.main.
        super.onCreate(savedInstanceState);
        CountriesInfo_Log.d(this.getClass().getName(), "onCreate()");
        setContentView(R.layout.main);
        // - define working interface
        ll_fon = (LinearLayout) findViewById(R.id.main_0_fon);
        // - function initializes the handler
        m_handler=new CountriesInfo_gui_MainHandler(this);
        // - create databases
        dbOpenHelper = new CountriesInfo_DBOpenHelper(this);
        // - instantiating an object - storing the application settings
        app_settings=new CountriesInfo_gui_MainSettings();
        // - Set the default language is English
        app_settings.setLanguage("en");
        // - instantiate an object for displaying text on the screen
        tv_app_name=(TextView)findViewById(R.id.main_0_app_name);
        tv_name_11=(TextView)findViewById(R.id.main_0_tv_name_11);
        tv_name_12 =(TextView)findViewById(R.id.main_0_tv_name_12);
        tv_name_13 =(TextView)findViewById(R.id.main_0_tv_name_13);
        tv_name_21=(TextView)findViewById(R.id.main_0_tv_name_21);
        tv_name_22=(TextView)findViewById(R.id.main_0_tv_name_22);
        tv_name_23 =(TextView)findViewById(R.id.main_0_tv_name_23);
        tv_name_31 =(TextView)findViewById(R.id.main_0_tv_name_31);
        tv_name_32=(TextView)findViewById(R.id.main_0_tv_name_32);
        tv_name_33=(TextView)findViewById(R.id.main_0_tv_name_33);
        // - register the click handlers for the text labels
        tv_name_11.setOnClickListener(oclBtn_11);
        tv_name_12.setOnClickListener(oclBtn_12);
        tv_name_13.setOnClickListener(oclBtn_13);
        tv_name_21.setOnClickListener(oclBtn_21);
        tv_name_22.setOnClickListener(oclBtn_22);
        tv_name_23.setOnClickListener(oclBtn_23);
        tv_name_31.setOnClickListener(oclBtn_31);
        tv_name_32.setOnClickListener(oclBtn_32);
        tv_name_33.setOnClickListener(oclBtn_33);
        // - instantiate an object with buttons on the screen and register for them handler for keystrokes
        btn_11=(ImageButton)findViewById(R.id.main_0_btn_11);
        btn_12 =(ImageButton)findViewById(R.id.main_0_btn_12);
        btn_13 =(ImageButton)findViewById(R.id.main_0_btn_13);
        btn_21=(ImageButton)findViewById(R.id.main_0_btn_21);
        btn_22=(ImageButton)findViewById(R.id.main_0_btn_22);
        btn_23 =(ImageButton)findViewById(R.id.main_0_btn_23);
        btn_31 =(ImageButton)findViewById(R.id.main_0_btn_31);
        btn_32=(ImageButton)findViewById(R.id.main_0_btn_32);
        btn_33=(ImageButton)findViewById(R.id.main_0_btn_33);
        btn_11.setOnClickListener(oclBtn_11);
        btn_12.setOnClickListener(oclBtn_12);
        btn_13.setOnClickListener(oclBtn_13);
        btn_21.setOnClickListener(oclBtn_21);
        btn_22.setOnClickListener(oclBtn_22);
        btn_23.setOnClickListener(oclBtn_23);
        btn_31.setOnClickListener(oclBtn_31);
        btn_32.setOnClickListener(oclBtn_32);
        btn_33.setOnClickListener(oclBtn_33);
        btn_settings = (ImageButton) findViewById(R.id.main_0_btn_settings);
        btn_send=(ImageButton)findViewById(R.id.main_0_btn_send);
        btn_help =(ImageButton)findViewById(R.id.main_0_btn_help);
        btn_settings.setOnClickListener(oclBtn_settings);
        btn_send.setOnClickListener(oclBtn_send);
        btn_help.setOnClickListener(oclBtn_help);
        // - set the button backgrounds on Android API levels above 13
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB_MR2){
            btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
            btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
            btn_help.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
        }
        // - set the default parameters
        STATE=1;
        // Each of the eight sort preferences is inserted as 0 only when its select returns null. A
        // value already stored, for example 2 for countries, is left untouched, so this block is
        // safe to repeat on every launch.
        CountriesInfo_DBTA_app_preferences dbta_app_preferences =new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
        CountriesInfo_cell_app_preferences cell_app_preferences =dbta_app_preferences.selectSortCountry();
        if(cell_app_preferences==null){
            dbta_app_preferences.insertSortCountry(0);
        }
        cell_app_preferences =dbta_app_preferences.selectSortRegion();
        if(cell_app_preferences==null){
            dbta_app_preferences.insertSortRegion(0);
        }
        cell_app_preferences =dbta_app_preferences.selectSortOcean();
        if(cell_app_preferences==null){
            dbta_app_preferences.insertSortOcean(0);
        }
        cell_app_preferences =dbta_app_preferences.selectSortSea();
        if(cell_app_preferences==null){
            dbta_app_preferences.insertSortSea(0);
        }
        cell_app_preferences =dbta_app_preferences.selectSortLanguage();
        if(cell_app_preferences==null){
            dbta_app_preferences.insertSortLanguage(0);
        }
        cell_app_preferences =dbta_app_preferences.selectSortCurrency();
        if(cell_app_preferences==null){
            dbta_app_preferences.insertSortCurrency(0);
        }
        cell_app_preferences =dbta_app_preferences.selectSortOrganization();
        if(cell_app_preferences==null){
            dbta_app_preferences.insertSortOrganization(0);
        }
        cell_app_preferences =dbta_app_preferences.selectSortBoard();
        if(cell_app_preferences==null){
            dbta_app_preferences.insertSortBoard(0);
        }
    }//END onCreate()
    //------------------------------Event processing onStart()-----------------------------------------------
    public void onStart(){
        // Because onStart also runs after onRestart, coming back to this screen repeats the import
        // check and reloads the language, labels, background and help icon.
        super.onStart();
        CountriesInfo_Log.d(this.getClass().getName(), "onStart()");
        // - Check if the database is populated with information
        if(!CountriesInfo_DBTA_app_language.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_board.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_capital.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_currency.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_description.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_include_organization.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_include_region.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_language.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_main.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_map.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_name.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_ocean.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_organization.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_pre_region.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_region.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())
        || !CountriesInfo_DBTA_sea.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())){
            // - load data into the database
            // An import still running from an earlier onStart goes on; a second one is not started.
            if(m_ImportDataThread == null || !m_ImportDataThread.isAlive()){
                m_ImportDataThread = new CountriesInfo_gui_MainThread_ImportData(this);
                m_ImportDataThread.start();
            }
            // The dialog is shown whenever a table is not full, even if the thread was already
            // running. Only the first showDialog for this id calls onCreateDialog; later calls
            // reuse the same ProgressDialog.
            showDialog(ID_DIALOG_IMPORT_DATA);
        }
        // - receive preferences
        app_settings.setLanguage("en");
        if(CountriesInfo_DBTA_app_language.isFull(CountriesInfo_Activity.this, dbOpenHelper.getWritableDatabase())){
            CountriesInfo_DBTA_app_language dbta_app_language=new CountriesInfo_DBTA_app_language(getApplicationContext(),dbOpenHelper.getWritableDatabase());
            // - read the default application language
                CountriesInfo_cell_app_language cell_app_language=dbta_app_language.selectFromDefaultLanguage();
                app_settings.setLanguage(cell_app_language.get_language_ext());
        }
        // - filling the information
        tv_app_name.setText(CountriesInfo_gui_text.get_app_name(app_settings.getLanguage()));
        tv_name_11.setText(CountriesInfo_gui_text.get_name_module_find(app_settings.getLanguage()));
        tv_name_12.setText(CountriesInfo_gui_text.get_name_module_country(app_settings.getLanguage()));
        tv_name_13.setText(CountriesInfo_gui_text.get_name_module_region(app_settings.getLanguage()));
        tv_name_21.setText(CountriesInfo_gui_text.get_name_module_ocean(app_settings.getLanguage()));
        tv_name_22.setText(CountriesInfo_gui_text.get_name_module_sea(app_settings.getLanguage()));
        tv_name_23.setText(CountriesInfo_gui_text.get_name_module_language(app_settings.getLanguage()));
        tv_name_31.setText(CountriesInfo_gui_text.get_name_module_currency(app_settings.getLanguage()));
        tv_name_32.setText(CountriesInfo_gui_text.get_name_module_organization(app_settings.getLanguage()));
        tv_name_33.setText(CountriesInfo_gui_text.get_name_module_board(app_settings.getLanguage()));
        // - checking the background image, star and button set default parameters
        CountriesInfo_DBTA_app_preferences dbta_app_preferences =new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
        //check the image background
        CountriesInfo_cell_app_preferences cell_app_preferences =dbta_app_preferences.selectFromDefaultFon();
        if(cell_app_preferences!=null){
            // - a background is already stored, apply it
            app_settings.setFon(cell_app_preferences.get_value_int());
            ll_fon.setBackgroundResource(app_settings.getFon());
        }else{
            // With no stored background, fon_world_europe is written as the default and applied
            // directly, so the next onStart takes the branch above.
            dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
            ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
        }
        //check the star help
        cell_app_preferences =dbta_app_preferences.selectStarHelp();
        if(cell_app_preferences!=null){
            // - continue, the value already contains a value
            if(cell_app_preferences.get_value_int()==0){
                // - set the star
                btn_help.setImageResource(R.drawable.ic_menu_help_star_48);
            }else{
                dbta_app_preferences.insertStarHelpMinus(30);
                btn_help.setImageResource(R.drawable.ic_menu_help_48);
            }
        }else{
            // - not started earlier, enter the value and set the star
            dbta_app_preferences.insertStarHelp(0);
            btn_help.setImageResource(R.drawable.ic_menu_help_star_48);
        }
    }//END onStart()
    // - handling resume
    public void onResume() {
        // Only logs; screen data is refreshed in onStart, which runs before this on every return
        // to the screen.
        super.onResume();
        CountriesInfo_Log.d(this.getClass().getName(), "onResume()");
    }
    // - handling pause
    public void onPause() {
        super.onPause();
        CountriesInfo_Log.d(this.getClass().getName(), "onPause()");
    }
    // - handling Stop
    public void onStop() {
        // Only logs; on return from here the activity passes through onRestart and then onStart.
        super.onStop();
        CountriesInfo_Log.d(this.getClass().getName(), "onStop()");
    }
    //---------------------------------Event processing onDestroy()----------------------------------------------------
    public void onDestroy(){
        super.onDestroy();
        CountriesInfo_Log.d("CountriesInfo_Activity","onDestroy()");
        // STATE drops to 0 before the dialog and database are handled, so code reading it can tell
        // the activity is being destroyed.
        STATE=0;
        // - hide the dialog box copying data into the database, this is implemented for a particular case of
        // - when copying data to a database continues, the user exits the program touch off, thereby closes the database
        if(m_ProgressDialog_import!=null){
            if(m_ProgressDialog_import.isShowing()){
                m_ProgressDialog_import.dismiss();
            }
        } else {
            CountriesInfo_Log.d(this.getClass().getName(), "onDestroy()");
            // Reached only when no import dialog was ever created. After this dbOpenHelper is
            // null, so any later use of it in this instance would throw a NullPointerException.
            dbOpenHelper.close();//close the database
            dbOpenHelper=null;
        }
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();//garbage collection
    }
    // - processing restart
    public void onRestart() {
        // onRestart is followed by onStart, so the import check and the preference reload run
        // again after it.
        super.onRestart();
        CountriesInfo_Log.d(this.getClass().getName(), "onRestart()");
    }
    //===========================================Heirs================================
    // - handler function, for the children
    public CountriesInfo_gui_MainHandler getHandler(){
        // Public so that objects given this activity, such as the import thread built with it, can
        // reach the handler created in onCreate.
        return m_handler;
    }
    // - method to read variable m_ProgressDialog_import
    public ProgressDialog getProgressdialog_import(){
        // Returns null until onCreateDialog has created the import dialog.
        return m_ProgressDialog_import;
    }
    //-------------------------Create dialog----------------------------------------------------------------
    @Override
    protected Dialog onCreateDialog(int id_dialog) {
        // Stays null for any id other than ID_DIALOG_IMPORT_DATA, and showDialog then has no
        // dialog to show.
        Dialog dialog=null;
        switch (id_dialog){
            case ID_DIALOG_IMPORT_DATA:
                // - progress dialog shown while data is imported into the database
                m_ProgressDialog_import = new ProgressDialog(this);
                // Spinner style shows indeterminate progress, so no step count has to be set for
                // the import.
                m_ProgressDialog_import.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog = m_ProgressDialog_import;
                break;
        }
        return dialog;
    }
}//END public class CountriesInfo_Activity extends Activity
