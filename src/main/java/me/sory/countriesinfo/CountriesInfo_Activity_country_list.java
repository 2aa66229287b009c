/*
 * Shows the list of countries from a local database in one of ten sort orders, with a header that
 * counts them and four buttons: settings, share, about and sort. onCreate opens the database,
 * wires the buttons and loads the saved sort key into sort_order. onStart rereads the language and
 * background from the database, and rebuilds the list through UpdateLayout when the language has
 * changed. UpdateLayout maps sort_order to a builder that queries the database and replaces the
 * content of m_list_layout with a new CountriesInfo_gui_CountryLayout. The sort dialog stages the
 * chosen row in new_sort_order; OK commits and saves it and then rebuilds the list, and Cancel
 * drops the choice.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.gui.CountriesInfo_gui_CountryLayout;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

/** Страница "Список стран" */

public class CountriesInfo_Activity_country_list extends Activity
{
	/**
	 * Replaced by a new instance on every rebuild, so it always refers to the list currently on
	 * screen; it stays null until one of the UpdateLayoutSort methods has run.
	 */
	public CountriesInfo_gui_CountryLayout layout;

	private ImageButton btn_settings;
	private ImageButton btn_sort;
	private ImageButton btn_send;
	private ImageButton btn_find;
	
	/**
	 * Root view whose background onStart sets from the saved background preference.
	 */
	public LinearLayout ll_fon;
	/**
	 * Container for the list; each rebuild empties it before adding the new layout, so it holds at
	 * most one list.
	 */
	public LinearLayout m_list_layout;

	/**
	 * Header showing the localized list title followed by the number of countries in gray.
	 */
	public TextView tv_main_country_count_center;
	
    /** Настройки приложения */
	public CountriesInfo_gui_MainSettings app_settings;
    
	/** Constant to identify the sort menu */ 
	private static final int IDD_DIALOG_SORT_EN = 2;
	/**
	 * Two ids for the same sort dialog; the sort button picks one by language, so each language
	 * gets its own managed dialog with its own texts.
	 */
	private static final int IDD_DIALOG_SORT_RU = 3;
	/**
	 * Committed sort key, expected in 0..9; UpdateLayout treats any other value like 0 (alphabet
	 * ascending).
	 */
	private int sort_order = 0;
	/**
	 * Pending choice while the sort dialog is open; it becomes sort_order only when OK is pressed.
	 */
	private int new_sort_order = 0;
	
	/** Менеджер БД */
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	/**
	 * Both accessors use the helper's writable database; the alphabet builders use this dbta_main
	 * to look up rows by id, while the other builders create their own local instance.
	 */
	public CountriesInfo_DBTA_main dbta_main;
	public CountriesInfo_DBTA_name dbta_name;
	
	ProgressDialog m_PD_wait = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    	CountriesInfo_Log.d(getClass().getName(), "onCreate()");
    	
        setContentView(R.layout.main_page_list); // остальная часть в onStart()
        
    	ll_fon = (LinearLayout) findViewById(R.id.main_page_list_0_fon);
        
        // One helper is made per activity instance and closed in onDestroy; each table accessor in
        // this class is built from its writable database.
        dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());
        dbta_main = new CountriesInfo_DBTA_main(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_name = new CountriesInfo_DBTA_name(getApplicationContext(), dbOpenHelper.getWritableDatabase());
        
        btn_settings = (ImageButton)findViewById(R.id.main_page_list_0_btn_settings);
        btn_sort = (ImageButton)findViewById(R.id.main_page_list_0_btn_sort);
        btn_send = (ImageButton)findViewById(R.id.main_page_list_0_btn_send);
        btn_find = (ImageButton)findViewById(R.id.main_page_list_0_btn_find);
        
        tv_main_country_count_center = (TextView) findViewById(R.id.main_page_list_0_tv_count_center);
        
		// The listener fields are anonymous-class initializers that have already run when the
		// object was constructed, so they are set before onCreate attaches them.
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_sort.setOnClickListener(oclBtn_sort);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);
		
		/* v4 */
		if (Build.VERSION.SDK_INT>13)
		{
			btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
			btn_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
		}
        
        m_list_layout = (LinearLayout)findViewById(R.id.main_page_list_0_layout_center_vertical);
        
        // Конструктор настроек приложения
        app_settings = new CountriesInfo_gui_MainSettings();
        
        /* Достать сохраненный сортировочный ключ */
        CountriesInfo_DBTA_app_preferences dbta_app_preferences = 
        		new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
        // When no sort key has been saved the result is null and sort_order keeps 0, which means
        // alphabet ascending.
        CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectSortCountry();
        if (cell_app_preferences != null)
        	sort_order = cell_app_preferences.get_value_int();
        // выбор в диалоге сортировки начинается с текущего ключа
        new_sort_order = sort_order;
    }
    

	/** Выполняется при нажатии на кнопку "Настройки" */
	View.OnClickListener oclBtn_settings = new View.OnClickListener()
    {
        // Opens the preferences screen; on return onStart runs again and picks up any change to
        // language or background.
        public void onClick(View v)
        {
        	// кнопка настроект, переходит в настройки приложения
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_country_list.this, CountriesInfo_Activity_preference.class);
            startActivity(intent);
        }
    };
        

	/** Поделиться */
	View.OnClickListener oclBtn_send = new View.OnClickListener()
    {
        // Builds a plain-text ACTION_SEND intent whose subject, body and chooser title all come
        // from the current language, and lets the user pick the target app.
        public void onClick(View v)
        {
        	// отправить текст на электронную почту или sms
        	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        	
        	sharingIntent.setType("text/plain"); // Type of content to send
        	
        	// Adding a subject (used by Email apps)
        	sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
        	
        	// Adding the content to the Intent
        	sharingIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));
        	
        	// Displaying the Chooser
        	startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
        	
        }
    };


	/** О приложении */
	View.OnClickListener oclBtn_find = new View.OnClickListener()
	{
        // Opens the about screen.
        public void onClick(View v)
        {
        	// кнопка открыть страницу о приложении
            Intent intent = new Intent();
            intent.setClass(CountriesInfo_Activity_country_list.this, CountriesInfo_Activity_about.class);
            startActivity(intent);
        }
    };


	/** сортировать*/
	View.OnClickListener oclBtn_sort = new View.OnClickListener()
	{
		// Only "ru" selects the Russian dialog id; "en" and any other language fall back to the
		// English id.
		public void onClick(View v) 
        {
			if (app_settings.getLanguage().equals("en"))
				showDialog(IDD_DIALOG_SORT_EN);
			else if (app_settings.getLanguage().equals("ru"))
				showDialog(IDD_DIALOG_SORT_RU);
			else showDialog(IDD_DIALOG_SORT_EN);
        }
	};


	/**
	 * Maps sort_order to a builder: 0/1 alphabet ascending/descending, 2/3 area
	 * descending/ascending, 4/5 population descending/ascending, 6/7 average life
	 * descending/ascending, 8/9 density descending/ascending. For example 4 gives population
	 * descending, and 12 falls through to alphabet ascending.
	 */
	public void UpdateLayout()
	{
		if (sort_order == 0)
			UpdateLayoutSortAlphabetAscending();
		else if (sort_order == 1)
			UpdateLayoutSortAlphabetDescending();
		else if (sort_order == 2)
			UpdateLayoutSortAreaDescending();
		else if (sort_order == 3)
			UpdateLayoutSortAreaAscending();
		else if (sort_order == 4)
			UpdateLayoutSortPopulationDescending();
		else if (sort_order == 5)
			UpdateLayoutSortPopulationAscending();
		else if (sort_order == 6)
			UpdateLayoutSortAverageLifeDescending();
		else if (sort_order == 7)
			UpdateLayoutSortAverageLifeAscending();
		else if (sort_order == 8)
			UpdateLayoutSortDensityDescending();
		else if (sort_order == 9)
			UpdateLayoutSortDensityAscending();
		else
			UpdateLayoutSortAlphabetAscending();
	}


	/**
	 * Names come from the name table, ordered for the current language; each row is then matched
	 * by id to its row in the main table, so cell_main keeps the alphabetical order of cell_name.
	 */
	public void UpdateLayoutSortAlphabetDescending()
	{
		// The local variable hides the dbta_name field, so the query goes through this fresh
		// accessor.
		CountriesInfo_DBTA_name dbta_name = new CountriesInfo_DBTA_name
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_name[] cell_name = 
				dbta_name.select_alfabet_desc(app_settings.getLanguage());
		
		// Allocated to the same length as cell_name, so the shown count and the list size match.
		CountriesInfo_cell_main[] cell_main = new CountriesInfo_cell_main[cell_name.length];
		for (int i = 0; i < cell_name.length; i++)
			cell_main[i] = dbta_main.selectFromId(cell_name[i].get_id());
		
		// Clearing first keeps the previous list from staying on screen under the new one.
		m_list_layout.removeAllViews();
        
        // The new layout receives the rows already in order, together with the database, the
        // settings and the current sort key.
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(), 
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        // Html.fromHtml turns the font tag into gray text, so 195 rows would show the localized
        // title followed by a gray "(195)".
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_name.length + ")</font>"));
	}


	/**
	 * Same steps as the descending alphabet builder, with the name query in ascending order for
	 * the current language.
	 */
	public void UpdateLayoutSortAlphabetAscending()
	{
		CountriesInfo_DBTA_name dbta_name = new CountriesInfo_DBTA_name
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_name[] cell_name = 
				dbta_name.select_alfabet_asc(app_settings.getLanguage());
		
		CountriesInfo_cell_main[] cell_main = new CountriesInfo_cell_main[cell_name.length];
		for (int i = 0; i < cell_name.length; i++)
			cell_main[i] = dbta_main.selectFromId(cell_name[i].get_id());
		
		m_list_layout.removeAllViews();
        
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_name.length + ")</font>"));
	}


	/**
	 * The main table returns rows already ordered by area, largest first, so no id lookup is
	 * needed; the local dbta_main hides the field of the same name.
	 */
	public void UpdateLayoutSortAreaDescending()
	{
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_main[] cell_main = dbta_main.select_area_desc();
		
		m_list_layout.removeAllViews();
        
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_main.length + ")</font>"));
	}


	/**
	 * Same as the area descending builder, with smallest area first.
	 */
	public void UpdateLayoutSortAreaAscending()
	{
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_main[] cell_main = dbta_main.select_area_asc();
		
		m_list_layout.removeAllViews();
        
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_main.length + ")</font>"));
	}


	/**
	 * Same pattern as the area builders, ordered by population with the largest first.
	 */
	public void UpdateLayoutSortPopulationDescending()
	{
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_main[] cell_main = dbta_main.select_population_desc();
		
		m_list_layout.removeAllViews();
        
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_main.length + ")</font>"));
	}


	/**
	 * Same pattern, with the smallest population first.
	 */
	public void UpdateLayoutSortPopulationAscending()
	{
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_main[] cell_main = dbta_main.select_population_asc();
		
		m_list_layout.removeAllViews();
        
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_main.length + ")</font>"));
	}


	/**
	 * Same pattern, ordered by average life with the highest first.
	 */
	public void UpdateLayoutSortAverageLifeDescending()
	{
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_main[] cell_main = dbta_main.select_average_life_desc();
		
		m_list_layout.removeAllViews();
        
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_main.length + ")</font>"));
	}


	/**
	 * Same pattern, with the lowest average life first.
	 */
	public void UpdateLayoutSortAverageLifeAscending()
	{
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_main[] cell_main = dbta_main.select_average_life_asc();
		
		m_list_layout.removeAllViews();
        
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_main.length + ")</font>"));
	}


	/**
	 * Same pattern, ordered by density with the highest first.
	 */
	public void UpdateLayoutSortDensityDescending()
	{
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_main[] cell_main = dbta_main.select_density_desc();
		
		m_list_layout.removeAllViews();
        
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_main.length + ")</font>"));
	}


	/**
	 * Same pattern, with the lowest density first.
	 */
	public void UpdateLayoutSortDensityAscending()
	{
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main
				(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_main[] cell_main = dbta_main.select_density_asc();
		
		m_list_layout.removeAllViews();
        
        layout = new CountriesInfo_gui_CountryLayout(getApplicationContext(),
        		cell_main, dbOpenHelper.getWritableDatabase(), app_settings, sort_order);
        m_list_layout.addView(layout);
        
        tv_main_country_count_center.setText(
        	Html.fromHtml( 
        		CountriesInfo_gui_text.get_Country_List(app_settings.getLanguage()) + " " +
        		"<font color=gray>(" + cell_main.length + ")</font>"));
	}


    /**
     * Runs on first display and again after returning from another screen, so changes made in
     * settings are applied here.
     */
    @Override
    public void onStart()
    {
    	super.onStart();
		CountriesInfo_Log.d(getClass().getName(), "onStart()");
		
		/* надо проверить настройки языка и другие параметры, может что-то изменилось */
		
		CountriesInfo_DBTA_app_language dbta_app_language = 
				new CountriesInfo_DBTA_app_language(getApplicationContext(), dbOpenHelper.getWritableDatabase());
    	// The default language row is used without a null check, so the table needs such a row.
    	CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
    	
    	// сравнить наличие активного языка приложения, с активным языком в приложении
    	if (!(app_settings.getLanguage().equals(cell_app_language.get_language_ext())))
		{
    		// The language is set before UpdateLayout because the builders read it for both the
    		// name queries and the header text.
    		app_settings.setLanguage(cell_app_language.get_language_ext());
    		UpdateLayout();
		}
    	
        // Requires layout to have been built, which here happens only through UpdateLayout.
        layout.NotTouch();
        
    	// сравнить фон приложения
        CountriesInfo_DBTA_app_preferences dbta_app_preferences = 
        		new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
        CountriesInfo_cell_app_preferences cell_app_preferences = 
        		dbta_app_preferences.selectFromDefaultFon();
        // The saved value is used directly as a drawable resource id for the background.
        if (cell_app_preferences != null)
        {
        	app_settings.setFon(cell_app_preferences.get_value_int());
            ll_fon.setBackgroundResource(app_settings.getFon());
        }
        else
        {
        	// With no saved background, the default one is stored first, so the next onStart finds
        	// it and takes the branch above.
        	dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
        	ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
        }
    }


    /**
     * onResume, onPause, onStop and onRestart only log the lifecycle step.
     */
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
    
    
    /**
     * Closes the helper that every accessor in this class gets its database from, so no accessor
     * should be used after this point.
     */
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
    	
    	/* закрыть БД */
    	dbOpenHelper.close();
		dbOpenHelper = null;
    	
    	// Only a request for garbage collection; the VM may ignore it.
    	System.gc();
    }
    
    
    /**
     * Builds the sort dialog for either language id; Android keeps the returned dialog and reuses
     * it on later showDialog calls with the same id, and any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id_dialog) 
    {
        AlertDialog.Builder builder;
        final AlertDialog alert;
    	
        switch (id_dialog)
        { case IDD_DIALOG_SORT_EN:
            builder = new AlertDialog.Builder(this);
            builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
            // The row checked at creation is sort_order; after that the dialog keeps its own
            // checked row, which is why Cancel resets it by hand.
            builder.setSingleChoiceItems(
            		CountriesInfo_gui_text.get_type_sort_country_list(app_settings.getLanguage()), 
            		sort_order,
       	    	   new DialogInterface.OnClickListener() 
            {
		    	   // Tapping a row only records the pending choice; nothing is saved or redrawn
		    	   // until OK.
		    	   public void onClick(DialogInterface dialog, int item) 
		    	   {
		    		   new_sort_order = item;
		    	   }
       	    });        
       	    builder.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), 
       	    		new DialogInterface.OnClickListener() 
   	    	   {
       	    	   public void onClick(DialogInterface dialog, int id)
       	    	   {
       	    		   // Only a real change is applied. Example: sort_order is 2 and the user taps
       	    		   // row 5 and then OK, so sort_order becomes 5, 5 is saved, and the list is
       	    		   // rebuilt in population ascending order.
       	    		   if (new_sort_order != sort_order)
       	    		   {
       	    			   // sort_order has to be updated before UpdateLayout, which chooses the
       	    			   // builder from it and passes it to the new layout.
       	    			   sort_order = new_sort_order;
           	    		   /* И сохранить в БД значение для метода сортировки */
           	    		   CountriesInfo_DBTA_app_preferences dbta_app_preferences = 
           	    				   new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
           	    		   dbta_app_preferences.insertSortCountry(sort_order);
           	    		   
       	    			   UpdateLayout();
       	    		   }
       	    	   }
       	       });
       	       builder.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), 
       	    		   new DialogInterface.OnClickListener() 
      	    	   {
       	    	        public void onClick(DialogInterface dialog, int id)
       	    	        {
       	    	            // Cancel keeps the previous sort_order and puts the pending choice
       	    	            // and the checked row back to it.
       	    	            new_sort_order = sort_order;
       	    	            ((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
       	    	            dialog.cancel();
       	    	        }
       	    	   });
       	       builder.setCancelable(false); // запрет на закрытие по кнопке назад
       	       alert = builder.create();
              // The builder has no back-key cancel, so the dialog closes only through OK, Cancel
              // or a new row choice followed by OK.
              return alert;
          // Same dialog as the English case; titles and items come from app_settings when the
          // dialog is first created.
          case IDD_DIALOG_SORT_RU: 
              builder = new AlertDialog.Builder(this);
              builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
              builder.setSingleChoiceItems(
            		  CountriesInfo_gui_text.get_type_sort_country_list(app_settings.getLanguage()), 
            		  sort_order,
           	    	   new DialogInterface.OnClickListener() 
             {
   		    	   public void onClick(DialogInterface dialog, int item) 
   		    	   {
   		    		   new_sort_order = item;
   		    	   }
           		});
           		builder.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), 
           				new DialogInterface.OnClickListener()
         	       {
           	    	   public void onClick(DialogInterface dialog, int id)
           	    	   {
           	    		   // Same commit rule as the English dialog: save and rebuild only when
           	    		   // the choice differs from sort_order.
           	    		   if (new_sort_order != sort_order)
           	    		   {
           	    			   sort_order = new_sort_order;
	               	    	   /* И сохранить в БД значение для метода сортировки */
	               	    	   CountriesInfo_DBTA_app_preferences dbta_app_preferences = new
	               	    			   CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
	               	    	   dbta_app_preferences.insertSortCountry(sort_order);
	               	    	   
               	    		   UpdateLayout();
           	    		   }
           	    	   }
          	       });
          	       builder.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), 
          	    		   new DialogInterface.OnClickListener()
         	    	   {
          	    	        public void onClick(DialogInterface dialog, int id)
          	    	        {
          	    	            // Same reset as the English dialog: with sort_order 2 and row 5
          	    	            // tapped, Cancel sets new_sort_order back to 2 and checks row 2
          	    	            // again for the next time the dialog is shown.
          	    	            new_sort_order = sort_order;
          	    	            ((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
          	    	            dialog.cancel();
          	    	        }
          	    	   });
          	       builder.setCancelable(false); // запрет на закрытие по кнопке назад
          	       alert = builder.create();
             return alert;
       	  default:
       		  return null;
       }
    }

}
