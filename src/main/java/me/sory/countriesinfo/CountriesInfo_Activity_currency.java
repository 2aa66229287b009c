/*
 * Shows a swipeable pager of currency frames, one per id passed in the launching intent, opening
 * at the passed position. onCreate reads the extras, opens three table accessors over one database
 * helper, and wires the page counter buttons and the settings, share and about buttons. onStart
 * reads the stored default language and rebuilds every page through UpdateLayout only when it
 * differs from the current settings, then applies or seeds the stored background. updateTop keeps
 * the left, center and right counters in step with the current page, and onPause remembers that
 * page so a later rebuild reopens it.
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
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.gui.CountriesInfo_gui_CurrencyFrame;
import me.sory.countriesinfo.gui.CountriesInfo_gui_CurrencySamplePagerAdapter;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_currency extends Activity {

	public static final String PROTOCOL_LIST_ID = "protocol_list_id";
	public static final String PROTOCOL_POSITION = "protocol_position";
	/**
	 * Ids for the pages, in pager order, read from the intent extras in onCreate.
	 */
	public int[] bundle_list_id;
	/**
	 * Index of the page to show after a rebuild; the initial 1 is replaced in onCreate by the
	 * intent extra and in onPause by the pager's current item.
	 */
	public int bundle_position = 1;
	private ImageButton btn_settings;
	private ImageButton btn_send;
	private ImageButton btn_find;

	public Button btn_main_country_count_left;
	public TextView tv_main_country_count_center;
	public Button btn_main_country_count_right;

	public ViewPager viewPager;
	public CountriesInfo_gui_CurrencySamplePagerAdapter pagerAdapter;
	public List<View> pages;

	public CountriesInfo_DBOpenHelper dbOpenHelper;
	public CountriesInfo_DBTA_main dbta_main;
	public CountriesInfo_DBTA_currency dbta_currency;
	public CountriesInfo_DBTA_name dbta_name;
	public View layoutImage;

	public CountriesInfo_gui_CurrencyFrame frame;

	public CountriesInfo_gui_MainSettings app_settings;
	public LinearLayout ll_fon;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CountriesInfo_Log.d(this.getClass().getName(), "onCreate()");
		setContentView(R.layout.main_page);
		ll_fon = (LinearLayout) findViewById(R.id.main_page_0_fon);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry both extras; getInt yields 0 when the position key is
		// absent.
		bundle_list_id = extras.getIntArray(PROTOCOL_LIST_ID);
		bundle_position = extras.getInt(PROTOCOL_POSITION);

		// Built on the application context; the three table accessors below share its writable
		// database, and onDestroy closes it.
		dbOpenHelper = new CountriesInfo_DBOpenHelper(this
				.getApplicationContext());
		dbta_main = new CountriesInfo_DBTA_main(this.getApplicationContext(),
				dbOpenHelper.getWritableDatabase());
		dbta_currency = new CountriesInfo_DBTA_currency(this
				.getApplicationContext(), dbOpenHelper.getWritableDatabase());
		dbta_name = new CountriesInfo_DBTA_name(this.getApplicationContext(),
				dbOpenHelper.getWritableDatabase());

		btn_main_country_count_left = (Button) this
				.findViewById(R.id.main_page_0_btn_count_left);
		tv_main_country_count_center = (TextView) this
				.findViewById(R.id.main_page_0_tv_count_center);
		btn_main_country_count_right = (Button) this
				.findViewById(R.id.main_page_0_btn_count_right);

		btn_main_country_count_left.setOnClickListener(oclBtn_left);
		btn_main_country_count_right.setOnClickListener(oclBtn_right);
		btn_settings = (ImageButton) this
				.findViewById(R.id.main_page_0_btn_settings);
		btn_send = (ImageButton) this.findViewById(R.id.main_page_0_btn_send);
		btn_find = (ImageButton) this.findViewById(R.id.main_page_0_btn_find);

		btn_settings.setOnClickListener(oclBtn_settings);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);
		// SDK_INT above 13 means API 14 and newer get the v4 state drawables; older versions keep
		// the backgrounds set in the layout.
		if (Build.VERSION.SDK_INT > 13) {

			btn_settings.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.states_button_left_round_v4));
			btn_send.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.states_button_right_round_v4));

		}
		viewPager = (ViewPager) this.findViewById(R.id.main_page_0_pager);

		app_settings = new CountriesInfo_gui_MainSettings();

	}

	/**
	 * Replaces any previous pages and adapter with one frame per id, so the pager always matches
	 * bundle_list_id; the frame field is left holding the last frame built. The pager then jumps
	 * to bundle_position, and the header is refreshed to match.
	 */
	public void UpdateLayout() {
		pages = new ArrayList<View>();
		for (int i = 0; i < bundle_list_id.length; i++) {
			frame = new CountriesInfo_gui_CurrencyFrame(this, bundle_list_id[i]);
			pages.add(frame);
		}

		pagerAdapter = new CountriesInfo_gui_CurrencySamplePagerAdapter(this, pages);

		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(bundle_position);

		updateTop();

	}

	/**
	 * Left shows how many pages lie before the current one and right how many lie after it; for
	 * example, 5 pages at position 2 give " < 2" and "2 > ", with the center showing the localized
	 * total label and 5.
	 */
	public void updateTop() {
		int position = viewPager.getCurrentItem();
		btn_main_country_count_left.setText(" < " + (position));
		tv_main_country_count_center.setText(""
				+ CountriesInfo_gui_text
						.get_main_country_top_total_pages(app_settings
								.getLanguage()) + ": "
				+ (pagerAdapter.getCount()));

		btn_main_country_count_right.setText(""
				+ (pagerAdapter.getCount() - position - 1) + " > ");

	}

	@Override
	public void onStart() {
		super.onStart();
		CountriesInfo_Log.d(this.getClass().getName(), "onStart()");
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(
				this.getApplicationContext(), dbOpenHelper
						.getWritableDatabase());
		// The default language row decides which language the pages and header texts use.
		CountriesInfo_cell_app_language app_language = dbta_app_language
				.selectFromDefaultLanguage();
		// Pages are rebuilt only when the stored language differs
		if (!app_settings.getLanguage().equals(app_language.get_language_ext())) {
			app_settings.setLanguage(app_language.get_language_ext());
			UpdateLayout();

		}

		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(
				dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences app_preferences = dbta_app_preferences
				.selectFromDefaultFon();
		// A null row means no background is stored yet, so the default one is saved and shown, and
		// later starts read it back.
		if (app_preferences != null) {
			app_settings.setFon(app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
		} else {
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		CountriesInfo_Log.d(this.getClass().getName(), "onResume()");
	}

	@Override
	public void onPause() {
		super.onPause();
		CountriesInfo_Log.d("CountriesInfo_Activity_country", "onPause()");
		// Saved so that a rebuild after a language change, for example on returning from settings,
		// reopens the same page instead of the one first passed in.
		bundle_position = viewPager.getCurrentItem();

	}

	@Override
	public void onStop() {
		super.onStop();
		CountriesInfo_Log.d(this.getClass().getName(), "onPause()");
	}

	@Override
	public void onRestart() {
		super.onRestart();
		CountriesInfo_Log.d(this.getClass().getName(), "onRestart()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CountriesInfo_Log.d(this.getClass().getName(), "onDestroy()");
		// Every table accessor shares this helper's database, so none of them can be used after
		// this point.
		dbOpenHelper.close();
		dbOpenHelper = null;
		System.gc();
	}

	@Override
	protected Dialog onCreateDialog(int id_dialog) {

		// Returning null means no managed dialog is created for any id.
		return null;
	}

	View.OnClickListener oclBtn_settings = new View.OnClickListener() {

		public void onClick(View v) {

			// When the preference activity returns, onStart runs again and picks up any changed
			// language or background.
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_currency.this,
					CountriesInfo_Activity_preference.class);
			startActivity(intent);
		}
	};

	View.OnClickListener oclBtn_send = new View.OnClickListener() {
		public void onClick(View v) {

			// Plain text share whose subject, body and chooser title all follow the current
			// language setting.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text
					.get_send_subject(app_settings.getLanguage()));
			sendIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text
					.get_send_text(app_settings.getLanguage()));
			startActivity(Intent.createChooser(sendIntent,
					CountriesInfo_gui_text.get_send_name(app_settings
							.getLanguage())));

		}
	};

	View.OnClickListener oclBtn_find = new View.OnClickListener() {

		public void onClick(View v) {
			// Despite the button's name, this opens the about activity.
			Intent intent_about = new Intent();
			intent_about.setClass(CountriesInfo_Activity_currency.this,
					CountriesInfo_Activity_about.class);
			startActivity(intent_about);
		}
	};

	View.OnClickListener oclBtn_left = new View.OnClickListener() {
		public void onClick(View v) {
			int position = viewPager.getCurrentItem();
			// At the first page there is nothing to the left, so the click is ignored.
			if (position > 0) {
				viewPager.setCurrentItem(position - 1);
			}
		}

	};

	View.OnClickListener oclBtn_right = new View.OnClickListener() {
		public void onClick(View v) {
			int position = viewPager.getCurrentItem();
			// The last index is count minus one; at that page the click is ignored.
			if (position < pagerAdapter.getCount() - 1) {
				viewPager.setCurrentItem(position + 1);
			}
		}

	};

}
