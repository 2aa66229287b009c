/*
 * Shows a list of languages in one of four orders, picked in a sort dialog and saved in the app
 * preferences table. onCreate finds the views, wires the buttons, opens the database helper and
 * reads the saved order. onStart compares the shown language with the stored default and, if they
 * differ, rebuilds the list through UpdateLayout; it then applies the stored background, or stores
 * and shows a default one. UpdateLayout picks one of four builders by sort_order, and the dialog
 * commits a new order to the field, the database and the screen only on OK.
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
import me.sory.countriesinfo.cell.CountriesInfo_cell_language;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.gui.CountriesInfo_gui_LanguageLayout;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

// список языков (основных, т.е. не дополнительных) с числом стран
public class CountriesInfo_Activity_language_list extends Activity
{
	// переменные
	public LinearLayout m_list_layout;
	/**
	 * Opened in onCreate and shared by every database accessor here; onDestroy closes it and sets
	 * it to null, so no database call can follow that.
	 */
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	/**
	 * Used only by the two count-ordered builders; the alphabetic builders create their own local
	 * instance instead.
	 */
	public CountriesInfo_DBTA_language dbta_language;
	/**
	 * Root background view; onStart sets its drawable from the stored background preference.
	 */
	public LinearLayout ll_fon;
	
	/**
	 * Header text that every builder rewrites with the localized title and the number of rows it
	 * received.
	 */
	public TextView tv_main_country_count_center;
	/**
	 * Holds the current interface language and background; every localized string and every
	 * language query reads its language.
	 */
	public CountriesInfo_gui_MainSettings app_settings;

	// content
	public CountriesInfo_gui_LanguageLayout layout;
	
	// buttons
	private ImageButton btn_settings;
	private ImageButton btn_sort;
	private ImageButton btn_send;
	/**
	 * Wired to oclBtn_find, which opens the about screen.
	 */
	private ImageButton btn_find;
	
	// диалоги
	public static final int ID_DIALOG_IMAGE       = 1;	// диалог для отображения картинок
	public static final int ID_DIALOG_HELP       = 2;	// диалог помощи
	/**
	 * The EN and RU dialogs are built the same way; their text comes from the current app_settings
	 * language either way.
	 */
	private static final int IDD_DIALOG_SORT_EN        = 3;	// диалог сортировки в EN
	private static final int IDD_DIALOG_SORT_RU        = 4;	// диалог сортировки в RU
	
	// сортировка
	private int sort_order = 0;
	/**
	 * Pending choice while the sort dialog is open; OK copies it into sort_order, Cancel resets
	 * it, so outside the dialog the two match.
	 */
	private int new_sort_order = 0;

	// слушатель на кнопку настройки
	View.OnClickListener oclBtn_settings = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{  
			// Opens the preferences screen; a changed language or background is picked up by
			// onStart when this screen comes back.
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_language_list.this, CountriesInfo_Activity_preference.class);
			startActivity(intent);
		}
	};
	
	// слушатель на кнопку отправки
	View.OnClickListener oclBtn_send = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{  
			// Plain-text share whose subject, body and chooser title all follow the current
			// interface language.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);  
			sharingIntent.setType("text/plain");  
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));  
			sharingIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));  
			startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
		}
	};
	
	// слушатель на кнопку об авторе
	View.OnClickListener oclBtn_find = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{  
			// Opens the about screen.
			Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_language_list.this, CountriesInfo_Activity_about.class);
			startActivity(intent);
		}
	};
	
	// слушатель на кнопку сортировки
	View.OnClickListener oclBtn_sort = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{  
			// Any language other than "ru" gets the EN dialog id, e.g. "de" shows
			// IDD_DIALOG_SORT_EN. Managed dialogs are built once per id by onCreateDialog and then
			// reused, so their titles and items keep the language that was active when they were
			// first shown.
			if(app_settings.getLanguage().equals("en"))
			{
				showDialog(IDD_DIALOG_SORT_EN);
				
			} else if(app_settings.getLanguage().equals("ru"))
			{
				showDialog(IDD_DIALOG_SORT_RU);
				
			} else
			{
				showDialog(IDD_DIALOG_SORT_EN);
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		CountriesInfo_Log.d(getClass().getName(), "onCreate()");
		
		// устанавливаем файл отображения для текущего класса
		setContentView(R.layout.main_page_list);
		
		// фон
		ll_fon = (LinearLayout)findViewById(R.id.main_page_list_0_fon); 
	
		// DB, DBTA
		dbOpenHelper  = new CountriesInfo_DBOpenHelper(this.getApplicationContext());
		// Needs dbOpenHelper first, since it takes the helper's writable database.
		dbta_language = new CountriesInfo_DBTA_language(this.getApplicationContext(), dbOpenHelper.getWritableDatabase());				
				
		// кнопки
		btn_settings = (ImageButton)findViewById(R.id.main_page_list_0_btn_settings);
		btn_sort     = (ImageButton)findViewById(R.id.main_page_list_0_btn_sort);
		btn_send     = (ImageButton)findViewById(R.id.main_page_list_0_btn_send);
		btn_find     = (ImageButton)findViewById(R.id.main_page_list_0_btn_find);
		
		// текст
		tv_main_country_count_center = (TextView)findViewById(R.id.main_page_list_0_tv_count_center);
		
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_sort.setOnClickListener(oclBtn_sort);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);
		
		// version >= 4 ?
		if (Build.VERSION.SDK_INT > 13){
			// SDK_INT > 13 means API 14 and up; e.g. 14 gets these drawables, 13 keeps the
			// layout's own backgrounds. The outer buttons get left- and right-rounded shapes, the
			// middle ones rectangles.
			btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
			btn_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
		}
		
		// контейнер списка
		 m_list_layout = (LinearLayout)this.findViewById(R.id.main_page_list_0_layout_center_vertical);
			 
		// настройки приложения
		app_settings = new CountriesInfo_gui_MainSettings();
		
		// сортировка
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		// With no stored row this is null and sort_order keeps 0, the count-descending order.
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectSortLanguage();
		if(cell_app_preferences != null) sort_order = cell_app_preferences.get_value_int();
		// Starts the dialog with no pending change, so OK without a new pick writes nothing.
		new_sort_order = sort_order;
	}
	
	// обновление лейаута
	public void UpdateLayout()
	{
		// Valid orders are 0 to 3; any other stored value is shown like 0, e.g. 7 gives count
		// descending.
		if(sort_order == 0)
		{
			UpdateLayoutSortCountCountryDescending(); // по убыванию
			
		}else if(sort_order == 1)
		{
			UpdateLayoutSortCountCountryAscending(); // по возрастанию
			
		}
		else if(sort_order == 2)
		{
			UpdateLayoutSortAlphabetAscending(); // по алфавиту А - z
			
		}
		else if(sort_order == 3)
		{
			UpdateLayoutSortAlphabetDescending(); // по алфавиту z - А
		}
		else
		{
			UpdateLayoutSortCountCountryDescending(); // по убыванию
		}
	}
	
	// обновление лейаута с сортировкой по числу стран (по убыванию)
	public void UpdateLayoutSortCountCountryDescending()
	{
		// список языков
		CountriesInfo_cell_language[] cell_language =  dbta_language.selectGroupFromMain_desc(app_settings.getLanguage());
		
		// очистка списка
		m_list_layout.removeAllViews();

		// контент...
		layout = new CountriesInfo_gui_LanguageLayout(this.getApplicationContext(),
				                                              cell_language,
				                                              dbOpenHelper.getWritableDatabase(),
				                                              app_settings);
		 
		// Each builder clears the container and adds a new layout, so the layout field always
		// refers to the list on screen. The header count is the array length, e.g. 5 rows give
		// "title (5)" with the number in gray via Html.fromHtml.
		m_list_layout.addView(layout);
		
		// центральный текст (заголовок и количество языков)
		tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Language_List(app_settings.getLanguage()) + " <font color=gray>(" + cell_language.length + ")</font>"));
	}
	
	// обновление лейаута с сортировкой по числу стран (по возрастанию)
	public void UpdateLayoutSortCountCountryAscending()
	{
		// список языков
		CountriesInfo_cell_language[] cell_language =  dbta_language.selectGroupFromMain_asc(app_settings.getLanguage());
				
		// очистка списка
		m_list_layout.removeAllViews();

		// контент...
		layout = new CountriesInfo_gui_LanguageLayout(this.getApplicationContext(),
				                                              cell_language,
				                                              dbOpenHelper.getWritableDatabase(),
				                                              app_settings);
		 
		// Same steps as the descending builder; only the query order differs.
		m_list_layout.addView(layout);
				
		// центральный текст (заголовок и количество языков)
		tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Language_List(app_settings.getLanguage()) + " <font color=gray>(" + cell_language.length + ")</font>"));
	}

	// обновление лейаута с сортировкой алфавитной А - z
	public void UpdateLayoutSortAlphabetAscending()
	{
		// This local instance hides the field but queries through the same writable database.
		CountriesInfo_DBTA_language dbta_language = new CountriesInfo_DBTA_language(this.getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		// список языков
		CountriesInfo_cell_language[] cell_language =  dbta_language.select_alphabetic_asc(app_settings.getLanguage());
		
		// очистка списка
		m_list_layout.removeAllViews();

		// контент...
		layout = new CountriesInfo_gui_LanguageLayout(this.getApplicationContext(),
				                                              cell_language,
				                                              dbOpenHelper.getWritableDatabase(),
				                                              app_settings);
		 
		// Adds the new layout to the emptied container; the layout field now refers to this list.
		m_list_layout.addView(layout);
		
		// центральный текст (заголовок и количество языков)
		tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Language_List(app_settings.getLanguage()) + " <font color=gray>(" + cell_language.length + ")</font>"));
	}
	
	// обновление лейаута с сортировкой алфавитной z - А
	public void UpdateLayoutSortAlphabetDescending()
	{
		// Same as the ascending alphabetic builder, with the reverse query.
		CountriesInfo_DBTA_language dbta_language = new CountriesInfo_DBTA_language(this.getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		// список языков
		CountriesInfo_cell_language[] cell_language =  dbta_language.select_alphabetic_desc(app_settings.getLanguage());
		
		// очистка списка
		m_list_layout.removeAllViews();

		// контент...
		layout = new CountriesInfo_gui_LanguageLayout(this.getApplicationContext(),
				                                              cell_language,
				                                              dbOpenHelper.getWritableDatabase(),
				                                              app_settings);
		 
		// Adds the new layout to the emptied container; the layout field now refers to this list.
		m_list_layout.addView(layout);
		
		// центральный текст (заголовок и количество языков)
		tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Language_List(app_settings.getLanguage()) + " <font color=gray>(" + cell_language.length + ")</font>"));
	}

	@Override
	public void onStart()
	{
		super.onStart();		
		CountriesInfo_Log.d(getClass().getName(), "onStart()");
		
		// установить язык по умолчанию
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(this.getApplicationContext(), dbOpenHelper.getWritableDatabase());
		// The result is used without a null check, so a default language row has to exist.
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		
		// Rebuilds only when the stored language differs from the one shown, so returning to this
		// screen with no change keeps the current list.
		if(!app_settings.getLanguage().equals(cell_app_language.get_language_ext()))
		{
			// переводим все кнопочки в языке
			app_settings.setLanguage(cell_app_language.get_language_ext());
			
			UpdateLayout();
		}
		
		// Works only if an earlier UpdateLayout call has already assigned layout.
		layout.NotTouch();
		
		// фон
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		// A null result means no background is stored yet.
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		
		if(cell_app_preferences != null)
		{
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
			
		}else
		{
			// Stores the default so that later starts take the first branch and read it back.
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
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
		super.onPause();		
		CountriesInfo_Log.d(getClass().getName(), "onPause()");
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
		
		// Closes the shared helper last, after the superclass teardown; its reference is then
		// cleared.
		dbOpenHelper.close();				
		dbOpenHelper = null;				
		System.gc();
	}
	
	@Override
	protected Dialog onCreateDialog(int id_dialog) 
	{
		// Stays null for any id that is not one of the two sort dialogs.
		Dialog dialog = null;
		
		switch(id_dialog)
		{
		 	// English-id sort dialog.
		 	case IDD_DIALOG_SORT_EN:
			{
				// create a builder
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// set builder
				builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
				// sort_order preselects the current item; Cancel puts new_sort_order and the checked
				// item back to it.
				builder.setSingleChoiceItems(CountriesInfo_gui_text.get_type_sort_language_list(app_settings.getLanguage()), sort_order, new DialogInterface.OnClickListener() 
				{   
					// item is the tapped row's index, the same numbering UpdateLayout dispatches
					// on; nothing is saved here.
					public void onClick(DialogInterface dialog, int item) 
					{   
						new_sort_order = item;
					}   
				});
				// set positive button
				builder.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), new DialogInterface.OnClickListener() 
				{   
					public void onClick(DialogInterface dialog, int id) 
					{
						// Skips the database write and the rebuild when the pick matches the
						// current order; e.g. picking 2 while at 0 stores 2 and shows the A-z
						// list.
						if(new_sort_order != sort_order)
						{
							sort_order = new_sort_order;
							
							// insert
							CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
							// Persists the order so that onCreate restores it on the next launch.
							dbta_app_preferences.insertSortLanguage(sort_order);
							
							// update
							UpdateLayout();
						}
					}   
				}); 
				// set nagative button
				builder.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), new DialogInterface.OnClickListener() 
				{   
					public void onClick(DialogInterface dialog, int id) 
					{   
						new_sort_order = sort_order;
						((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
						// Closes the dialog once new_sort_order and the checked row are back to
						// sort_order.
						dialog.cancel(); 
					}   
				});   
			    
				// creating dialog
				builder.setCancelable(false);
				// With setCancelable(false) above, the back key and outside taps do not close it,
				// so every close goes through OK or Cancel and the pending choice is settled each
				// time.
				dialog = builder.create();
				
				break;
			}
		 	// Built exactly like the English-id dialog; only the id used to cache it differs.
		 	case IDD_DIALOG_SORT_RU:
			{
				// create a builder
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// set builder
				builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
				// Preselects the current order, with rows in the same index order UpdateLayout
				// uses.
				builder.setSingleChoiceItems(CountriesInfo_gui_text.get_type_sort_language_list(app_settings.getLanguage()), sort_order, new DialogInterface.OnClickListener() 
				{   
					public void onClick(DialogInterface dialog, int item) 
					{   
						new_sort_order = item;
					}   
				});   
				// set positive button
				builder.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), new DialogInterface.OnClickListener() 
				{   
					public void onClick(DialogInterface dialog, int id) 
					{   
						// Same guard as in the English-id dialog: no write or rebuild when the
						// pick is unchanged.
						if(new_sort_order != sort_order)
						{
							sort_order = new_sort_order;
							
							// insert
							CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
							// Saves the new order to the preferences table before the list is
							// rebuilt.
							dbta_app_preferences.insertSortLanguage(sort_order);
							
							// update
							UpdateLayout();
						}
					}   
				}); 
				// set nagative button
				builder.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), new DialogInterface.OnClickListener() 
				{   
					public void onClick(DialogInterface dialog, int id) 
					{   
						// Drops the pending pick so the next opening starts from the saved order.
						new_sort_order = sort_order;
						((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
						dialog.cancel(); 
					}   
				});   
			    
				// creating dialog
				builder.setCancelable(false);
				dialog = builder.create();
				
				break;
			}
			// Other ids, including ID_DIALOG_IMAGE and ID_DIALOG_HELP, build nothing here.
			default:
			{
				break;
			}
		}
		
		// Returns the built dialog, or null for unknown ids.
		return dialog;
	}
  
}
