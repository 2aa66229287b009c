/*
 * Shows a swipeable pager of country frames, one frame per country id in the int array carried by
 * the launching intent. onCreate reads the intent extras, opens the database helper, creates one
 * table accessor per country table on its writable database, and wires the top buttons. onStart
 * reads the stored language and background; only when the language differs from the one held in
 * app_settings does UpdateLayout rebuild every frame, the adapter and the top labels. onPause
 * records the current page in bundle_position, so a later rebuild reopens the same page. The left
 * and right buttons step the pager one page at a time, and updateTop writes the page counts into
 * the top bar.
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
import android.widget.ImageView;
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
import me.sory.countriesinfo.db.CountriesInfo_DBTA_capital;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_description;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_ocean;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_pre_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_sea;
import me.sory.countriesinfo.gui.CountriesInfo_gui_CountryFrame;
import me.sory.countriesinfo.gui.CountriesInfo_gui_CountrySamplePagerAdapter;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_country extends Activity {

    // ----------------------------------
    // constant
    public static final String PROTOCOL_LIST_ID = "protocol_list_id";
    public static final String PROTOCOL_POSITION = "protocol_position";
    public static final String PROTOCOL_MAP_DISABLED = "map_disabled";

    // ----------------------------------
    // Data
    public CountriesInfo_DBOpenHelper dbOpenHelper;

    // ----------------------------------
    // бандл
    public int bundle_position = 1;
    public int[] bundle_list_id;
    /**
     * Taken from the intent extras in onCreate; Bundle.getInt gives 0 when the key is absent.
     */
    public int bundle_map_disabled = 0;

    // ----------------------------------
    // UI
    public LinearLayout ll_fon;
    public Button btn_main_country_count_left;
    public TextView tv_main_country_count_center;
    public Button btn_main_country_count_right;
    private ImageButton btn_settings;
    private ImageButton btn_send;
    private ImageButton btn_find;
    public ViewPager viewPager;
    /**
     * Frames in the same order as bundle_list_id; UpdateLayout replaces the list and the adapter
     * as a whole rather than editing them.
     */
    public List<View> pages;
    public CountriesInfo_gui_CountrySamplePagerAdapter pagerAdapter;

    // ----------------------------------
    // app data
    public CountriesInfo_gui_MainSettings app_settings;

    // ----------------------------------
    // country data
    public CountriesInfo_DBTA_main dbta_main;
    public CountriesInfo_DBTA_board dbta_board;
    public CountriesInfo_DBTA_capital dbta_capital;
    public CountriesInfo_DBTA_currency dbta_currency;
    public CountriesInfo_DBTA_description dbta_description;
    public CountriesInfo_DBTA_include_organization dbta_include_organization;
    public CountriesInfo_DBTA_include_region dbta_include_region;
    public CountriesInfo_DBTA_language dbta_language;
    public CountriesInfo_DBTA_name dbta_name;
    public CountriesInfo_DBTA_ocean dbta_ocean;
    public CountriesInfo_DBTA_organization dbta_organization;
    public CountriesInfo_DBTA_pre_region dbta_pre_region;
    public CountriesInfo_DBTA_region dbta_region;
    public CountriesInfo_DBTA_sea dbta_sea;

    // ----------------------------------
    // frame
    public CountriesInfo_gui_CountryFrame frame;
    public View layoutImage;
    public TextView tv_image_title;
    public ImageView img_image;
    public TextView tv_image_text;
    /**
     * These three strings survive recreation through onSaveInstanceState and
     * onRestoreInstanceState, under keys equal to the field names; they start empty.
     */
    public String save_image_title = "";
    public String save_image_dir = "";
    public String save_image_text = "";

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CountriesInfo_Log.d(this.getClass().getName(), "onCreate()");

        this.setContentView(R.layout.main_page);

        ll_fon = (LinearLayout) findViewById(R.id.main_page_0_fon);

        Bundle b;
        // The intent must carry extras, and the id list must be present, because UpdateLayout
        // iterates over bundle_list_id; a missing position key reads as 0, the first page.
        b = getIntent().getExtras();
        bundle_list_id = b.getIntArray(PROTOCOL_LIST_ID);
        bundle_position = b.getInt(PROTOCOL_POSITION);
        bundle_map_disabled = b.getInt(PROTOCOL_MAP_DISABLED);

        /* Создание DB */
        dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());

        /* ТАБЛИЦЫ country */
        dbta_main = new CountriesInfo_DBTA_main(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_board = new CountriesInfo_DBTA_board(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_capital = new CountriesInfo_DBTA_capital(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_currency = new CountriesInfo_DBTA_currency(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_description = new CountriesInfo_DBTA_description(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_include_organization = new CountriesInfo_DBTA_include_organization(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_include_region = new CountriesInfo_DBTA_include_region(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_language = new CountriesInfo_DBTA_language(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_name = new CountriesInfo_DBTA_name(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_organization = new CountriesInfo_DBTA_organization(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_pre_region = new CountriesInfo_DBTA_pre_region(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_region = new CountriesInfo_DBTA_region(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(), dbOpenHelper.getWritableDatabase());

        /* указываем на Кнопки */
        btn_main_country_count_left = (Button) findViewById(R.id.main_page_0_btn_count_left);
        tv_main_country_count_center = (TextView) findViewById(R.id.main_page_0_tv_count_center);
        btn_main_country_count_right = (Button) findViewById(R.id.main_page_0_btn_count_right);
        btn_settings = (ImageButton) findViewById(R.id.main_page_0_btn_settings);
        btn_send = (ImageButton) findViewById(R.id.main_page_0_btn_send);
        btn_find = (ImageButton) findViewById(R.id.main_page_0_btn_find);

        /* назначаем обработчик нажатий для кнопок */
        btn_main_country_count_left.setOnClickListener(oclBtn_left);
        btn_main_country_count_right.setOnClickListener(oclBtn_right);
        btn_settings.setOnClickListener(oclBtn_settings);
        btn_send.setOnClickListener(oclBtn_send);
        btn_find.setOnClickListener(oclBtn_find);

        /* стили на кнопки */
        if (Build.VERSION.SDK_INT > 13) {
            btn_settings.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.states_button_left_round_v4));
            btn_send.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.states_button_rect_v4));
            btn_find.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.states_button_right_round_v4));
        }

        /* scrolling pagerAdapter */
        viewPager = (ViewPager) findViewById(R.id.main_page_0_pager);

        // Данные о приложении
        app_settings = new CountriesInfo_gui_MainSettings();

    }


    /* ******************************************************************** */
    /*								OnPause								    */

    @Override
    public void onPause() {
        super.onPause();

        CountriesInfo_Log.d(this.getClass().getName(), "onPause()");

        /* запоминаем текущую страницу */
        bundle_position = viewPager.getCurrentItem();
    }


    /* ******************************************************************** */
    /*								OnStart								    */

    @Override
    public void onStart() {
        super.onStart();

        CountriesInfo_Log.d(this.getClass().getName(), "onStart()");

        // The accessor is created on every start, so a language stored while another activity was
        // in front is read when this one comes back.
        CountriesInfo_DBTA_app_language dbta_app_language;
        dbta_app_language =
                new CountriesInfo_DBTA_app_language(getApplicationContext(),
                        dbOpenHelper.getWritableDatabase());

        // Язык
        CountriesInfo_cell_app_language cell_app_language;
        cell_app_language = dbta_app_language.selectFromDefaultLanguage();
        // The rebuild runs only on a mismatch: the stored language is copied into app_settings
        // first, so the new frames and the top label are produced in that language; when the two
        // match, the existing pages are kept untouched.
        if (!app_settings.getLanguage().equals(cell_app_language.get_language_ext())) {
            app_settings.setLanguage(cell_app_language.get_language_ext());
            UpdateLayout();
        }

        // настройки приложения
        CountriesInfo_DBTA_app_preferences dbta_app_preferences;
        dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());

        CountriesInfo_cell_app_preferences cell_fon;
        cell_fon = dbta_app_preferences.selectFromDefaultFon();
        // Null means no background has been stored yet; the else branch stores the default
        // drawable and shows it, but leaves app_settings' background unchanged.
        if (cell_fon != null) {
            app_settings.setFon(cell_fon.get_value_int());
            ll_fon.setBackgroundResource(app_settings.getFon());
        } else {
            dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
            ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
        }
    }


    /* ******************************************************************** */
    /*								OnResume								*/

    @Override
    public void onResume() {
        super.onResume();

        CountriesInfo_Log.d(this.getClass().getName(), "onResume()");
    }


    /* ******************************************************************** */
    /*								OnStop								    */

    @Override
    public void onStop() {
        super.onStop();

        CountriesInfo_Log.d(this.getClass().getName(), "onStop()");
    }


    /* ******************************************************************** */
    /*								OnRestart								*/

    @Override
    public void onRestart() {
        super.onRestart();

        CountriesInfo_Log.d(this.getClass().getName(), "onRestart()");
    }


    /* ******************************************************************** */
    /*								OnDestroy								*/

    @Override
    public void onDestroy() {
        super.onDestroy();

        CountriesInfo_Log.d(this.getClass().getName(), "onDestroy()");

        /* Закрываем сессию с DB */
        dbOpenHelper.close();
        dbOpenHelper = null;
        System.gc();
    }


    /* ******************************************************************** */
    /*								SaveState								*/
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Only the three image strings are saved; the page index is not saved in this bundle.
        savedInstanceState.putString("save_image_title", save_image_title);
        savedInstanceState.putString("save_image_dir", save_image_dir);
        savedInstanceState.putString("save_image_text", save_image_text);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        save_image_title = savedInstanceState.getString("save_image_title");
        save_image_dir = savedInstanceState.getString("save_image_dir");
        save_image_text = savedInstanceState.getString("save_image_text");
    }


    /* ******************************************************************** */
    /*								OCLs								*/

    View.OnClickListener oclBtn_settings = new View.OnClickListener() {
        // нажали на кнопку - вызвать настройки
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_country.this, CountriesInfo_Activity_preference.class);
            startActivity(intent);
        }
    };

    View.OnClickListener oclBtn_send = new View.OnClickListener() {
        public void onClick(View v) {
            // Shares plain text; the subject, body and chooser title all come from
            // CountriesInfo_gui_text in the language currently held by app_settings.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSub = CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage());
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
            String shareBody = CountriesInfo_gui_text.get_send_text(app_settings.getLanguage());
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent,
                    CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
        }
    };

    View.OnClickListener oclBtn_find = new View.OnClickListener() {
        // нажали на кнопку - вызвать окно "о программе"
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_country.this, CountriesInfo_Activity_about.class);
            startActivity(intent);
        }
    };

    View.OnClickListener oclBtn_left = new View.OnClickListener() {
        // нажали на кнопку
        @Override
        public void onClick(View v) {
            int num = viewPager.getCurrentItem();
            // Moves one page back; on the first page (index 0) the click does nothing.
            if (num > 0)
                viewPager.setCurrentItem(num - 1);
        }
    };

    View.OnClickListener oclBtn_right = new View.OnClickListener() {
        // нажали на кнопку
        @Override
        public void onClick(View v) {
            int num = viewPager.getCurrentItem();
            // Moves one page forward, stopping at index getCount() - 1; it reads pagerAdapter,
            // which exists only after UpdateLayout has run.
            if (num < pagerAdapter.getCount() - 1)
                viewPager.setCurrentItem(num + 1);
        }
    };


    /* ******************************************************************** */
    /*								Data								*/

    public void UpdateLayout() {
        // Builds one CountriesInfo_gui_CountryFrame per id, each given this activity and its id,
        // then swaps in a new adapter over the list, restores bundle_position and refreshes the
        // top labels.
        pages = new ArrayList<View>();

        for (int i = 0; i < bundle_list_id.length; i++) {
            frame = new CountriesInfo_gui_CountryFrame(this, bundle_list_id[i]);
            pages.add(frame);
        }

        pagerAdapter = new CountriesInfo_gui_CountrySamplePagerAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setCurrentItem(bundle_position);

        updateTop();
    }

    /* обновление кнопок сверху */
    public void updateTop() {
        // The left label shows how many pages come before the current one and the right label how
        // many come after it; for 10 pages with item 3 current, left reads " < 3", right reads "6
        // > " (10 - 3 - 1), and the centre shows the localized total label followed by ": 10".
        int num = viewPager.getCurrentItem();
        btn_main_country_count_left.setText(" < " + num);
        tv_main_country_count_center.setText(CountriesInfo_gui_text
                .get_main_country_top_total_pages(app_settings.getLanguage())
                + ": " + pagerAdapter.getCount());
        btn_main_country_count_right.setText((pagerAdapter.getCount() - num - 1) + " > ");
    }


    /* ******************************************************************** */
    /*							    	Dialog	    						*/

    protected Dialog onCreateDialog(int id_dialog) {
        // No dialogs are built; every id gets null.
        return null;
    }


}
