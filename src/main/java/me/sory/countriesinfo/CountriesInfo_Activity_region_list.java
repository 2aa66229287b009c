/*
 * Shows the list of regions, read through the SQLite helper classes, ordered by a sort choice
 * stored in the app preferences table. onCreate wires up the views and buttons, opens the database
 * helper and loads the saved sort order. onStart reloads the default language and background from
 * the database, and rebuilds the list when the language differs from the one held in app_settings.
 * The sort button opens a single-choice dialog; confirming a new choice stores it and rebuilds the
 * list. The helper must stay open from onCreate until onDestroy, because every method here reaches
 * the database through it.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.cell.CountriesInfo_cell_region;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_region;
import me.sory.countriesinfo.gui.CountriesInfo_gui_RegionLayout;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_region_list extends Activity{

    public static final int ID_DIALOG_IMAGE = 1;
    public static final int ID_DIALOG_HELP = 2;

    /**
     * Separate dialog ids for each language, because showDialog creates a managed dialog once per
     * id and reuses it. Labels fixed at creation in one language are therefore never shown after
     * the language switches.
     */
    private static final int IDD_DIALOG_SORT_EN = 3;
    private static final int IDD_DIALOG_SORT_RU = 4;

    public LinearLayout ll_fon;
    public TextView tv_main_country_count_center;
    public LinearLayout m_list_layout;

    public CountriesInfo_DBOpenHelper dbOpenHelper;
    public CountriesInfo_DBTA_region dbta_region;

    public CountriesInfo_gui_RegionLayout layout;
    public CountriesInfo_gui_MainSettings app_settings;

    /**
     * Committed sort order: 0 is the count-descending query, 1 is the count-ascending query, 2 is
     * alphabet ascending and 3 is alphabet descending. Any other value falls back to the order for
     * 0. It is also the checked row in the sort dialog, so the row order of
     * get_type_sort_region_list must match these numbers.
     */
    private int sort_order = 0;
    /**
     * Pending choice while the sort dialog is open; it is copied to sort_order only when OK is
     * pressed.
     */
    private int new_sort_order = 0;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CountriesInfo_Log.d(getClass().getName(), "onCreate()");

        setContentView(R.layout.main_page_list);


        ll_fon = (LinearLayout)findViewById(R.id.main_page_list_0_fon);

        // The one helper for this activity; every DBTA object here shares its writable database,
        // and onDestroy closes it.
        this.dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());

        this.dbta_region = new CountriesInfo_DBTA_region(getApplicationContext(), this.dbOpenHelper.getWritableDatabase());

        this.btn_settings = (ImageButton) findViewById(R.id.main_page_list_0_btn_settings);
        this.btn_sort = (ImageButton) findViewById(R.id.main_page_list_0_btn_sort);
        this.btn_send = (ImageButton) findViewById(R.id.main_page_list_0_btn_send);
        this.btn_find = (ImageButton) findViewById(R.id.main_page_list_0_btn_find);

        this.tv_main_country_count_center = (TextView)this.findViewById(R.id.main_page_list_0_tv_count_center);

        this.btn_settings.setOnClickListener(oclBtn_settings);
        this.btn_sort.setOnClickListener(oclBtn_sort);
        this.btn_send.setOnClickListener(oclBtn_send);
        this.btn_find.setOnClickListener(oclBtn_find);

        // On API level 14 and above, the four buttons get the segmented backgrounds: rounded on
        // the left, rectangular in the middle, rounded on the right.
        if (Build.VERSION.SDK_INT > 13) {
            this.btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
            this.btn_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
            this.btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
            this.btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
        }

        this.m_list_layout = (LinearLayout)this.findViewById(R.id.main_page_list_0_layout_center_vertical);

        // Holds the language and background for this screen; onStart compares its language with
        // the database default.
        this.app_settings = new CountriesInfo_gui_MainSettings();


        CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(this.dbOpenHelper.getWritableDatabase());
        CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectSortRegion();
        // With no stored row, both orders stay 0, so a first run shows the count-descending list.
        if (cell_app_preferences != null) {
            this.sort_order = cell_app_preferences.get_value_int();
            this.new_sort_order = this.sort_order;
        }

    }

    /**
     * Picks the builder for sort_order. For example, 2 builds the alphabet-ascending list, and 7
     * matches no branch and builds the count-descending list.
     */
    public void UpdateLayout(){
        if(this.sort_order==0)
            this.UpdateLayoutSortCountCountryDescending();
        else if(this.sort_order==1)
            this.UpdateLayoutSortCountCountryAscending();
        else if(this.sort_order==2)
            this.UpdateLayoutSortAlphabetAscending();
        else if(this.sort_order==3)
            this.UpdateLayoutSortAlphabetDescending();
        else
            this.UpdateLayoutSortCountCountryDescending();
    }

    /**
     * Builder for sort_order 0, using the descending query on the include-region table in the
     * current language. Each of the four builders removes all old views first, so m_list_layout
     * holds only the new region layout, and replaces the layout field with it.
     */
    public void UpdateLayoutSortCountCountryDescending(){
        //create object what manager data
        CountriesInfo_DBTA_include_region dbta_include_region = new CountriesInfo_DBTA_include_region(getApplicationContext(), this.dbOpenHelper.getWritableDatabase());

        // read the regions grouped from the included regions
        CountriesInfo_cell_region[] cell_region;
        cell_region = dbta_include_region.selectRegionGroupFromIncludeRegion_desc(this.app_settings.getLanguage());

        // create custom layout
        this.m_list_layout.removeAllViews();
        // The region layout gets the writable database and the shared app_settings, so it uses the
        // same language as this screen.
        this.layout = new CountriesInfo_gui_RegionLayout(getApplicationContext(), cell_region, dbOpenHelper.getWritableDatabase(), this.app_settings);
        this.m_list_layout.addView(layout);

        // change of the letters on the top panel
        tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Region_List(this.app_settings.getLanguage()) + " <font color=gray>(" + cell_region.length + ")</font>"));
    }

    /**
     * Builder for sort_order 1; it is the same as the count-descending builder apart from the
     * ascending query.
     */
    public void UpdateLayoutSortCountCountryAscending(){
        //create object what manager data
        CountriesInfo_DBTA_include_region dbta_include_region = new CountriesInfo_DBTA_include_region(getApplicationContext(), this.dbOpenHelper.getWritableDatabase());

        // read the regions grouped from the included regions
        CountriesInfo_cell_region[] cell_region;
        cell_region = dbta_include_region.selectRegionGroupFromIncludeRegion_asc(this.app_settings.getLanguage());

        // create custom layout
        this.m_list_layout.removeAllViews();
        this.layout = new CountriesInfo_gui_RegionLayout(getApplicationContext(), cell_region, dbOpenHelper.getWritableDatabase(), this.app_settings);
        this.m_list_layout.addView(layout);

        // change of the letters on the top panel
        tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Region_List(this.app_settings.getLanguage()) + " <font color=gray>(" + cell_region.length + ")</font>"));
    }

    /**
     * Builder for sort_order 2; it reads the region table in alphabet order through a local DBTA
     * object rather than the include-region table.
     */
    public void UpdateLayoutSortAlphabetAscending(){
        //create object what manager data
        CountriesInfo_DBTA_region dbta_region = new CountriesInfo_DBTA_region(getApplicationContext(), this.dbOpenHelper.getWritableDatabase());

        // read the regions
        CountriesInfo_cell_region[] cell_region;
        cell_region = dbta_region.select_alphabet_asc(this.app_settings.getLanguage());

        // create custom layout
        this.m_list_layout.removeAllViews();
        this.layout = new CountriesInfo_gui_RegionLayout(getApplicationContext(), cell_region, dbOpenHelper.getWritableDatabase(), this.app_settings);
        this.m_list_layout.addView(layout);

        // change of the letters on the top panel
        tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Region_List(this.app_settings.getLanguage()) + " <font color=gray>(" + cell_region.length + ")</font>"));
    }

    /**
     * Builder for sort_order 3; it is the same as the alphabet-ascending builder with the
     * descending query.
     */
    public void UpdateLayoutSortAlphabetDescending(){
        //create object what manager data
        CountriesInfo_DBTA_region dbta_region = new CountriesInfo_DBTA_region(getApplicationContext(), this.dbOpenHelper.getWritableDatabase());

        // read the regions
        CountriesInfo_cell_region[] cell_region;
        cell_region = dbta_region.select_alphabet_desc(this.app_settings.getLanguage());

        // create custom layout
        this.m_list_layout.removeAllViews();
        this.layout = new CountriesInfo_gui_RegionLayout(getApplicationContext(), cell_region, dbOpenHelper.getWritableDatabase(), this.app_settings);
        this.m_list_layout.addView(layout);

        // change of the letters on the top panel
        tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Region_List(this.app_settings.getLanguage()) + " <font color=gray>(" + cell_region.length + ")</font>"));
    }

    /**
     * Runs after onCreate and again each time the screen comes back from another activity, such as
     * the preference screen. Language or background changes made there therefore take effect here.
     */
    @Override
    public void onStart(){
        super.onStart();

        CountriesInfo_Log.d(getClass().getName(), "onStart()");

        //if local language was changed
        //update layout

        CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(getApplicationContext(), this.dbOpenHelper.getWritableDatabase());
        CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
        // The list is rebuilt only when the stored default language differs from the one in
        // app_settings. The new language is set first, so the builders read it.
        if(this.app_settings.getLanguage().equals(cell_app_language.get_language_ext())==false){
            this.app_settings.setLanguage(cell_app_language.get_language_ext());
            this.UpdateLayout();
        }

        // Called on the current region layout at each start.
        this.layout.NotTouch();

        //read settings at table app_preferences
        CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(this.dbOpenHelper.getWritableDatabase());
        // The stored value is a drawable resource id that is applied directly as the background.
        CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
        if(cell_app_preferences!=null){
            this.app_settings.setFon(cell_app_preferences.get_value_int());
            ll_fon.setBackgroundResource(this.app_settings.getFon());
        }
        else{
            // With no stored background, the Europe background is saved and shown, so later starts
            // find a row and take the branch above.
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
    public void onRestart(){
        super.onRestart();

        CountriesInfo_Log.d(getClass().getName(), "onRestart()");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        CountriesInfo_Log.d(getClass().getName(), "onDestroy()");

        // After the helper is closed and cleared, no method here may use dbOpenHelper.
        this.dbOpenHelper.close();
        this.dbOpenHelper = null;

        // Only a request to the runtime to collect garbage.
        System.gc();

    }

    private ImageButton btn_settings;
    /**
     * Opens the preference activity. Returning from it runs onStart again, which rereads the
     * language and background.
     */
    View.OnClickListener oclBtn_settings = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_region_list.this, CountriesInfo_Activity_preference.class);
            CountriesInfo_Activity_region_list.this.startActivity(intent);
        }

    };


    private ImageButton btn_send;
    /**
     * Shares a localized plain-text subject and body. createChooser lets the user pick the
     * receiving app, with a localized chooser title.
     */
    View.OnClickListener oclBtn_send = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(CountriesInfo_Activity_region_list.this.app_settings.getLanguage()));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(CountriesInfo_Activity_region_list.this.app_settings.getLanguage()));
            startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(CountriesInfo_Activity_region_list.this.app_settings.getLanguage())));
        }

    };


    private ImageButton btn_find;
    /**
     * Opens CountriesInfo_Activity_about.
     */
    View.OnClickListener oclBtn_find = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_region_list.this, CountriesInfo_Activity_about.class);
            CountriesInfo_Activity_region_list.this.startActivity(intent);
        }

    };


    private ImageButton btn_sort;
    /**
     * Chooses the dialog id by language: "ru" uses the Russian id, and every other language,
     * including "en", uses the English id.
     */
    View.OnClickListener oclBtn_sort = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            if(CountriesInfo_Activity_region_list.this.app_settings.getLanguage().equals("en")){
                showDialog(IDD_DIALOG_SORT_EN);
            }
            else if(CountriesInfo_Activity_region_list.this.app_settings.getLanguage().equals("ru")){
                showDialog(IDD_DIALOG_SORT_RU);
            }
            else{
                showDialog(IDD_DIALOG_SORT_EN);
            }
        }

    };



    @Override
    protected Dialog onCreateDialog(final int id_dialog) {
        AlertDialog dialog = null;

        final CharSequence[] items_ru;
        final CharSequence[] items_en;

        switch (id_dialog) {

            case IDD_DIALOG_SORT_RU:

                items_ru = CountriesInfo_gui_text.get_type_sort_region_list(this.app_settings.getLanguage());

                AlertDialog.Builder builder_ru = new AlertDialog.Builder(this);

                builder_ru.setTitle(CountriesInfo_gui_text.get_order_by(this.app_settings.getLanguage()));
                builder_ru.setSingleChoiceItems(items_ru, sort_order, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // A tap only records the pending choice; nothing is stored until OK.
                        new_sort_order = item;
                    }
                });

                builder_ru.setPositiveButton(CountriesInfo_gui_text.get_ok(this.app_settings.getLanguage()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                                // Acts only when the choice changed. For example, picking row 3
                                // while sort_order is 0 stores 3 and builds the
                                // alphabet-descending list, while picking the current row does
                                // nothing.
                                if(new_sort_order!=sort_order){
                                    sort_order = new_sort_order;

                                    //write in database this value
                                    CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(CountriesInfo_Activity_region_list.this.dbOpenHelper.getWritableDatabase());
                                    // Writes the value that onCreate later reads back through
                                    // selectSortRegion.
                                    dbta_app_preferences.insertSortRegion(sort_order);

                                    UpdateLayout();

                                }
                            }
                        });

                // Cancel puts new_sort_order and the checked row back to sort_order.
                builder_ru.setNegativeButton(CountriesInfo_gui_text.get_cancel(this.app_settings.getLanguage()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                new_sort_order = sort_order;
                                ((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
                                // With the dialog not cancelable, this button and OK are the only
                                // ways to close it, so new_sort_order cannot be left out of step
                                // with the checked row.
                                dialog.cancel();
                            }
                        });

                // Blocks back-press and outside-touch dismissal, which would skip the reset done
                // by the Cancel button.
                builder_ru.setCancelable(false);
                dialog = builder_ru.create();

                break;

            case IDD_DIALOG_SORT_EN:

                // Same structure as the Russian case; only the dialog id differs.
                items_en = CountriesInfo_gui_text.get_type_sort_region_list(this.app_settings.getLanguage());

                AlertDialog.Builder builder_en = new AlertDialog.Builder(this);

                builder_en.setTitle(CountriesInfo_gui_text.get_order_by(this.app_settings.getLanguage()));
                builder_en.setSingleChoiceItems(items_en, sort_order, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        new_sort_order = item;
                    }
                });

                builder_en.setPositiveButton(CountriesInfo_gui_text.get_ok(this.app_settings.getLanguage()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                                // As in the Russian case, the order is stored and the list rebuilt
                                // only when the choice differs from the committed one.
                                if(new_sort_order!=sort_order){
                                    sort_order = new_sort_order;

                                    //write in database this value
                                    CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(CountriesInfo_Activity_region_list.this.dbOpenHelper.getWritableDatabase());
                                    dbta_app_preferences.insertSortRegion(sort_order);

                                    UpdateLayout();

                                }
                            }
                        });

                builder_en.setNegativeButton(CountriesInfo_gui_text.get_cancel(this.app_settings.getLanguage()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // The dialog is reused on the next showDialog, so the row is reset
                                // to sort_order. It then reopens showing the committed choice
                                // rather than the abandoned one.
                                new_sort_order = sort_order;
                                ((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
                                dialog.cancel();
                            }
                        });

                builder_en.setCancelable(false);
                dialog = builder_en.create();

                break;

            default:
                // Any other id gets no dialog from this method.
                dialog = null;
        }
        return dialog;
    }


}
