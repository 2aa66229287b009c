/*
 * Shows a list of currencies read from the local database, in one of four orders, under a header
 * with the localized title and the row count. onCreate wires the buttons and restores the saved
 * order, and onStart reloads the default language, rebuilds the list through UpdateLayout when
 * that language changed, and applies the saved background. The sort button opens a single-choice
 * dialog: the pending pick stays in new_sort_order until OK copies it to sort_order, stores it in
 * the preferences table and rebuilds the list. The other buttons open the preference screen, the
 * about screen or a plain-text share chooser, and onDestroy closes the database helper that every
 * query shares.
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
import me.sory.countriesinfo.cell.CountriesInfo_cell_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.gui.CountriesInfo_gui_CurrencyLayout;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_currency_list extends Activity {
	/**
	 * Ids for managed dialogs; onCreateDialog runs once per id and the activity reuses the dialog
	 * afterwards, so each language gets its own id and its own dialog text.
	 */
	private static final int IDD_DIALOG_SORT_EN =	3;
	private static final int IDD_DIALOG_SORT_RU =	4;
	
	private ImageButton btn_settings, btn_sort, btn_send, btn_find;
	public LinearLayout ll_fon, m_list_layout;
	public TextView	tv_main_country_count_center;

	/**
	 * sort_order is the applied order, 0 to 3 as dispatched in UpdateLayout, with 0 (most
	 * countries first) as the default. new_sort_order holds the pick still pending in the sort
	 * dialog.
	 */
	private int sort_order = 0, new_sort_order = 0;
	public 	CountriesInfo_gui_MainSettings app_settings;
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	public CountriesInfo_DBTA_currency dbta_currency;
	/**
	 * Rebuilt by each UpdateLayout branch and replaced in m_list_layout; onStart calls NotTouch on
	 * whichever instance is current.
	 */
	public CountriesInfo_gui_CurrencyLayout layout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CountriesInfo_Log.d(this.getClass().getName(), "onCreate()");
		setContentView(R.layout.main_page_list);
		
		ll_fon = (LinearLayout) findViewById(R.id.main_page_list_0_fon);

		// One helper serves every database accessor in this activity and is closed only in
		// onDestroy.
		dbOpenHelper=new CountriesInfo_DBOpenHelper (getApplicationContext());
		dbta_currency= new CountriesInfo_DBTA_currency(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		btn_settings = (ImageButton) findViewById(R.id.main_page_list_0_btn_settings);
		btn_sort = (ImageButton) findViewById(R.id.main_page_list_0_btn_sort);
		btn_send = (ImageButton) findViewById(R.id.main_page_list_0_btn_send);
		btn_find = (ImageButton) findViewById(R.id.main_page_list_0_btn_find);
		tv_main_country_count_center=(TextView) findViewById(R.id.main_page_list_0_tv_count_center);
		
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_sort.setOnClickListener(oclBtn_sort);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);
		
		// API 14 and later get the v4 state drawables: rounded left and right ends with rectangles
		// between.
		if(Build.VERSION.SDK_INT >13){
			btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
			btn_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
		}
		m_list_layout=(LinearLayout) findViewById(R.id.main_page_list_0_layout_center_vertical);
		
		app_settings=new CountriesInfo_gui_MainSettings ();

		//Назначаем сортировку из базы предпочтений
		CountriesInfo_DBTA_app_preferences dbta_app_preferences=new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		// When no sort preference is stored, both orders stay 0.
		CountriesInfo_cell_app_preferences cell_app_preferences=dbta_app_preferences.selectSortCurrency();
		if(cell_app_preferences!=null){
			sort_order=cell_app_preferences.get_value_int();
			new_sort_order=sort_order;
		}
	}

	/**
	 * Maps sort_order to a query: 0 count descending, 1 count ascending, 2 alphabet ascending, 3
	 * alphabet descending. Any other value falls back to the same view as 0.
	 */
	public void UpdateLayout(){
		if(sort_order==0)		UpdateLayoutSortCountCountryDescending();
		else if(sort_order==1)	UpdateLayoutSortCountCountryAscending();
		else if(sort_order==2)	UpdateLayoutSortAlphabetAscending();
		else if(sort_order==3)	UpdateLayoutSortAlphabetDescending();
		else					UpdateLayoutSortCountCountryDescending();
	}
	
	/**
	 * Each UpdateLayout variant follows the same steps: fetch an array for the current language,
	 * clear the container, add a new CurrencyLayout built from that array, and set the header.
	 * Only the query differs.
	 */
	public void UpdateLayoutSortCountCountryDescending(){
		CountriesInfo_cell_currency[] cell_currency=dbta_currency.selectGroupFromMain_desc(app_settings.getLanguage());
		m_list_layout.removeAllViews();
		layout=new CountriesInfo_gui_CurrencyLayout(getApplicationContext(), 
				cell_currency, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);

		// The header is parsed as HTML so the count shows in gray, e.g. 150 rows appends " <font
		// color=gray>(150)</font>" to the localized title.
		tv_main_country_count_center.setText(Html.fromHtml(
				CountriesInfo_gui_text.get_Currency_List(app_settings.getLanguage())+
				" <font color=gray>("+cell_currency.length+")</font>"));
	}
	
	public void UpdateLayoutSortCountCountryAscending(){
		CountriesInfo_cell_currency[] cell_currency=dbta_currency.selectGroupFromMain_asc(app_settings.getLanguage());

		m_list_layout.removeAllViews();
		layout=new CountriesInfo_gui_CurrencyLayout(getApplicationContext(), 
				cell_currency, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);

		tv_main_country_count_center.setText(Html.fromHtml(
				CountriesInfo_gui_text.get_Currency_List(app_settings.getLanguage())+
				" <font color=gray>("+cell_currency.length+")</font>"));
	}
	
	public void UpdateLayoutSortAlphabetAscending(){
		// This local accessor hides the field of the same name, and only this method uses it.
		CountriesInfo_DBTA_currency dbta_currency=new CountriesInfo_DBTA_currency(getApplicationContext(), 
				dbOpenHelper.getWritableDatabase());
		
		CountriesInfo_cell_currency[] cell_currency=dbta_currency.select_alphabetic_asc(app_settings.getLanguage());
		
		m_list_layout.removeAllViews();
		
		layout=new CountriesInfo_gui_CurrencyLayout(getApplicationContext(), 
				cell_currency, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);

		tv_main_country_count_center.setText(Html.fromHtml(
				CountriesInfo_gui_text.get_Currency_List(app_settings.getLanguage())+
				" <font color=gray>("+cell_currency.length+")</font>"));
	}

	public void UpdateLayoutSortAlphabetDescending(){
		// Same as the ascending variant but reads select_alphabetic_desc, again through a local
		// accessor.
		CountriesInfo_DBTA_currency dbta_currency=new CountriesInfo_DBTA_currency(getApplicationContext(), 
				dbOpenHelper.getWritableDatabase());
		
		CountriesInfo_cell_currency[] cell_currency=dbta_currency.select_alphabetic_desc(app_settings.getLanguage());
		
		m_list_layout.removeAllViews();
		layout=new CountriesInfo_gui_CurrencyLayout(getApplicationContext(), 
				cell_currency, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);

		tv_main_country_count_center.setText(Html.fromHtml(
				CountriesInfo_gui_text.get_Currency_List(app_settings.getLanguage())+
				" <font color=gray>("+cell_currency.length+")</font>"));
	}

	
	
	@Override
	public void onStart() {
		super.onStart();
		CountriesInfo_Log.d(this.getClass().getName(), "onStart()");
		
		// The default language is read on every start, so a change made on the preference screen
		// takes effect when the user returns here.
		CountriesInfo_DBTA_app_language dbta_app_language=new CountriesInfo_DBTA_app_language
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_language cell_app_language=dbta_app_language.selectFromDefaultLanguage();
		// The list is rebuilt only when the stored language differs from app_settings, which keeps
		// repeat starts from running the query again.
		if(!app_settings.getLanguage().equals(cell_app_language.get_language_ext())){
			app_settings.setLanguage(cell_app_language.get_language_ext());
			UpdateLayout();
		}
		
		layout.NotTouch();
		
		CountriesInfo_DBTA_app_preferences dbta_app_preferences=new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		// The background comes from preferences. If none is stored, the Europe drawable is saved
		// as the default and shown, and app_settings.setFon is not called on that path.
		CountriesInfo_cell_app_preferences cell_app_preferences=dbta_app_preferences.selectFromDefaultFon();
		if(cell_app_preferences!=null){
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
		}
		else{
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}
	}
    
	View.OnClickListener oclBtn_settings=new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_currency_list.this, CountriesInfo_Activity_preference.class);
			startActivity(intent);
		}
	};
	
	/**
	 * Sends a plain-text share with a localized subject and body through the system chooser, whose
	 * title is also localized.
	 */
	View.OnClickListener oclBtn_send=new View.OnClickListener() {
		public void onClick(View v) {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");

			sharingIntent.putExtra(Intent.EXTRA_SUBJECT  ,CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
			sharingIntent.putExtra(Intent.EXTRA_TEXT     ,CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));

			startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
		}
	};
	
	/**
	 * This button opens the about screen.
	 */
	View.OnClickListener oclBtn_find=new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_currency_list.this, CountriesInfo_Activity_about.class);
			startActivity(intent);
		}
	};

	View.OnClickListener oclBtn_sort=new View.OnClickListener() {
		public void onClick(View v) {
			// "en" and "ru" pick their own dialog id, and any other language uses the English id.
			if(app_settings.getLanguage().equals("en")) 		showDialog(IDD_DIALOG_SORT_EN);
			else if(app_settings.getLanguage().equals("ru")) 	showDialog(IDD_DIALOG_SORT_RU);
			else 												showDialog(IDD_DIALOG_SORT_EN);
		}
	};

	
	/**
	 * This and the next three callbacks only log the lifecycle step.
	 */
	@Override
	public void onResume() {
		super.onResume();
		CountriesInfo_Log.d(this.getClass().getName(), "onResume()");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		CountriesInfo_Log.d(this.getClass().getName(), "onPause()");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		CountriesInfo_Log.d(this.getClass().getName(), "onStop()");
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
		// The helper is closed and set to null here, so no query may run after destruction.
		dbOpenHelper.close();
		dbOpenHelper=null;
		System.gc();
	}
	@Override
	protected Dialog onCreateDialog(int id_dialog) {
		AlertDialog alertDialog = null;
		switch (id_dialog) {
		
			case IDD_DIALOG_SORT_EN:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
			    
				// The list starts checked at sort_order. A tap only records new_sort_order, so
				// nothing changes until OK is pressed.
				builder.setSingleChoiceItems(CountriesInfo_gui_text.get_type_sort_currency_list(app_settings.getLanguage()), sort_order, 
						 new DialogInterface.OnClickListener() {
					         public void onClick(DialogInterface dialog, int item) {
					        	 new_sort_order=item;
					         }
					     });
			    
				builder.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// OK with an unchanged pick does nothing. Example: sort_order 0, the user
						// taps item 2, then OK, so sort_order becomes 2, it is stored, and
						// UpdateLayout shows the alphabet ascending view.
						if(new_sort_order!=sort_order){
							sort_order=new_sort_order;
							
							CountriesInfo_DBTA_app_preferences dbta_app_preferences=new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
							dbta_app_preferences.insertSortCurrency(sort_order);
							
							UpdateLayout();
						}
					}
				});
			    
				builder.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The dialog is reused, so Cancel resets the pending pick and re-checks
						// the applied item; without this the next opening would show the abandoned
						// choice.
						new_sort_order = sort_order;
						((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
						dialog.cancel();
					}
				});
			    
				// Back and outside taps cannot close the dialog, so it ends only through OK or
				// Cancel, and new_sort_order is always either applied or reset.
				builder.setCancelable(false);
				alertDialog = builder.create();
				break;
		
			case IDD_DIALOG_SORT_RU:

				// Built the same way as the English dialog; only the id differs, so each language
				// keeps its own cached dialog with its own text.
				AlertDialog.Builder builder_ru = new AlertDialog.Builder(this);
				builder_ru.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
			    
				builder_ru.setSingleChoiceItems(
						CountriesInfo_gui_text.get_type_sort_currency_list(app_settings.getLanguage()),
						sort_order, 
					     new DialogInterface.OnClickListener() {
					         public void onClick(DialogInterface dialog, int item) {
					        	 new_sort_order=item;
					         }
					     });
			    
				builder_ru.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Same commit rule as the English dialog: store the new order and rebuild
						// only if it changed.
						if(new_sort_order!=sort_order){
							sort_order=new_sort_order;
							
							CountriesInfo_DBTA_app_preferences dbta_app_preferences=new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
							dbta_app_preferences.insertSortCurrency(sort_order);
							
							UpdateLayout();
						}
					}
				});
			    
				builder_ru.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Same reset as the English dialog, so the reused Russian dialog opens at
						// the applied order.
						new_sort_order = sort_order;
						((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
						dialog.cancel();
					}
				});
			    
				builder_ru.setCancelable(false);
				alertDialog = builder_ru.create();
				break;
		
			default:
				break;
		}
		// For an unknown id this stays null.
		return alertDialog;
	}
}
