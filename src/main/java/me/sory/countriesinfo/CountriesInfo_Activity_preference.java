/*
 * Shows a settings screen where the user picks the interface language (English or Russian) and one
 * of four background drawables, and saves each choice through database table adapters. A radio
 * button click first writes the choice to the database and then calls UpdateLayout, which reads
 * the stored language and background back and rewrites every label and the background from those
 * values. onStart restores the stored background and checks the matching background radio button.
 * onCreate creates the views and the database helper, so it must run before UpdateLayout or any
 * listener, and onDestroy closes that helper.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

/**
 * @category ActivityClass
 * @see Activity
 * <p>
 * <b>setContentView will get</b><br/>
 * 
 * <li>R.id.main_preference_0_fon</li>
 * <li>R.id.main_preference_0_tv_status</li>
 * <li>R.id.main_preference_0_tv_language</li>
 * <li>R.id.main_preference_0_tv_fon</li>
 * <li>R.id.main_preference_0_radio_en</li>
 * <li>R.id.main_preference_0_radio_ru</li>
 * <li>R.id.main_preference_0_radio_fon_europe</li>
 * <li>R.id.main_preference_0_radio_fon_setka</li>
 * <li>R.id.main_preference_0_radio_fon_gray</li>
 * <li>R.id.main_preference_0_radio_fon_blue</li>
 * </p>
 */
public class CountriesInfo_Activity_preference extends Activity {
	/** Display header line */
	public TextView tv_top;
	/** Display field that has name "language in application:" */
	public TextView tv_language;
	/** Display field that has name "Background:" */
	public TextView tv_fon;
	/** Background of application */
	public LinearLayout ll_fon;
	/** Button "English" */
	public RadioButton btn_en;
	/** Button "Pусский" */
	public RadioButton btn_ru;
	/** Button "Background"- map of europe */
	public RadioButton btn_europe;
	/** Button "Background"- grid background */
	public RadioButton btn_setka;
	/** Button "Background"- gray background */
	public RadioButton btn_gray;
	/** Button "Background"- blue background */
	public RadioButton btn_blue;
	/**
	 * Holds the language code and background drawable id currently shown; UpdateLayout refreshes
	 * it from the database, and the label helpers read the language from it.
	 */
	public CountriesInfo_gui_MainSettings app_settings;
	/**
	 * One helper shared by the lifecycle methods and all six listeners; each database access wraps
	 * its writable database in a new table adapter, so the helper must stay open until onDestroy.
	 */
	public CountriesInfo_DBOpenHelper dbOpenHelper;

	// ****************************************************************************
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		CountriesInfo_Log.d(getClass().getName(), "onCreate()");

		this.setContentView(R.layout.main_preference);
		ll_fon = (LinearLayout) findViewById(R.id.main_preference_0_fon);

		/***************************************************************** 0. variables default */
		app_settings = new CountriesInfo_gui_MainSettings();
		// Fallback language: if the stored language extension is neither "en" nor "ru",
		// UpdateLayout changes nothing here, and the button and heading texts stay in English.
		app_settings.setLanguage("en");

		/****************************************************************** 1.1 Create class DB&TableAdapter */
		dbOpenHelper = new CountriesInfo_DBOpenHelper(this);

		/****************************************************************** 1.2 get view link */
		ll_fon = (LinearLayout) findViewById(R.id.main_preference_0_fon);
		tv_top = (TextView) findViewById(R.id.main_preference_0_tv_status);
		tv_language = (TextView) findViewById(R.id.main_preference_0_tv_language);
		tv_fon = (TextView) findViewById(R.id.main_preference_0_tv_fon);
		btn_en = (RadioButton) findViewById(R.id.main_preference_0_radio_en);
		btn_ru = (RadioButton) findViewById(R.id.main_preference_0_radio_ru);
		btn_europe = (RadioButton) findViewById(R.id.main_preference_0_radio_fon_europe);
		btn_setka = (RadioButton) findViewById(R.id.main_preference_0_radio_fon_setka);
		btn_gray = (RadioButton) findViewById(R.id.main_preference_0_radio_fon_gray);
		btn_blue = (RadioButton) findViewById(R.id.main_preference_0_radio_fon_blue);

		/****************************************************************** 1.3 link button with open click */
		btn_en.setOnClickListener(oclRadio_en);
		// Every listener follows the same order: write to the database, then call UpdateLayout,
		// which reads the new value back.
		btn_ru.setOnClickListener(oclRadio_ru);
		btn_europe.setOnClickListener(oclRadio_fon_europe);
		btn_setka.setOnClickListener(oclRadio_fon_setka);
		btn_gray.setOnClickListener(oclRadio_fon_gray);
		btn_blue.setOnClickListener(oclRadio_fon_blue);

		/****************************************************************** 2. Update Layout */
		this.UpdateLayout();

	}

	@Override
	public void onStart() {
		super.onStart();
		CountriesInfo_Log.d(getClass().getName(), "onStart()");
		// These two labels are fixed strings that are not translated, so each language name
		// appears in its own script whatever language is selected.
		btn_en.setText("English (default)  ");
		btn_ru.setText("Русский  ");
		// The background is stored as an integer drawable resource id, so it can be passed
		// directly to setBackgroundResource.
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper
				.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		// A null row means no background has been stored yet; the else branch stores Europe as the
		// default, so later reads find a value.
		if (cell_app_preferences != null) {
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
			// Only a value equal to one of the four drawable ids checks a button; any other stored
			// id is still applied as the background, but no radio button is checked.
			if (app_settings.getFon() == R.drawable.fon_world_europe)
				btn_europe.setChecked(true);
			if (app_settings.getFon() == R.drawable.fon_world_setka)
				btn_setka.setChecked(true);
			if (app_settings.getFon() == R.drawable.fon_world_gray)
				btn_gray.setChecked(true);
			if (app_settings.getFon() == R.drawable.fon_world_blue)
				btn_blue.setChecked(true);
		} else {
			// On this first-run path no background radio button is checked, and the Europe button
			// is not checked either.
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}
	};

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

	@Override
	public void onDestroy() {
		super.onDestroy();
		CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
		// Closes the database that every table adapter in this class uses; nothing may touch
		// dbOpenHelper after this, because it is set to null.
		dbOpenHelper.close();
		dbOpenHelper = null;
		// Only a hint to the virtual machine; collection is not guaranteed.
		System.gc();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		CountriesInfo_Log.d(getClass().getName(), "onRestart()");
	}

	// ****************************************************************************

	/** Update Layout */
	public void UpdateLayout() {
		// Reads the language anew on every call, so a listener that has just written a new default
		// sees it here.
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(
				getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		/******************** 1. tv_top */
		tv_top.setText(cell_app_language.get_language_name());
		/******************** 1. tv_language */
		if (cell_app_language.get_language_ext().equals("en")) {
			// Each branch copies the stored extension into app_settings and then builds text such
			// as "<language label>: <stored language name>;", where the label comes from the gui
			// text helper in that language.
			app_settings.setLanguage(cell_app_language.get_language_ext());
			btn_en.setChecked(true);
			tv_language.setText(CountriesInfo_gui_text.get_language(app_settings.getLanguage()) + ": "
					+ cell_app_language.get_language_name() + ";");
		} else if (cell_app_language.get_language_ext().equals("ru")) {
			app_settings.setLanguage(cell_app_language.get_language_ext());
			btn_ru.setChecked(true);
			tv_language.setText(CountriesInfo_gui_text.get_language(app_settings.getLanguage()) + ": "
					+ cell_app_language.get_language_name() + ";");
		}
		/******************** 2. button */
		btn_europe.setText(CountriesInfo_gui_text.get_fon_europe(app_settings.getLanguage()));
		// These labels are set after the language branch above, so they always use the language
		// just read from the database.
		btn_setka.setText(CountriesInfo_gui_text.get_fon_strainer(app_settings.getLanguage()));
		btn_gray.setText(CountriesInfo_gui_text.get_fon_gray(app_settings.getLanguage()));
		btn_blue.setText(CountriesInfo_gui_text.get_fon_blue_gradient(app_settings.getLanguage()));

		/******************** 3. tv_top */
		tv_top.setText(CountriesInfo_gui_text.get_settings(app_settings.getLanguage()));
		/******************** 4. tv_fon */
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper
				.getWritableDatabase());
		// Repeats the background lookup from onStart so that tv_fon shows the name of the stored
		// background in the current language.
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		if (cell_app_preferences != null) {
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
			// If the stored id matches none of the four drawables, tv_fon keeps its previous text.
			if (app_settings.getFon() == R.drawable.fon_world_europe)
				tv_fon.setText(CountriesInfo_gui_text.get_fon(app_settings.getLanguage()) + ": "
						+ CountriesInfo_gui_text.get_fon_europe(app_settings.getLanguage()) + ";");
			if (app_settings.getFon() == R.drawable.fon_world_setka)
				tv_fon.setText(CountriesInfo_gui_text.get_fon(app_settings.getLanguage()) + ": "
						+ CountriesInfo_gui_text.get_fon_strainer(app_settings.getLanguage()) + ";");
			if (app_settings.getFon() == R.drawable.fon_world_gray)
				tv_fon.setText(CountriesInfo_gui_text.get_fon(app_settings.getLanguage()) + ": "
						+ CountriesInfo_gui_text.get_fon_gray(app_settings.getLanguage()) + ";");
			if (app_settings.getFon() == R.drawable.fon_world_blue)
				tv_fon.setText(CountriesInfo_gui_text.get_fon(app_settings.getLanguage()) + ": "
						+ CountriesInfo_gui_text.get_fon_blue_gradient(app_settings.getLanguage()) + ";");
		} else {
			// As in onStart, a missing row is filled with Europe; tv_fon is not updated on this
			// path.
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}

	}

	// ****************************************************************************
	/** Listener by click on button */
	View.OnClickListener oclRadio_en = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 1.Default en
			CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(
					getApplicationContext(), dbOpenHelper.getWritableDatabase());
			// The database write must come before UpdateLayout, because UpdateLayout takes the
			// language from the database and not from this click.
			dbta_app_language.updateDefault("en");
			// 2. Update Layout
			UpdateLayout();
		}
	};
	/** Listener by click on button */
	View.OnClickListener oclRadio_ru = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 1.Default ru
			CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(
					getApplicationContext(), dbOpenHelper.getWritableDatabase());
			// Same order as the English listener: store "ru" as the default, then rebuild the
			// texts from the database.
			dbta_app_language.updateDefault("ru");
			// 2. Update Layout
			UpdateLayout();
		}
	};
	/** Listener by click on button */
	View.OnClickListener oclRadio_fon_europe = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 1. add preferences
			CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(
					dbOpenHelper.getWritableDatabase());
			// Passes the chosen drawable id to the preferences adapter; UpdateLayout reads it back
			// through selectFromDefaultFon.
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			// Applies the background at once; UpdateLayout then sets it again from the stored
			// value, so both must agree.
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
			// 2. Update Layout
			UpdateLayout();
		}
	};
	/** Listener by click on button */
	View.OnClickListener oclRadio_fon_setka = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 1. add preferences
			CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(
					dbOpenHelper.getWritableDatabase());
			// Stores the grid drawable id, the value that UpdateLayout and onStart compare with
			// R.drawable.fon_world_setka.
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_setka);
			ll_fon.setBackgroundResource(R.drawable.fon_world_setka);
			// 2. Update Layout
			UpdateLayout();
		}
	};
	/** Listener by click on button */
	View.OnClickListener oclRadio_fon_gray = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 1. add preferences
			CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(
					dbOpenHelper.getWritableDatabase());
			// Stores the gray drawable id; the gray branch in UpdateLayout then labels tv_fon with
			// the gray background name.
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_gray);
			ll_fon.setBackgroundResource(R.drawable.fon_world_gray);
			// 2. Update Layout
			UpdateLayout();
		}
	};
	/** Listener by click on button */
	View.OnClickListener oclRadio_fon_blue = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 1. add preferences
			CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(
					dbOpenHelper.getWritableDatabase());
			// Stores the blue drawable id; UpdateLayout then labels it with the blue gradient
			// text.
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_blue);
			ll_fon.setBackgroundResource(R.drawable.fon_world_blue);
			// 2. Update Layout
			UpdateLayout();
		}
	};

}
