/*
 * Shows the list of seas from the app database, sorted by one of six orders that the user picks in
 * a dialog and that is stored in the preferences table. onCreate opens the database, wires four
 * toolbar buttons and reads the saved sort order. onStart reads the default language and, when it
 * differs from the one in app_settings, rebuilds the list through UpdateLayout; it then applies
 * the stored background. UpdateLayout maps sort_order to one of six methods, each querying a fresh
 * sea table adapter, replacing the contents of m_list_layout with a new sea layout and refreshing
 * the count label. The sort dialog edits new_sort_order, and only OK with a changed value copies
 * it into sort_order, persists it and redraws.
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
import me.sory.countriesinfo.cell.CountriesInfo_cell_sea;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_sea;
import me.sory.countriesinfo.gui.CountriesInfo_gui_SeaLayout;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_sea_list extends Activity
{
	public static final int ID_DIALOG_IMAGE = 1;
	public static final int ID_DIALOG_HELP = 2;
	
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog; they differ from the public
	 * ids above, so each id maps to one dialog.
	 */
	private static final int IDD_DIALOG_SORT_EN = 3;
	private static final int IDD_DIALOG_SORT_RU = 4;
	
	public LinearLayout	ll_fon;							// Слой фона
	
	/**
	 * Container whose single child is the current sea layout; each UpdateLayoutSort method empties
	 * it before adding the new one.
	 */
	public LinearLayout	m_list_layout;

	private ImageButton	btn_settings;				// Кнопка перехода в настройки
	private ImageButton	btn_send;						// Кнопка отправить пользователю
	private ImageButton	btn_find;						// Кнопка поиск
	private ImageButton	btn_sort;						// Кнопка сортировки
	
	/**
	 * Shows the localized list title followed by the number of seas in gray.
	 */
	public TextView			tv_main_country_count_center;	// Надпись с количеством записей

	/**
	 * Holds the current language and background; the language read from it selects both the query
	 * language and every localized text on this screen.
	 */
	public	CountriesInfo_gui_MainSettings	app_settings;

	/**
	 * Owned by this activity: it is closed and set to null in onDestroy, so no code here may use
	 * it after that.
	 */
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	public CountriesInfo_DBTA_sea dbta_sea;
	
	/**
	 * The sea layout currently shown; it is assigned only by the UpdateLayoutSort methods, and
	 * onStart calls NotTouch on it, so it must already be built when onStart reaches that call.
	 */
	public CountriesInfo_gui_SeaLayout layout;
	
	/**
	 * Persisted sort choice, 0 to 5 as decoded by UpdateLayout; it stays 0 (alphabetical
	 * ascending) when no saved preference exists.
	 */
	private int sort_order = 0;
	/**
	 * Selection pending in the sort dialog; it tracks clicks in the list and is committed to
	 * sort_order only by the OK button, so it equals sort_order whenever no dialog choice is in
	 * progress.
	 */
	private int new_sort_order = 0;
	
	
	
	/**
	 * Builds the views and opens the database; the list itself is not filled here but by
	 * UpdateLayout, which onStart calls when the language changes.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CountriesInfo_Log.d(getClass().getName(), "onCreate()");
		setContentView(R.layout.main_page_list);
		
		ll_fon = (LinearLayout) findViewById(R.id.main_page_list_0_fon);
		
		// Открываем базу данных
		dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());
		// Writable database shared by the adapters; each later query takes it again from the same
		// helper.
		dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		// Кнопки
		btn_settings = (ImageButton) findViewById(R.id.main_page_list_0_btn_settings); 
		btn_sort = (ImageButton) findViewById(R.id.main_page_list_0_btn_sort);
		btn_send = (ImageButton) findViewById(R.id.main_page_list_0_btn_send);
		btn_find = (ImageButton) findViewById(R.id.main_page_list_0_btn_find);
				
		// Текстовые поля
		tv_main_country_count_center	= 	(TextView) findViewById(R.id.main_page_list_0_tv_count_center);
		
		// Слушатель кнопок
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_sort.setOnClickListener(oclBtn_sort);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);

		// Изменения картинки кнопки
		if (Build.VERSION.SDK_INT > 13)
		{
			// On API level 14 and above the buttons get other state drawables: rounded on the left
			// for the first button, rounded on the right for the last, rectangular for the two in
			// the middle.
			btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
			btn_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
		}
		
		m_list_layout = (LinearLayout) findViewById(R.id.main_page_list_0_layout_center_vertical);
		
		app_settings = new CountriesInfo_gui_MainSettings();
		
		// Restores the sort order saved by the dialog's OK button; when no row is found, both
		// orders keep their initial 0.
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectSortSea();
		if (null != cell_app_preferences)
		{
			sort_order = cell_app_preferences.get_value_int();
			new_sort_order = sort_order;
		}
	};
	
	
	
	/**
	 * Maps sort_order to a query: 0 alphabetic ascending, 1 alphabetic descending, 2 area
	 * descending, 3 area ascending, 4 max depth descending, 5 max depth ascending. Any other
	 * value, for example a stored 7, falls back to the alphabetic ascending list.
	 */
	public void UpdateLayout()
	{
		if (sort_order == 0)
		{
			UpdateLayoutSortAlphabetAscending();
		}
		else if (sort_order == 1)
		{
			UpdateLayoutSortAlphabetDescending();
		}
		else if (sort_order == 2)
		{
			UpdateLayoutSortAreaDescending();
		}
		else if (sort_order == 3)
		{
			UpdateLayoutSortAreaAscending();
		}
		else if (sort_order == 4)
		{
			UpdateLayoutSortMaxDepthDescending();
		}
		else if (sort_order == 5)
		{
			UpdateLayoutSortMaxDepthAscending();
		}
		else
		{
			UpdateLayoutSortAlphabetAscending();
		}
	}
	
	// Обновление слоя
	public void UpdateLayoutSortAlphabetAscending()
	{
		// This local adapter shadows the field of the same name; both work on the database from
		// the same helper.
		CountriesInfo_DBTA_sea dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		// The query takes the current language, so the names in the list follow app_settings.
		CountriesInfo_cell_sea[] cell_sea = dbta_sea.select_alphabetic_asc(app_settings.getLanguage());
		
		// Old views are removed first so the container never holds two lists; the count label
		// below uses the array length, e.g. 12 rows give the localized title followed by "(12)" in
		// gray.
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_SeaLayout(getApplicationContext(), cell_sea, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);
		
		// Обновляем основную надпись с количеством одинаковых записей
		tv_main_country_count_center.setText(
							Html.fromHtml(CountriesInfo_gui_text.get_Sea_List(app_settings.getLanguage())+" <font color=gray>("+cell_sea.length+")</font>"));
	}
	
	/**
	 * Same steps as the ascending version, only the query returns names in reverse alphabetic
	 * order; reached when sort_order is 1.
	 */
	public void UpdateLayoutSortAlphabetDescending()
	{
		CountriesInfo_DBTA_sea dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		CountriesInfo_cell_sea[] cell_sea = dbta_sea.select_alphabetic_desc(app_settings.getLanguage());
		
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_SeaLayout(getApplicationContext(), cell_sea, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);
		
		// Обновляем основную надпись с количеством одинаковых записей
		tv_main_country_count_center.setText(
							Html.fromHtml(CountriesInfo_gui_text.get_Sea_List(app_settings.getLanguage())+" <font color=gray>("+cell_sea.length+")</font>"));
	}
	
	/**
	 * Same redraw steps with the rows ordered by area ascending; reached from UpdateLayout when
	 * sort_order is 3.
	 */
	public void UpdateLayoutSortAreaAscending()
	{
		CountriesInfo_DBTA_sea dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		CountriesInfo_cell_sea[] cell_sea = dbta_sea.select_area_asc(app_settings.getLanguage());
		
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_SeaLayout(getApplicationContext(), cell_sea, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);
		
		// Обновляем основную надпись с количеством одинаковых записей
		tv_main_country_count_center.setText(
							Html.fromHtml(CountriesInfo_gui_text.get_Sea_List(app_settings.getLanguage())+" <font color=gray>("+cell_sea.length+")</font>"));
	}
	
	/**
	 * Same redraw steps with the rows ordered by area descending; reached when sort_order is 2.
	 */
	public void UpdateLayoutSortAreaDescending()
	{
		CountriesInfo_DBTA_sea dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		CountriesInfo_cell_sea[] cell_sea = dbta_sea.select_area_desc(app_settings.getLanguage());
		
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_SeaLayout(getApplicationContext(), cell_sea, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);
		
		// Обновляем основную надпись с количеством одинаковых записей
		tv_main_country_count_center.setText(
							Html.fromHtml(CountriesInfo_gui_text.get_Sea_List(app_settings.getLanguage())+" <font color=gray>("+cell_sea.length+")</font>"));
	}
	
	/**
	 * Same redraw steps with the rows ordered by max depth ascending; reached when sort_order is
	 * 5.
	 */
	public void UpdateLayoutSortMaxDepthAscending()
	{
		CountriesInfo_DBTA_sea dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		CountriesInfo_cell_sea[] cell_sea = dbta_sea.select_max_depth_asc(app_settings.getLanguage());
		
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_SeaLayout(getApplicationContext(), cell_sea, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);
		
		// Обновляем основную надпись с количеством одинаковых записей
		tv_main_country_count_center.setText(
							Html.fromHtml(CountriesInfo_gui_text.get_Sea_List(app_settings.getLanguage())+" <font color=gray>("+cell_sea.length+")</font>"));
	}
	
	/**
	 * Same redraw steps with the rows ordered by max depth descending; reached when sort_order is
	 * 4.
	 */
	public void UpdateLayoutSortMaxDepthDescending()
	{
		CountriesInfo_DBTA_sea dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		CountriesInfo_cell_sea[] cell_sea = dbta_sea.select_max_depth_desc(app_settings.getLanguage());
		
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_SeaLayout(getApplicationContext(), cell_sea, dbOpenHelper.getWritableDatabase(), app_settings);
		m_list_layout.addView(layout);
		
		// Обновляем основную надпись с количеством одинаковых записей
		tv_main_country_count_center.setText(
							Html.fromHtml(CountriesInfo_gui_text.get_Sea_List(app_settings.getLanguage())+" <font color=gray>("+cell_sea.length+")</font>"));
	}
	
	
	
	
	/**
	 * Opens the preferences screen; on return onStart rereads language and background, so changes
	 * made there show up in this list.
	 */
	View.OnClickListener oclBtn_settings = new View.OnClickListener()		// Кнопка перехода в настройки
	{
		public void onClick(View v)
		{
			Intent	intent	= new Intent();
			intent.setClass(CountriesInfo_Activity_sea_list.this, CountriesInfo_Activity_preference.class);
			startActivity(intent);
		}
	};
	
	View.OnClickListener oclBtn_send = new View.OnClickListener()			// Кнопка отправить пользователю
	{
		public void onClick(View v)
		{
			// Plain text share intent whose subject and body come from the localized texts for the
			// current language; the chooser title is localized too.
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage())
									);
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_TEXT,
					CountriesInfo_gui_text.get_send_text(app_settings.getLanguage())
											);
			startActivity(
					Intent.createChooser(
							sharingIntent,
							CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())
										));
		}
	};
	
	/**
	 * The find button starts CountriesInfo_Activity_about.
	 */
	View.OnClickListener oclBtn_find = new View.OnClickListener()			// Кнопка поиск
	{
		public void onClick(View v)
		{
			Intent	intent	= new Intent();
			intent.setClass(CountriesInfo_Activity_sea_list.this, CountriesInfo_Activity_about.class);
			startActivity(intent);
		}
	};
	
	/**
	 * Picks the dialog by language: "ru" shows the dialog with the Russian id, "en" and any other
	 * language the one with the English id.
	 */
	View.OnClickListener oclBtn_sort = new View.OnClickListener()			// Кнопка сортировки
	{
		public void onClick(View v)
		{
			if (app_settings.getLanguage().equals("en") == true)
				showDialog(IDD_DIALOG_SORT_EN);
			else if (app_settings.getLanguage().equals("ru") == true)
				showDialog(IDD_DIALOG_SORT_RU);
			else
				showDialog(IDD_DIALOG_SORT_EN);
		}
	};
	
	
	
	/**
	 * Runs on every return to the screen, so language and background changes made in other screens
	 * are applied here.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		CountriesInfo_Log.d(getClass().getName(), "onStart()");
		
		// Получить данные о языке (поле по умолчанию)
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		// When the stored default language differs from the current one, the language is switched
		// and the list rebuilt; this redraw has to come before the NotTouch call below, which
		// resets the control bar of the current layout.
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		
		// Надо обновить язык в приложении
		if (app_settings.getLanguage().equals(cell_app_language.get_language_ext()) == false)
		{
			app_settings.setLanguage(cell_app_language.get_language_ext());
			UpdateLayout();
		}
		
		// Сделаем так, чтобы контрольный бар вернулся в первоначальное состояние
		layout.NotTouch();
		
		// Попровляем фон приложения
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		// Background preference: when a row exists its value is used as the drawable resource;
		// otherwise the Europe background is stored as default and shown, so the next onStart
		// finds a row.
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();

		if (null != cell_app_preferences)
		{	// Данные получены
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
		}
		else
		{	// Фона нет, установить по умолчанию
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}
	};

	@Override
	public void onResume()
	{
		super.onResume();
		CountriesInfo_Log.d(getClass().getName(), "onResume()");
	};

	@Override
	public void onPause()
	{
		super.onPause();
		CountriesInfo_Log.d(getClass().getName(), "onPause()");
	};

	@Override
	public void onStop()
	{
		super.onStop();
		CountriesInfo_Log.d(getClass().getName(), "onStop()");
	};

	@Override
	public void onRestart()
	{
		super.onRestart();
		CountriesInfo_Log.d(getClass().getName(), "onRestart()");
	};

	/**
	 * Closes the database helper opened in onCreate; the dialog and button handlers reach the
	 * database through this helper, so they must not run afterwards.
	 */
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
		
		// Закрываем базу данных
		dbOpenHelper.close(); dbOpenHelper = null;
		
		System.gc();
	};
	
	
	
	/**
	 * Called by the framework through showDialog; Activity managed dialogs are created once per id
	 * and then reused, so the Cancel handler resets the checked item to keep later showings in
	 * step with sort_order.
	 */
	@Override
	protected Dialog onCreateDialog(int id_dialog) 
	{
		AlertDialog dialog = null;
		
		switch(id_dialog) 
		{
		/*
		 * Диалог о выборе сортировки (en)
		 */
		case IDD_DIALOG_SORT_EN:
			// Create the Alert dialog
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			{ 
				// Title, list items and button labels are read in the current language when the
				// dialog is built.
				builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
				
				// Задание обработчика нажатий
				builder.setSingleChoiceItems
				( 
					CountriesInfo_gui_text.get_type_sort_sea_list(app_settings.getLanguage()),
					sort_order,
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int item)
					    { 
							// Only records the click; nothing is saved or redrawn until OK.
							new_sort_order = item;						// Отметим выбранную функцию
          			}
				}
				);
				
				// Задание обработчика для кнопки OK
				builder.setPositiveButton
				( 
    				CountriesInfo_gui_text.get_ok(app_settings.getLanguage()),
    				new DialogInterface.OnClickListener() 
    				{
						public void onClick(DialogInterface dialog, int id) 
						{ 
    						// An unchanged choice is ignored; a new one becomes the current order,
    						// is saved through insertSortSea and the list is rebuilt, e.g. picking
    						// item 3 while 0 is active saves 3 and shows the area ascending list.
    						if (new_sort_order != sort_order)
    						{
    							sort_order = new_sort_order;
    							
    							CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
								dbta_app_preferences.insertSortSea(sort_order);
								
    							UpdateLayout();
    						}
    					}
				}
				); 
				
				// Задание обработчика для кнопки Отмена
				builder.setNegativeButton
				(
    				CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()),
    				new DialogInterface.OnClickListener() 
    				{
						public void onClick(DialogInterface dialog, int id) 
    					{
    						// Drops the pending choice and re-checks the saved item, since the
    						// reused dialog would otherwise show the abandoned selection next
    						// time.
    						new_sort_order = sort_order;
    						((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
    						dialog.cancel();
    					}
				}
				);
				
				// Not cancelable by the back key, so the dialog closes only through OK or Cancel,
				// both of which leave new_sort_order equal to sort_order.
				builder.setCancelable(false);
				
				dialog = builder.create();
			}
			break; 
			
		/*
		 * Диалог о выборе сортировки (ru)
		 */
		case IDD_DIALOG_SORT_RU:
			// Create the Alert dialog
			AlertDialog.Builder builder_ru = new AlertDialog.Builder(this);
			{ 
				// Built exactly like the dialog with the English id; the texts still come from the
				// current language, not from the id.
				builder_ru.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
				
				// Задание обработчика нажатий
				builder_ru.setSingleChoiceItems
				( 
					CountriesInfo_gui_text.get_type_sort_sea_list(app_settings.getLanguage()),
					sort_order,
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int item)
					    { 
							new_sort_order = item;						// Отметим выбранную функцию
          			}
				}
				);
				
				// Задание обработчика для кнопки OK
				builder_ru.setPositiveButton
				( 
    				CountriesInfo_gui_text.get_ok(app_settings.getLanguage()),
    				new DialogInterface.OnClickListener() 
    				{
						// Same commit rule as the other dialog: save and redraw only when the
						// choice changed.
						public void onClick(DialogInterface dialog, int id) 
						{ 
    						if (new_sort_order != sort_order)
    						{
    							sort_order = new_sort_order;
    							
    							CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
								dbta_app_preferences.insertSortSea(sort_order);
								
    							UpdateLayout();
    						}
    					}
				}
				); 
				
				// Задание обработчика для кнопки Отмена
				builder_ru.setNegativeButton
				(
    				CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()),
    				new DialogInterface.OnClickListener() 
    				{
						// Same reset as the other dialog's Cancel: pending choice dropped and the
						// saved item checked again.
						public void onClick(DialogInterface dialog, int id) 
    					{
    						new_sort_order = sort_order;
    						((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
    						dialog.cancel();
    					}
				}
				);
				
				builder_ru.setCancelable(false);
				
				dialog = builder_ru.create();
			}
			break; 
		} 
		
		// Null for any id other than the two sort dialog ids.
		return dialog; 
	}
	
}
