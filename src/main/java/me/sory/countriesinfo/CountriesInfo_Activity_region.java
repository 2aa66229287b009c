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
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_region;
import me.sory.countriesinfo.gui.CountriesInfo_gui_RegionFrame;
import me.sory.countriesinfo.gui.CountriesInfo_gui_RegionSamplePagerAdapter;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

/**
 * @category ActivityClass
 * @see Activity
 *      <p>
 *      <b>setContentView will get</b><br/>
 * 
 *      <li>R.id.main_page_0_fon</li>
 *      <li>R.id.main_page_0_btn_count_left</li>
 *      <li>R.id.main_page_0_tv_count_center</li>
 *      <li>R.id.main_page_0_btn_count_right</li>
 *      <li>R.id.main_page_0_btn_settings</li>
 *      <li>R.id.main_page_0_btn_send</li>
 *      <li>R.id.main_page_0_btn_find</li>
 *      <li>R.id.main_page_0_pager</li>
 *      </p>
 */
public class CountriesInfo_Activity_region extends Activity {

	// ****************************************************************************
	/** Mean transmitting name in bundle */
	public static final String PROTOCOL_LIST_ID = "protocol_list_id";
	/** Mean transmitting name in bundle */
	public static final String PROTOCOL_POSITION = "protocol_position";

	// ****************************************************************************
	/** Save value BUNDLE data */
	public int[] bundle_list_id;
	/** Position for setCurrentItem(position) */
	public int bundle_position = 1;

	// ****************************************************************************
	/** Background of application */
	public LinearLayout ll_fon;

	// ****************************************************************************
	/** Dynamic link on view. Top layout display information */
	public Button btn_main_country_count_left;
	/** Dynamic link on view. Top layout display information */
	public TextView tv_main_country_count_center;
	/** Dynamic link on view. Top layout display information */
	public Button btn_main_country_count_right;
	/** Dynamic link on view. Transition in Activity preferences */
	private ImageButton btn_settings;
	/** Dynamic link on view. Open window to send app by many ways */
	private ImageButton btn_send;
	/** Dynamic link on view. Open about app Activity */
	private ImageButton btn_find;

	// ****************************************************************************
	/** View pager control for view layout */
	public ViewPager viewPager;
	public View layoutImage;
	/** Pages view */
	public List<View> pages;
	/** GUI класс хранения полей */
	public CountriesInfo_gui_RegionFrame frame;
	/** Pager adapter for upper samples */
	public CountriesInfo_gui_RegionSamplePagerAdapter pagerAdapter;
	public CountriesInfo_gui_MainSettings app_settings;
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	public CountriesInfo_DBTA_main dbta_main;
	public CountriesInfo_DBTA_include_region dbta_include_region;
	public CountriesInfo_DBTA_name dbta_name;
	public CountriesInfo_DBTA_region dbta_region;

	public static final int ID_DIALOG_HELP = 1;

	// ****************************************************************************
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		CountriesInfo_Log.d(getClass().getName(), "onCreate()");

		this.setContentView(R.layout.main_page);
		ll_fon = (LinearLayout) findViewById(R.id.main_page_0_fon);

		/***************************************************************** 1. variables default */
		/** Get extras from Intent */
		Bundle extras = getIntent().getExtras();
		// Both extras are required: getExtras() and the id array are dereferenced with no null
		// check, so starting this activity without them fails here or in UpdateLayout.
		bundle_list_id = extras.getIntArray(PROTOCOL_LIST_ID);
		// Position is an index into bundle_list_id, so it should lie between 0 and length - 1;
		// ViewPager clamps values outside that range.
		bundle_position = extras.getInt(PROTOCOL_POSITION);

		/****************************************************************** 2.1 Create class DB&TableAdapter */
		dbOpenHelper = new CountriesInfo_DBOpenHelper(this.getApplicationContext());
		// All table adapters share the one writable database from dbOpenHelper, which is closed in
		// onDestroy.
		dbta_main = new CountriesInfo_DBTA_main(this.getApplicationContext(), dbOpenHelper.getWritableDatabase());
		dbta_include_region = new CountriesInfo_DBTA_include_region(this.getApplicationContext(), dbOpenHelper
				.getWritableDatabase());
		dbta_name = new CountriesInfo_DBTA_name(this.getApplicationContext(), dbOpenHelper.getWritableDatabase());
		dbta_region = new CountriesInfo_DBTA_region(this.getApplicationContext(), dbOpenHelper.getWritableDatabase());
		/****************************************************************** 2.2 get view link counts_top */
		btn_main_country_count_left = (Button) findViewById(R.id.main_page_0_btn_count_left);
		tv_main_country_count_center = (TextView) findViewById(R.id.main_page_0_tv_count_center);
		btn_main_country_count_right = (Button) findViewById(R.id.main_page_0_btn_count_right);
		/****************************************************************** 2.3 link button with open click counts_top */

		btn_main_country_count_left.setOnClickListener(oclBtn_left);
		btn_main_country_count_right.setOnClickListener(oclBtn_right);
		/****************************************************************** 3.1 get view link buttons */
		btn_settings = (ImageButton) findViewById(R.id.main_page_0_btn_settings);
		btn_send = (ImageButton) findViewById(R.id.main_page_0_btn_send);
		btn_find = (ImageButton) findViewById(R.id.main_page_0_btn_find);
		/****************************************************************** 3.2 link button with open click */
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);

		/****************************************************************** IF */
		// Если версия выше Андроид 3.2, то заставка на кнопках одна, а ниже другая
		if (Build.VERSION.SDK_INT > 13) {
			btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
			btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
		}
		/****************************************************************** 3.3 get view link central */
		viewPager = (ViewPager) findViewById(R.id.main_page_0_pager);
		/***************************************************************** 4. variables default */
		app_settings = new CountriesInfo_gui_MainSettings();

	}

	/** Update Layout */
	public void UpdateLayout() {
		/******************** 1. viewPager */
		pages = new ArrayList<View>();
		// One page frame per id, in the order received, so a page index equals the index in
		// bundle_list_id.
		for (int i = 0; i < bundle_list_id.length; i++) {
			frame = new CountriesInfo_gui_RegionFrame(this, bundle_list_id[i]);
			pages.add(frame);
		}

		pagerAdapter = new CountriesInfo_gui_RegionSamplePagerAdapter(this, pages);
		viewPager.setAdapter(pagerAdapter);
		// Set after setAdapter, because ViewPager can only move to a page once it knows the
		// adapter's count.
		viewPager.setCurrentItem(bundle_position);
		/******************** 2. counts_top */
		updateTop();

	}

	/**
	 * Устаналиваем значения для верхней строки
	 * <ul>
	 * <li>main_page_0_btn_count_left: число страниц слева</li>
	 * <li>main_page_0_tv_count_center: всего страниц</li>
	 * <li>main_page_0_btn_count_right: число страниц справа</li>
	 * </ul>
	 */
	public void updateTop() {
		// Counts are derived from the current index; for example with 5 pages on index 1 the left
		// shows " < 1" and the right shows "3 > " (5 - 1 - 1).
		int number = viewPager.getCurrentItem();
		btn_main_country_count_left.setText(" < " + number);
		tv_main_country_count_center.setText(CountriesInfo_gui_text.get_main_country_top_total_pages(app_settings
				.getLanguage()) + ": " + pagerAdapter.getCount());
		btn_main_country_count_right.setText((pagerAdapter.getCount() - number - 1) + " > ");
	}

	// ****************************************************************************
	/** Standart developer method of Android */
	@Override
	public void onStart() {
		super.onStart();
		CountriesInfo_Log.d(getClass().getName(), "onStart()");
		/** 1.1 language */
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(
				getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		// The pager is rebuilt only when the stored language differs from the one last used, so
		// returning from preferences with a new language refreshes the page text, while an
		// unchanged language keeps the existing pages.
		if (app_settings.getLanguage().equals(cell_app_language.get_language_ext()) == false) {
			app_settings.setLanguage(cell_app_language.get_language_ext());
			// UpdateLayout is first reached from here, since onCreate does not call it;
			// pagerAdapter stays null until then and the count buttons depend on it.
			UpdateLayout();
		}
		/** 1.2 fon */
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper
				.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		// Same rule as the preference screen: a missing background row is filled with the europe
		// default so later starts find one.
		if (cell_app_preferences != null) {
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
		} else {
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}
	};

	// ****************************************************************************
	/** Standart developer method of Android */
	@Override
	public void onResume() {
		super.onResume();
		CountriesInfo_Log.d(getClass().getName(), "onResume()");
	}

	/** Standart developer method of Android */
	@Override
	public void onPause() {
		super.onPause();
		CountriesInfo_Log.d(getClass().getName(), "onPause()");
		// The visible page is remembered so that a later rebuild in UpdateLayout returns to the
		// same page instead of the one from the intent.
		bundle_position = viewPager.getCurrentItem();
	}

	/** Standart developer method of Android */
	@Override
	public void onStop() {
		super.onStop();
		CountriesInfo_Log.d(getClass().getName(), "onStop()");
	}

	/** Standart developer method of Android */
	@Override
	public void onRestart() {
		super.onRestart();
		CountriesInfo_Log.d(getClass().getName(), "onRestart()");
	}

	// ****************************************************************************
	/** Standart developer method of Android */
	@Override
	public void onDestroy() {
		super.onDestroy();
		CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
		dbOpenHelper.close();
		dbOpenHelper = null;
		System.gc();
	}
	// ****************************************************************************
	/**
	 * No dialogs are created.
	 * 
	 * @param id_dialog
	 * @return null
	 */
	@Override
	protected Dialog onCreateDialog(int id_dialog) {
		// Always returns null, so showDialog with ID_DIALOG_HELP or any other id produces no
		// dialog.
		return null;
	}

	// ****************************************************************************
	/** Listener by click on button */
	View.OnClickListener oclBtn_settings = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_region.this, CountriesInfo_Activity_preference.class);
			startActivity(intent);
		}
	};

	/** Listener by click on button_share */
	View.OnClickListener oclBtn_send = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Plain text share sent through a chooser, with subject, body and chooser title in the
			// current language.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");

			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
			sharingIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));
			startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
		}
	};

	/** Listener by click on button */
	View.OnClickListener oclBtn_find = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_region.this, CountriesInfo_Activity_about.class);
			startActivity(intent);
		}
	};

	/** Listener by click on button */
	View.OnClickListener oclBtn_left = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Steps back only while an earlier page exists; on page 0 the click does nothing.
			int position = viewPager.getCurrentItem();
			if (position > 0) {
				viewPager.setCurrentItem(position - 1);

			}
		}
	};

	/** Listener by click on button */
	View.OnClickListener oclBtn_right = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = viewPager.getCurrentItem();
			// Steps forward only while a later page exists, so the last page is the upper bound.
			if (position < pagerAdapter.getCount() - 1) {
				viewPager.setCurrentItem(position + 1);

			}
		}
	};

}
