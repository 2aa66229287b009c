/*
 * Shows a screen listing board records in one of four sort orders, with a header that shows how
 * many records were listed. A shared CountriesInfo_DBOpenHelper supplies the database to
 * short-lived accessor objects for each query or preference write. onCreate wires the four bottom
 * buttons and restores the saved sort order. onStart adopts the stored default language,
 * rebuilding the list through UpdateLayout if it changed, then applies the stored background. The
 * sort dialog keeps its selection in new_sort_order until OK commits it to sort_order, saves it,
 * and rebuilds the list.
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
import me.sory.countriesinfo.cell.CountriesInfo_cell_board;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_board;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.gui.CountriesInfo_gui_BoardLayout;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

/**
 * Реализует логику работы главной страницы со списком всей участвующей сети.
 */

public class CountriesInfo_Activity_board_list extends Activity {

	/**
	 * Opened in onCreate and closed and set to null in onDestroy; every accessor object in this
	 * class is built from its writable database.
	 */
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	/**
	 * Current list view, replaced on every rebuild; it is assigned only by the four UpdateLayout*
	 * methods.
	 */
	public CountriesInfo_gui_BoardLayout layout;
	public CountriesInfo_DBTA_board dbta_board;
	/**
	 * After each rebuild m_list_layout holds exactly one child, because the builders clear it
	 * before adding the new layout; ll_fon receives the background image.
	 */
	public LinearLayout m_list_layout,ll_fon;
	/**
	 * Holds the current language code and background id; the language chooses both the query
	 * language and every localized string on this screen.
	 */
	public CountriesInfo_gui_MainSettings app_settings;
	public TextView tv_main_country_count_center;// количество групп участвующих в cетке

	private ImageButton btn_find,btn_send,btn_settings,btn_sort;// кнопки внизу
	
	/**
	 * Each language gets its own id because Activity.showDialog creates a dialog once per id and
	 * then reuses it, so its title and items keep the language used at creation.
	 */
	private static final int IDD_DIALOG_SORT_EN = 3;
	private static final int IDD_DIALOG_SORT_RU = 4;

	/**
	 * Committed sort order, 0 to 3 as mapped in UpdateLayout; new_sort_order is the pending choice
	 * in the sort dialog and equals sort_order once the dialog closes.
	 */
	private int sort_order = 0;
	private int new_sort_order = 0;

	/**
	  * Задаёт логики работы кнопкам
	  */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CountriesInfo_Log.d(this.getClass().getName(), "onCreate()");
		setContentView(R.layout.main_page_list);

		ll_fon = (LinearLayout) findViewById(R.id.main_page_list_0_fon);
		dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());
		// Needs getWritableDatabase, so the helper must be created on the line above first.
		dbta_board = new CountriesInfo_DBTA_board(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		// Кнопки
		btn_settings = (ImageButton) findViewById(R.id.main_page_list_0_btn_settings);
		btn_sort = (ImageButton) findViewById(R.id.main_page_list_0_btn_sort);
		btn_send = (ImageButton) findViewById(R.id.main_page_list_0_btn_send);
		btn_find = (ImageButton) findViewById(R.id.main_page_list_0_btn_find);
		tv_main_country_count_center = (TextView) findViewById(R.id.main_page_list_0_tv_count_center);
		// Определяем события, которые необходимо выполнить при нажатии кнопок
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_sort.setOnClickListener(oclBtn_sort);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);
		// The v4 state backgrounds are applied only on API level 14 and above; lower levels keep
		// the backgrounds from the layout XML.
		if(Build.VERSION.SDK_INT>13){
			btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
			btn_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));			
		}
		// Главный контейнер
		m_list_layout = (LinearLayout) findViewById(R.id.main_page_list_0_layout_center_vertical);
		// Налаштування
		app_settings = new CountriesInfo_gui_MainSettings();
		// Restores the saved sort order; when no row exists, sort_order stays 0 (count
		// descending). The list itself is not built here.
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectSortBoard();
		if (cell_app_preferences != null) {
			sort_order = cell_app_preferences.get_value_int();
			new_sort_order = sort_order;
		}
	};
	
	/**
	 * Строит лист в зависимости от типа сортировки
	 */
	public void UpdateLayout() {
		// Values outside 0..3 fall back to count descending; for example a stored 5 gives the same
		// list as 0.
		if (sort_order == 0) {
			UpdateLayoutSortCountCountryDescending();
		} else if (sort_order == 1) {
			UpdateLayoutSortCountCountryAscending();
		} else if (sort_order == 2) {
			UpdateLayoutSortAlphabetAscending();
		} else if (sort_order == 3) {
			UpdateLayoutSortAlphabetDescending();
		} else {
			UpdateLayoutSortCountCountryDescending();
		}
	}

	/**
	 * Строит лист сеток в порядке убывания
	 */
	public void UpdateLayoutSortCountCountryDescending() {
		// The four builders share the same steps: query the records, clear the container, wrap the
		// array in a new CountriesInfo_gui_BoardLayout, add it, and refresh the header.
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(getApplicationContext(),
				dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_board[] cell_board = dbta_main.selectBoardGroupFromMain_count_desc(app_settings.getLanguage());
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_BoardLayout(getApplicationContext(), cell_board, dbOpenHelper.getWritableDatabase(),
				app_settings);
		m_list_layout.addView(layout);
		// The header is HTML, with the localized label followed by the record count in gray; for
		// example 12 records give the label plus " (12)" in gray.
		tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Board_List(app_settings.getLanguage())+" <font color=gray>("+ cell_board.length+")</font>"));
	}

	/**
	 * Строит лист сеток в порядке восхождения
	 */
	public void UpdateLayoutSortCountCountryAscending() {
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(getApplicationContext(),
				dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_board[] cell_board = dbta_main.selectBoardGroupFromMain_count_asc(app_settings.getLanguage());
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_BoardLayout(getApplicationContext(), cell_board, dbOpenHelper.getWritableDatabase(),
				app_settings);
		m_list_layout.addView(layout);
		tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Board_List(app_settings.getLanguage())+" <font color=gray>("+ cell_board.length+")</font>"));
	}

	/**
	 * Строит лист сеток в алфавитном порядке
	 */
	public void UpdateLayoutSortAlphabetAscending() {
		// This local accessor hides the field of the same name; the alphabetical orders query it,
		// while the count orders query CountriesInfo_DBTA_main.
		CountriesInfo_DBTA_board dbta_board = new CountriesInfo_DBTA_board(getApplicationContext(),
				dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_board[] cell_board = dbta_board.select_alphabet_asc(app_settings.getLanguage());
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_BoardLayout(getApplicationContext(), cell_board, dbOpenHelper.getWritableDatabase(),
				app_settings);
		m_list_layout.addView(layout);
		tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Board_List(app_settings.getLanguage())+" <font color=gray>("+ cell_board.length+")</font>"));
	}

	/**
	 * Строит лист сеток в обратном алфавитном порядке
	 */
	public void UpdateLayoutSortAlphabetDescending() {
		CountriesInfo_DBTA_board dbta_board = new CountriesInfo_DBTA_board(getApplicationContext(),
				dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_board[] cell_board = dbta_board.select_alphabet_desc(app_settings.getLanguage());
		m_list_layout.removeAllViews();
		layout = new CountriesInfo_gui_BoardLayout(getApplicationContext(), cell_board, dbOpenHelper.getWritableDatabase(),
				app_settings);
		m_list_layout.addView(layout);
		tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Board_List(app_settings.getLanguage())+" <font color=gray>("+ cell_board.length+")</font>"));
	}

	/**
	 * Выполняется при каждом показе окна, в том числе после выхода с окна настроек.
	 * Проверяет язык, что бы он был текущий, см. его в CountriesInfo_Activity_preference.java
	 * При смене языка обновляет список, вызывая UpdateLayout().
	 */
	@Override
	public void onStart() {
		super.onStart();
		CountriesInfo_Log.d(this.getClass().getName(), "onStart()");
		// Проверяем язык, что бы он был текущий
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(getApplicationContext(),
				dbOpenHelper.getWritableDatabase());
		// If the stored default language differs from app_settings, the new language is adopted
		// and the list rebuilt in the current sort order. This is how a language change made in
		// the preferences screen shows up on return. layout, used just after this block, is
		// assigned only by those rebuilds.
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		if (!app_settings.getLanguage().equals(cell_app_language.get_language_ext())) {
			app_settings.setLanguage(cell_app_language.get_language_ext());
			UpdateLayout();
		}
		// Убираем все зажатые кнопки
		layout.NotTouch();
		// Обновляем фон
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		// A stored background id is copied into app_settings and applied. Otherwise the default
		// image is saved, so later starts find a row, and is applied directly without updating
		// app_settings.
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		if (cell_app_preferences != null)
		{
			app_settings.setFon(cell_app_preferences.get_value_int());// set id from db  preferences
			ll_fon.setBackgroundResource(app_settings.getFon());
		}
		else
		{
			// Картинка по-умолчанию
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			// Фон по-умолчанию
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}

	};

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

	// Закрываем соединение с базой
	@Override
	public void onDestroy() {
		super.onDestroy();
		CountriesInfo_Log.d(this.getClass().getName(), "onDestroy()");
		// Releases the shared database; after this, any handler that uses dbOpenHelper would find
		// it null.
		dbOpenHelper.close();
		dbOpenHelper = null;
		System.gc();
	}

	/**
	 * Обработчик нажатия кнопки отправки
	 */
	View.OnClickListener oclBtn_send = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Plain-text share of a localized subject and body through the system chooser, titled
			// in the current language.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
			sharingIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));
			startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
		}
	};
	/**
	 * Обработчик нажатий кнопки настроек
	 */
	View.OnClickListener oclBtn_settings = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// On return from the preferences screen, onStart runs again and applies any language
			// or background change.
			intent.setClass(CountriesInfo_Activity_board_list.this, CountriesInfo_Activity_preference.class);
			startActivity(intent);
		}
	};
	/**
	 * Обработчик нажатий кнопки информации о приложении
	 */
	View.OnClickListener oclBtn_find = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// Despite the listener's name, this opens the about screen.
			intent.setClass(CountriesInfo_Activity_board_list.this, CountriesInfo_Activity_about.class);
			startActivity(intent);
		}
	};
	/**
	 * Обработчик нажатий кнопки сортировки
	 */
	View.OnClickListener oclBtn_sort = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only "ru" selects the Russian dialog id; "en" and every other language use the
			// English one. getLanguage must not return null here.
			if (app_settings.getLanguage().equals("en")) {
				showDialog(IDD_DIALOG_SORT_EN);
			} else if (app_settings.getLanguage().equals("ru")) {
				showDialog(IDD_DIALOG_SORT_RU);
			} else {
				showDialog(IDD_DIALOG_SORT_EN);
			}
		}
	};

	@Override
	protected Dialog onCreateDialog(int id_dialog) {

		// showDialog calls this only the first time for each id; any other id yields null.
		Dialog dialog = null;
		AlertDialog.Builder builder;

		switch (id_dialog) {
			// Для англа и остальных языков
			case IDD_DIALOG_SORT_EN:
				builder = new AlertDialog.Builder(this);
				builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
				// The list opens with the committed order checked; a tap only records
				// new_sort_order, and nothing changes until OK.
				builder.setSingleChoiceItems(CountriesInfo_gui_text.get_type_sort_board_list(app_settings.getLanguage()), sort_order, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						new_sort_order = item;
					}
				});
	
				builder.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
					// A new order is committed, saved, and the list rebuilt; choosing the current
					// order again does nothing.
					@Override public void onClick(DialogInterface dialog, int id) {
						// Нажали не на тот же тип сортировки
						if (new_sort_order != sort_order) {
							// Задаём текущее значение порядка сортировки
							sort_order = new_sort_order;
							// Отправляем в базу данных.
							CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
							dbta_app_preferences.insertSortBoard(sort_order);
							UpdateLayout();
						}
	
					}
				});
	
				builder.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The pending choice is discarded and the committed item checked again,
						// because the reused dialog would otherwise reopen showing the rejected
						// selection.
						new_sort_order = sort_order;
						((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
						dialog.cancel();
					}
				});
				// Back cannot dismiss the dialog, so it closes only through OK or Cancel, and both
				// leave new_sort_order equal to sort_order.
				builder.setCancelable(false);
				dialog = builder.create();
	
				break;
			// Для русского
			case IDD_DIALOG_SORT_RU:
				builder = new AlertDialog.Builder(this);
				builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
				// Same behaviour as the English case; only the id differs, so this dialog is
				// cached separately with Russian texts.
				builder.setSingleChoiceItems(CountriesInfo_gui_text.get_type_sort_board_list(app_settings.getLanguage()), sort_order, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						new_sort_order = item;
					}
				});
	
				builder.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Нажали не на тот же тип сортировки
						if (new_sort_order != sort_order) {
							// Задаём текущее значение порядка сортировки
							sort_order = new_sort_order;
							// Отправляем в базу данных.
							CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
							// Saves the committed order so that onCreate restores it on the next
							// launch.
							dbta_app_preferences.insertSortBoard(sort_order);
							UpdateLayout();
						}
	
					}
				});
	
				builder.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Same reset as in the English dialog, keeping the reused instance in line
						// with sort_order.
						new_sort_order = sort_order;
						((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
						dialog.cancel();
					}
				});
				builder.setCancelable(false);
				dialog = builder.create();
				break;
	
			// Unknown ids produce no dialog.
			default: dialog = null;
		}
	
		return dialog;
	}
}
