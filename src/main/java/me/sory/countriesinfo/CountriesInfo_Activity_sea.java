/*
 * An Android screen that shows a swipeable pager of sea pages, one page per id passed in the
 * launching intent. It has top buttons that step between pages and show page counts, and bottom
 * buttons that open settings, share text or open the about screen. onCreate reads the id array and
 * the start position from the intent extras, opens the database tables and binds the views, but
 * builds no pages itself. onStart calls UpdateLayout only when the language stored in the database
 * differs from the one held in app_settings, and it also applies the background image. onPause
 * saves the current page into bundle_position, so a later rebuild reopens at that page.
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
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_sea;
import me.sory.countriesinfo.gui.CountriesInfo_gui_SeaFrame;
import me.sory.countriesinfo.gui.CountriesInfo_gui_SeaSamplePagerAdapter;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

/**
 * Класс формы отображения информации по морям
 */
public class CountriesInfo_Activity_sea extends Activity {
	
	/** Ключи для хранения данных */
	public final static String PROTOCOL_LIST_ID = "protocol_list_id";
	/**
	 * Extra keys a caller sets when starting this screen. onCreate reads the id array and the
	 * start position under PROTOCOL_LIST_ID and PROTOCOL_POSITION.
	 */
	public final static String PROTOCOL_POSITION = "protocol_position";
	public final static String PROTOCOL_WHERE = "protocol_where";
	
	/** Настройки приложения */
	public CountriesInfo_gui_MainSettings app_settings;
	
	/** Id диалоговых окон */
	public final static int ID_DIALOG_IMAGE = 1;
	/**
	 * Dialog ids. onCreateDialog returns null for every id, so none of these produces a dialog in
	 * this class.
	 */
	public final static int ID_DIALOG_PROGRESS_INITIALIZE = 2;
	public final static int ID_DIALOG_ABOUT = 3;
	public final static int ID_DIALOG_HELP = 4;
	public View layoutImage;
	
	/** Список id */
	public int[] bundle_list_id;
	/** Позиция */
	public int bundle_position = 1;
	
    public LinearLayout ll_fon;
	
	/** Объект OpenHelper для созданиия и обновления БД */
    public CountriesInfo_DBOpenHelper dbOpenHelper;
	/** Таблица main */
	public CountriesInfo_DBTA_main dbta_main;
	/** Таблица name */
	public CountriesInfo_DBTA_name dbta_name;
	/** Таблица sea */
	public CountriesInfo_DBTA_sea dbta_sea;
    
    /** Фрейм для одной страницы */
	public CountriesInfo_gui_SeaFrame frame;
	/** Список страниц */
	public List<View> pages;
	/** Pager */
    public CountriesInfo_gui_SeaSamplePagerAdapter pagerAdapter;
    /** ViewPager */
	public ViewPager viewPager;

	public Button btn_main_country_count_left;
	public Button btn_main_country_count_right;
	public TextView tv_main_country_count_center;
	private ImageButton btn_settings;
	private ImageButton btn_send;
	private ImageButton btn_find;
	
    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CountriesInfo_Log.d(getClass().getName(), "onCreate()");
        setContentView(R.layout.main_page);
        ll_fon = (LinearLayout)findViewById(R.id.main_page_0_fon);
		/** Загружаем данные */
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, and it must carry an int array under
		// PROTOCOL_LIST_ID, because UpdateLayout reads its length. If the position extra is
		// absent, getInt returns 0, which replaces the field's initial 1.
		bundle_list_id = extras.getIntArray(PROTOCOL_LIST_ID);
		bundle_position = extras.getInt(PROTOCOL_POSITION);
		/** Создаем и обновляем, в случае необходимости, БД */
		dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());
		// All three table objects use the writable database of one helper. That helper is closed
		// in onDestroy, so the tables are usable only until then.
		dbta_main = new CountriesInfo_DBTA_main(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		dbta_name = new CountriesInfo_DBTA_name(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		dbta_sea = new CountriesInfo_DBTA_sea(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		/** Привязка */
        btn_main_country_count_left = (Button)findViewById(R.id.main_page_0_btn_count_left);
        tv_main_country_count_center = (TextView)findViewById(R.id.main_page_0_tv_count_center);
		btn_main_country_count_right = (Button)findViewById(R.id.main_page_0_btn_count_right);
		btn_main_country_count_left.setOnClickListener(oclBtn_left);
		btn_main_country_count_right.setOnClickListener(oclBtn_right);
		/** Нижние кнопки */
		btn_settings=(ImageButton)findViewById(R.id.main_page_0_btn_settings);
		btn_send=(ImageButton)findViewById(R.id.main_page_0_btn_send);
		btn_find=(ImageButton)findViewById(R.id.main_page_0_btn_find);
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);
		// Only on API level 14 and above are the three bottom buttons given these state drawables.
		// Older versions keep whatever backgrounds the layout defines.
		if (Build.VERSION.SDK_INT > 13) {
			btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
			btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
		}
		/** Привязка ViewPager */
		viewPager = (ViewPager)findViewById(R.id.main_page_0_pager);
		/** Инициализация настроек приложения */
		app_settings = new CountriesInfo_gui_MainSettings();
		
    }
    
    /**
     * Builds one SeaFrame per id in array order, so page i shows bundle_list_id[i]. It sets a new
     * adapter before calling setCurrentItem, so that the saved position is applied to the new page
     * set. It calls updateTop last because the counter reads the new adapter's count. For example,
     * with 5 ids and bundle_position 2, the pager opens on the third page.
     */
    public void UpdateLayout() {
		pages = new ArrayList<View>();
		/** Цикл формирования списка View (каждый View - это одна страница, а точнее фрейм) */
		for (int i = 0; i < bundle_list_id.length; i++) {
			// The frame field is overwritten on each pass and ends up holding the last page built.
			frame = new CountriesInfo_gui_SeaFrame(this, bundle_list_id[i]);
			pages.add(frame);
		}
		/** Создаем новый Pager и присваиваем ему List с View */
        pagerAdapter = new CountriesInfo_gui_SeaSamplePagerAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);
        /** Отображаем на экране страницы */
        viewPager.setCurrentItem(bundle_position);
        updateTop();
    }
	
    /** Обработчик кнопки "Настроечки" */
	View.OnClickListener oclBtn_settings = new View.OnClickListener() {
		public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(CountriesInfo_Activity_sea.this, CountriesInfo_Activity_preference.class);
		startActivity(intent);
		}
	};
	
	/** Обработчик кнопки "Рассказать друзьям" */
	View.OnClickListener oclBtn_send = new View.OnClickListener() {
		public void onClick(View v) {
				Intent sharingIntent=new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));
				startActivity(Intent.createChooser(sharingIntent,CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
				}
	};
	/** Обработчик кнопки поиска - открывает форму "О программе" */
	View.OnClickListener oclBtn_find = new View.OnClickListener() {
		public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(CountriesInfo_Activity_sea.this, CountriesInfo_Activity_about.class);
				startActivity(intent);
				}
	};
    
	/** Обработчик левой кнопки - страница назад */
	View.OnClickListener oclBtn_left = new View.OnClickListener() {
		public void onClick(View v) {
			int i = viewPager.getCurrentItem();
			// At the first page (index 0) the click does nothing, so the index never goes
			// negative.
			if (i > 0) {
				viewPager.setCurrentItem(i-1);
			}
		}
	};
	
	/** Обработчик правой кнопки - страница вперед */
	View.OnClickListener oclBtn_right = new View.OnClickListener() {
		public void onClick(View v) {
			int i = viewPager.getCurrentItem();
			// With 5 pages the last index is 4, so a click while on page 4 leaves the pager where
			// it is.
			if (i < (pagerAdapter.getCount()-1) ) {
				viewPager.setCurrentItem(i+1);
			}
		}
	};
	
	public void updateTop() {
		// The left button shows how many pages lie before the current one, and the right button
		// shows how many lie after it. For example, with 5 pages and current index 2, the left
		// button shows " < 2", the centre shows the localized total label with ": 5", and the
		// right button shows "2 > ".
		int i = viewPager.getCurrentItem();
		btn_main_country_count_left.setText(" < " + String.valueOf(i));
		tv_main_country_count_center.setText(CountriesInfo_gui_text.get_main_country_top_total_pages(app_settings.getLanguage())
													+": "+String.valueOf(pagerAdapter.getCount()));
		btn_main_country_count_right.setText(String.valueOf(pagerAdapter.getCount()-i-1) + " > ");
	}
	
    @Override
    public void onStart() {
    	super.onStart();
    	CountriesInfo_Log.d(getClass().getName(), "onStart()");
		/** Работаем с языками приложения */
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		/** Выбираем значение настроечки */
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		// app_settings.getLanguage() must not be null here. When the stored language has changed,
		// for example in the settings screen, every page and the counter text are rebuilt. If it
		// is unchanged, the existing pages are kept.
		if (!app_settings.getLanguage().equals(cell_app_language.get_language_ext())) {
			/** Если язык, установленный в настройках и язык, выбранный в форме не совпадают, то меняем текущий язык и обновляем форму */
			app_settings.setLanguage(cell_app_language.get_language_ext());
			UpdateLayout();
		}
		/** Работаем с фоном */
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		/** Выбираем запись из таблицы настроек, охватывающей картинки для фона */
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		/** Проверяем, не пустое ли значение получено */
		if (cell_app_preferences != null) {
			/** Задаем фон */
			app_settings.setFon(cell_app_preferences.get_value_int());
			// The stored value is used directly as a drawable resource id for the background.
			ll_fon.setBackgroundResource(app_settings.getFon());
		} else {
			/** Если нет такой записи, создаем ее с основным фоном */
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
			/** Фон, по умолчанию, задаем здесь */
			ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
		}
    }

    @Override
    public void onResume() {
    	super.onResume();
    	CountriesInfo_Log.d(getClass().getName(), "onResume()");
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	CountriesInfo_Log.d(getClass().getName(), "onPause()");
    	/** Сохранение позиции */
    	bundle_position = viewPager.getCurrentItem();
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	CountriesInfo_Log.d(getClass().getName(), "onStop()");
    }
    
    @Override
    public void onRestart() {
    	super.onRestart();
    	CountriesInfo_Log.d(getClass().getName(), "onRestart()");
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
    	// Closing the helper also ends the database that dbta_main, dbta_name and dbta_sea share.
    	// Setting it to null means any later use of dbOpenHelper fails. System.gc only requests a
    	// collection.
    	dbOpenHelper.close();
    	dbOpenHelper = null;
    	System.gc();
    }
    
	@Override
	protected Dialog onCreateDialog(int id) {
		// Returns null for every id, so no dialog is created for any of the ids declared above.
		return null;
	}
}
