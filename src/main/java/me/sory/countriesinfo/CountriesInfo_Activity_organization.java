/*
 * Shows a swipeable pager with one page per id from the int array passed in the launching intent,
 * and opens it at the passed position. onCreate reads those extras, opens the table accessors on
 * one writable database, and wires the toolbar and arrow buttons. onStart then loads the stored
 * language and background. It rebuilds the pages through UpdateLayout only when the stored
 * language differs from the current setting. updateTop and the right arrow rely on the adapter
 * that UpdateLayout creates, and onPause keeps the current page in bundle_position so the next
 * rebuild reopens it.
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
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_organization;
import me.sory.countriesinfo.gui.CountriesInfo_gui_OrganizationFrame;
import me.sory.countriesinfo.gui.CountriesInfo_gui_OrganizationSamplePagerAdapter;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_organization extends Activity
{

    // ************************************************PROTOCOL: init
    public static final String PROTOCOL_LIST_ID = "protocol_list_id";

    /**
     * Extras key for the index of the page shown first; it is read with getInt, which yields 0
     * when the key is absent.
     */
    public static final String PROTOCOL_POSITION = "protocol_position";

    public static final String PROTOCOL_WHERE = "protocol_where";

    public static final int ID_DIALOG_HELP = 1;
    // ************************************************layout: gui to activity
    public LinearLayout ll_fon;

    private ImageButton btn_settings;

    private ImageButton btn_send;

    private ImageButton btn_find;

    public Button btn_main_country_count_left;

    public TextView tv_main_country_count_center;

    public Button btn_main_country_count_right;

    public ViewPager viewPager;

    // ************************************************layout: dialog
    public View layoutImage;
    // ************************************************variables: init
    public int[] bundle_list_id;

    /**
     * Starts at 1, but onCreate overwrites it with the intent extra, and onPause later replaces it
     * with the pager's current index.
     */
    public int bundle_position = 1;
    // ************************************************variables: pager
    public CountriesInfo_gui_OrganizationSamplePagerAdapter pagerAdapter;

    /**
     * Filled by UpdateLayout in the order of bundle_list_id, so page index i corresponds to
     * bundle_list_id[i].
     */
    public List<View> pages;

    /**
     * Holds only the frame created last by UpdateLayout; every page is kept in pages.
     */
    public CountriesInfo_gui_OrganizationFrame frame;

    // ************************************************database
    public CountriesInfo_DBOpenHelper dbOpenHelper;

    public CountriesInfo_DBTA_main dbta_main;

    public CountriesInfo_DBTA_name dbta_name;

    public CountriesInfo_DBTA_organization dbta_organization;

    public CountriesInfo_DBTA_include_organization dbta_include_organization;

    // ************************************************onCreate
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        CountriesInfo_Log.d(getClass().getName(), "onCreate()");
        setContentView(R.layout.main_page);

        this.ll_fon = (LinearLayout)findViewById(R.id.main_page_0_fon);

        // init variables
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because both values are read without a null
        // check on the Bundle.
        this.bundle_list_id = extras.getIntArray(PROTOCOL_LIST_ID);
        this.bundle_position = extras.getInt(PROTOCOL_POSITION);

        // init database
        dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());
        // All four table accessors share the database from the one helper, which onDestroy closes.
        dbta_main = new CountriesInfo_DBTA_main(getApplicationContext(),
                dbOpenHelper.getWritableDatabase());
        dbta_include_organization = new CountriesInfo_DBTA_include_organization(
                getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_name = new CountriesInfo_DBTA_name(getApplicationContext(),
                dbOpenHelper.getWritableDatabase());
        dbta_organization = new CountriesInfo_DBTA_organization(
                getApplicationContext(), dbOpenHelper.getWritableDatabase());

        // init buttons
        btn_main_country_count_left = (Button)findViewById(R.id.main_page_0_btn_count_left);
        tv_main_country_count_center = (TextView)findViewById(R.id.main_page_0_tv_count_center);
        btn_main_country_count_right = (Button)findViewById(R.id.main_page_0_btn_count_right);

        btn_main_country_count_left.setOnClickListener(oclBtn_left);
        btn_main_country_count_right.setOnClickListener(oclBtn_right);

        this.btn_settings = (ImageButton)findViewById(R.id.main_page_0_btn_settings);
        this.btn_send = (ImageButton)findViewById(R.id.main_page_0_btn_send);
        this.btn_find = (ImageButton)findViewById(R.id.main_page_0_btn_find);

        btn_settings.setOnClickListener(oclBtn_settings);
        btn_send.setOnClickListener(oclBtn_send);
        btn_find.setOnClickListener(oclBtn_find);

        // Above API level 13 the three toolbar buttons get the left-round, rect and right-round
        // state drawables; on older levels the layout's own backgrounds stay.
        if (Build.VERSION.SDK_INT > 13) {
            this.btn_settings.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.states_button_left_round_v4));
            this.btn_send.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.states_button_rect_v4));
            this.btn_find.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.states_button_right_round_v4));

        }
        // init pager
        viewPager = (ViewPager)findViewById(R.id.main_page_0_pager);

        // init settings
        this.app_settings = new CountriesInfo_gui_MainSettings();

    }

    // ************************************************layout: pagers
    public void UpdateLayout()
    {
        // pages
        pages = new ArrayList<View>();
        // Builds one frame per id; an empty array gives an adapter with zero pages, and the
        // counters then show 0 in total.
        for (int i = 0; i < bundle_list_id.length; i++) {
            frame = new CountriesInfo_gui_OrganizationFrame(this,
                    bundle_list_id[i]);
            pages.add(frame);
        }

        pagerAdapter = new CountriesInfo_gui_OrganizationSamplePagerAdapter(
                this, pages);
        viewPager.setAdapter(pagerAdapter);
        // Reopens the page index that came from the intent or was saved by the last onPause.
        viewPager.setCurrentItem(bundle_position);

        // update top
        updateTop();
    }

    /**
     * Dereferences pagerAdapter, so it may only run after UpdateLayout has created the adapter.
     */
    public void updateTop()
    {
        // update top
        int position = viewPager.getCurrentItem();
        // The left button shows how many pages lie before the current one; at position 2 it reads
        // " < 2".
        this.btn_main_country_count_left.setText(" < " + position);
        // The centre label is the "total pages" text in the current language, then a colon and the
        // page count, for example the label followed by ": 5".
        this.tv_main_country_count_center
                .setText(CountriesInfo_gui_text
                        .get_main_country_top_total_pages(app_settings
                                .getLanguage())
                        + ": "
                        + pagerAdapter.getCount());

        // Counts the pages after the current one: with 5 pages at position 2 that is 5 - 2 - 1 =
        // 2, shown as "2 > ".
        this.btn_main_country_count_right.setText((pagerAdapter.getCount() - position - 1)
                + " > ");

    }

    @Override
    public void onStart()
    {
        // Runs on every start, including the return from the preference screen, so a changed
        // language or background is applied here.
        super.onStart();
        CountriesInfo_Log.d(getClass().getName(), "onStart()");

        // settings: from database
        // read language
        CountriesInfo_DBTA_app_language db_default_language = new CountriesInfo_DBTA_app_language(
                this.getApplicationContext(),
                dbOpenHelper.getWritableDatabase());
        CountriesInfo_cell_app_language default_language = db_default_language
                .selectFromDefaultLanguage();
        // The pager is rebuilt only when the stored language differs from the one in app_settings,
        // so a language change made elsewhere takes effect when this screen becomes visible again.
        if (!app_settings.getLanguage().equals(
                default_language.get_language_ext())) {
            // change language
            app_settings.setLanguage(default_language.get_language_ext());
            // redraw text
            UpdateLayout();

        }
        // fon
        // read fon
        CountriesInfo_DBTA_app_preferences db_default_fon = new CountriesInfo_DBTA_app_preferences(
                dbOpenHelper.getWritableDatabase());
        CountriesInfo_cell_app_preferences default_fon = db_default_fon
                .selectFromDefaultFon();
        // When no background preference is stored, the default is written first, so later starts
        // take the branch that reads it back.
        if (default_fon != null) {
            // The stored int is passed straight to setBackgroundResource as a drawable resource
            // id.
            app_settings.setFon(default_fon.get_value_int());
            this.ll_fon.setBackgroundResource(app_settings.getFon());
        }
        else {
            db_default_fon
                    .insertDefaultFon(R.drawable.fon_world_europe);
            this.ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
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
        // Saving the index here lets UpdateLayout reopen the same page when onStart rebuilds after
        // a language change.
        super.onPause();
        CountriesInfo_Log.d(getClass().getName(), "onPause()");
        // save last position
        bundle_position = viewPager.getCurrentItem();

    }

    @Override
    public void onStop()
    {
        super.onStop();
        CountriesInfo_Log.d(getClass().getName(), "onStop()");

    }

    @Override
    public void onRestart()
    {
        super.onRestart();
        CountriesInfo_Log.d(getClass().getName(), "onRestart()");

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
        // Closing the helper ends the database shared by the four accessors, so none of them may
        // be used after this point.
        dbOpenHelper.close();
        dbOpenHelper = null;
        System.gc();
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        return null;
    }

    // ************************************************app settings
    public CountriesInfo_gui_MainSettings app_settings;

    // ************************************************listener
    View.OnClickListener oclBtn_settings = new View.OnClickListener() {

        // Opens the preference screen; when the user comes back, onStart applies any new language
        // or background.
        public void onClick(View v)
        {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_organization.this,
                    CountriesInfo_Activity_preference.class);
            startActivity(intent);
        }
    };

    View.OnClickListener oclBtn_send = new View.OnClickListener() {

        public void onClick(View v)
        {
            // Shares a plain-text subject and body in the current language through the system
            // chooser, whose title is also taken in that language.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                    CountriesInfo_gui_text.get_send_subject(app_settings
                            .getLanguage()));
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    CountriesInfo_gui_text.get_send_text(app_settings
                            .getLanguage()));
            startActivity(Intent.createChooser(sharingIntent,
                    CountriesInfo_gui_text.get_send_name(app_settings
                            .getLanguage())));
        }
    };

    View.OnClickListener oclBtn_find = new View.OnClickListener() {

        public void onClick(View v)
        {
            // Starts CountriesInfo_Activity_about.
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_organization.this,
                    CountriesInfo_Activity_about.class);
            startActivity(intent);
        }
    };

    View.OnClickListener oclBtn_left = new View.OnClickListener() {

        public void onClick(View v)
        {
            int position = viewPager.getCurrentItem();
            // Stops at the first page; at position 0 the click does nothing.
            if (position > 0) {
                viewPager.setCurrentItem(position - 1);
            }

        }
    };

    View.OnClickListener oclBtn_right = new View.OnClickListener() {

        public void onClick(View v)
        {
            int position = viewPager.getCurrentItem();
            // Stops at the last page, count - 1. This needs pagerAdapter, so UpdateLayout must
            // already have run.
            if (position < pagerAdapter.getCount() - 1) {
                viewPager.setCurrentItem(position + 1);
            }
        }
    };

}
