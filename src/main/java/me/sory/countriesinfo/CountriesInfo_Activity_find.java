/*
 * Runs the search screen: a text field and eight category check boxes pick what to search, and the
 * trimmed term plus the packed check states go to the list screen. A second button looks up the
 * first name record matching the term and opens the map screen on its id. onCreate reads the
 * incoming flag array, binds the views and builds every table helper on one shared database
 * helper. onStart reloads the app language and background from the database, and onDestroy closes
 * that helper. Three toolbar buttons open preferences, a share chooser and the about screen.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.cell.CountriesInfo_cell_board;
import me.sory.countriesinfo.cell.CountriesInfo_cell_currency;
import me.sory.countriesinfo.cell.CountriesInfo_cell_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;
import me.sory.countriesinfo.cell.CountriesInfo_cell_ocean;
import me.sory.countriesinfo.cell.CountriesInfo_cell_organization;
import me.sory.countriesinfo.cell.CountriesInfo_cell_region;
import me.sory.countriesinfo.cell.CountriesInfo_cell_sea;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_board;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_ocean;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_sea;
import me.sory.countriesinfo.other.CountriesInfo_Find_BundleList;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_StandartToast;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_find extends Activity
{
	private ImageButton btn_settings;
	private ImageButton btn_send;
	private ImageButton btn_find;
	
	public LinearLayout ll_fon;
	
	/**
	 * Extra key used both to read this screen's flag array from its starting intent and to pass
	 * the new flag array to the list screen.
	 */
	public static final String PROTOCOL_LIST_ID = "protocol_list_id";
	/**
	 * UpdateCheckFromBundle reads indexes 0 to 7 of this array, so it must hold at least eight
	 * entries.
	 */
	public int[] bundle_list_id;
		
	
	/**
	 * Every table helper built in onCreate and onStart takes its database from this one object,
	 * which onDestroy closes and sets to null.
	 */
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	public Button m_go;
	public Button m_map;
	public EditText m_autocomplete_tv;
	public CheckBox chkb_country;
	public CheckBox chkb_region;
	public CheckBox chkb_ocean;
	public CheckBox chkb_sea;
	public CheckBox chkb_language;
	public CheckBox chkb_currency;
	public CheckBox chkb_organization;
	public CheckBox chkb_board;
	
	public CountriesInfo_DBTA_name dbta_name;
	public CountriesInfo_DBTA_region dbta_region;
	public CountriesInfo_DBTA_ocean dbta_ocean;
	public CountriesInfo_DBTA_sea dbta_sea;
	public CountriesInfo_DBTA_language dbta_language;
	public CountriesInfo_DBTA_currency dbta_currency;
	public CountriesInfo_DBTA_organization dbta_organization;
	public CountriesInfo_DBTA_board dbta_board;
	
	/**
	 * Holds the current language and background. onStart compares the stored language with this
	 * value to decide whether labels and check states must be redone.
	 */
	public CountriesInfo_gui_MainSettings app_settings;
	
	public CountriesInfo_cell_name[] cell_name;
	public CountriesInfo_cell_region[] cell_region;
	public CountriesInfo_cell_ocean[] cell_ocean;
	public CountriesInfo_cell_sea[] cell_sea;
	public CountriesInfo_cell_language[] cell_language;
	public CountriesInfo_cell_currency[] cell_currency;
	public CountriesInfo_cell_organization[] cell_organization;
	public CountriesInfo_cell_board[] cell_board;
	
	@Override
 	public void onCreate(Bundle savedInstanceState) 
 	{
 		super.onCreate(savedInstanceState);
 		CountriesInfo_Log.d(getClass().getName(), "onCreate()");
 		
 		setContentView(R.layout.main_find);
 		          
        ll_fon = (LinearLayout) findViewById(R.id.main_find_0_fon);
             
        // The starting intent is expected to carry extras with PROTOCOL_LIST_ID. The array is not
        // put into the check boxes here; onStart applies it only when the language changes.
        Bundle extras = getIntent().getExtras();
        bundle_list_id = extras.getIntArray(PROTOCOL_LIST_ID);
                  
        dbOpenHelper = new CountriesInfo_DBOpenHelper(this);
        
        app_settings = new CountriesInfo_gui_MainSettings();
        
        m_go = (Button) findViewById(R.id.main_find_0_find_button);
		m_go.setOnClickListener(oclBtn_go);
		
		m_map = (Button) findViewById(R.id.main_find_0_map_button);
		m_map.setOnClickListener(oclBtn_map);
		
		m_autocomplete_tv = (EditText) findViewById(R.id.main_find_0_auto_complete_textview);
		
		chkb_country = (CheckBox) findViewById(R.id.main_find_0_chkb_country);
		chkb_region = (CheckBox) findViewById(R.id.main_find_0_chkb_region);
		chkb_ocean = (CheckBox) findViewById(R.id.main_find_0_chkb_ocean);
		chkb_sea = (CheckBox) findViewById(R.id.main_find_0_chkb_sea);
		chkb_language = (CheckBox) findViewById(R.id.main_find_0_chkb_language);
		chkb_currency = (CheckBox) findViewById(R.id.main_find_0_chkb_currency);
		chkb_organization = (CheckBox) findViewById(R.id.main_find_0_chkb_organization);
		chkb_board = (CheckBox) findViewById(R.id.main_find_0_chkb_board);
		
		dbta_name = new CountriesInfo_DBTA_name( getApplicationContext(), dbOpenHelper.getWritableDatabase() );
        dbta_region = new CountriesInfo_DBTA_region( getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_ocean = new CountriesInfo_DBTA_ocean( getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_sea = new CountriesInfo_DBTA_sea( getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_language = new CountriesInfo_DBTA_language( getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_currency = new CountriesInfo_DBTA_currency( getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_organization = new CountriesInfo_DBTA_organization( getApplicationContext(), dbOpenHelper.getWritableDatabase());
        dbta_board = new CountriesInfo_DBTA_board( getApplicationContext(), dbOpenHelper.getWritableDatabase());
        
        
        
        
        btn_settings = (ImageButton) findViewById(R.id.main_find_0_btn_settings);
    	btn_send = (ImageButton) findViewById(R.id.main_find_0_btn_send);
    	btn_find = (ImageButton) findViewById(R.id.main_find_0_btn_find);
    	
    	// Above API level 13 the three toolbar buttons get the v4 state-list backgrounds. On level
    	// 13 and below they keep the backgrounds set in the layout.
    	if (Build.VERSION.SDK_INT > 13)
    	{
    		btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));	
    		btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
    		btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));	
    	}
    	
    	btn_settings.setOnClickListener(oclBtn_settings);
    	btn_send.setOnClickListener(oclBtn_send);
    	btn_find.setOnClickListener(oclBtn_find);
        
     }

	View.OnClickListener oclBtn_go = new View.OnClickListener() 
	{
		    public void onClick(View v) 
		    {
		    	// A term that is empty or all whitespace opens no list and only shows a short
		    	// toast.
		    	if (m_autocomplete_tv.getText().toString().trim().length() > 0)
	    		{
		    		// The arguments follow the category order country, region, ocean, sea,
		    		// language, currency, organization, board. This is the same order as indexes 0
		    		// to 7 in UpdateCheckFromBundle.
		    		CountriesInfo_Find_BundleList bundle_list = new CountriesInfo_Find_BundleList(
		    				chkb_country.isChecked(),
		    				chkb_region.isChecked(),
		    				chkb_ocean.isChecked(),
		    				chkb_sea.isChecked(),
		    				chkb_language.isChecked(),
		    				chkb_currency.isChecked(),
		    				chkb_organization.isChecked(),
		    				chkb_board.isChecked()		    				
		    				);
		    		
		    		
		    		Intent intent = new Intent();
	    	   		intent.setClass(CountriesInfo_Activity_find.this, CountriesInfo_Activity_find_list.class);
	    	   		intent.putExtra(PROTOCOL_LIST_ID, bundle_list.bundle_list() );
	    	   		// The term is trimmed but keeps its case, unlike the map lookup, which
	    	   		// upper-cases it. The list screen has to read it under this exact key,
	    	   		// "sting".
	    	   		intent.putExtra("sting", m_autocomplete_tv.getText().toString().trim());
	    	   		startActivity(intent);
	    		
	    	   			  		
	    		}
	    		else
	    		{
	    			CountriesInfo_gui_StandartToast.ShowShort(CountriesInfo_Activity_find.this, CountriesInfo_gui_text.get_find_is_empty(app_settings.getLanguage()));
	    		}
		    }
       };

       View.OnClickListener oclBtn_map = new View.OnClickListener() 
	   {
		   public void onClick(View v) 
		   {
			   
			   // The term is trimmed and upper-cased and matched in the current language. An empty
			   // term is not rejected here as it is in oclBtn_go.
			   CountriesInfo_cell_name[] cell_name = dbta_name.selectLikeName(app_settings.getLanguage(), 
			   		m_autocomplete_tv.getText().toString().trim().toUpperCase() );
			   // With no match the id stays 1, so the map screen still opens on record 1. With
			   // several matches only the first element's id is sent.
			   int sel_id;
			   sel_id = 1;
			   if (cell_name.length > 0)
			   {
				   sel_id = cell_name[0].get_id();
			   }
			   
			   Intent intent = new Intent();
	    	   intent.setClass(CountriesInfo_Activity_find.this, CountriesInfo_Activity_map.class);
	    	   intent.putExtra(CountriesInfo_Activity_map.PROTOCOL_ID, sel_id);
	    	   startActivity(intent);  
			   
		   }
	   };
		 	
	    View.OnClickListener oclBtn_settings = new View.OnClickListener() 
	 	 	{
	 			public void onClick(View v) 
	 			{	  
	 				
	 				
	 				
	 				Intent intent = new Intent();
	 				intent.setClass(CountriesInfo_Activity_find.this, CountriesInfo_Activity_preference.class);
	 				startActivity(intent);  
	 					
		
	 			}
	 		};

	 		View.OnClickListener oclBtn_send = new View.OnClickListener() 
	 		{
	 		   public void onClick(View v) 
	 		   {
	 			  // Builds a plain-text share and wraps it in a chooser. The subject, the body and
	 			  // the chooser title are all taken from the text table in the current language.
	 			  Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	 		   	  sharingIntent.setType("text/plain");
	 		  	  sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
	 		  	  sharingIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));
	 		  	  startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));
	 		   }
	 		};
	 		/**
	 		 * Opens the about screen and passes no extras.
	 		 */
	 		View.OnClickListener oclBtn_find = new View.OnClickListener() 
	 		{
	 		   public void onClick(View v) 
	 		   {
	 			   Intent intent = new Intent();
	 			   intent.setClass(CountriesInfo_Activity_find.this, CountriesInfo_Activity_about.class);
	 			   startActivity(intent);
	 		   }
	 		};

    
   	/**
   	 * Each box is checked only when its entry equals 1; any other value, such as 0 or 2, unchecks
   	 * it. For example, {1,0,0,0,1,0,0,0} leaves only country and language checked. Since it always
   	 * rereads the intent's array, it drops any boxes the user has changed since the screen opened.
   	 */
   	public void UpdateCheckFromBundle()
	{
		
		if ( bundle_list_id[0] == 1) 
		{ 
			chkb_country.setChecked(true);
		}	
		else
		{ 
			chkb_country.setChecked(false); 
		}
			
		if (bundle_list_id[1] == 1)
		{ 
			chkb_region.setChecked(true); 
		}	
		else
		{ 
			chkb_region.setChecked(false); 
		}

		if (bundle_list_id[2] == 1)
		{ 
			chkb_ocean.setChecked(true); 
		}	
		else
		{ 
			chkb_ocean.setChecked(false); 
		}

		if (bundle_list_id[3] == 1)
		{
			chkb_sea.setChecked(true); 
		}	
		else
		{ 
			chkb_sea.setChecked(false); 
		}
		
		if (bundle_list_id[4] == 1)
		{ 
			chkb_language.setChecked(true); 
		}	
		else
		{ 
			chkb_language.setChecked(false); 
		}
 
		if (bundle_list_id[5] == 1)
		{ 
			chkb_currency.setChecked(true); 
		}	
		else
		{ 
			chkb_currency.setChecked(false); 
		}
		
		if (bundle_list_id[6] == 1)
		{
			chkb_organization.setChecked(true); 
		}	
		else
		{ 
			chkb_organization.setChecked(false); 
		}
		
		if (bundle_list_id[7] == 1)
		{ 
			chkb_board.setChecked(true); 
		}	
		else
		{ 
			chkb_board.setChecked(false); 
		}
		
		
	}
	
	/**
	 * Relabels both buttons and all eight check boxes from the text table. It uses whatever
	 * language app_settings holds, so setLanguage must be called before it.
	 */
	public void UpdateLayout()
	{
		
		
		m_go.setText(CountriesInfo_gui_text.get_name_module_find(app_settings.getLanguage()));
		m_map.setText(CountriesInfo_gui_text.get_name_find_map(app_settings.getLanguage()));
		
		chkb_country.setText(CountriesInfo_gui_text.get_name_module_country(app_settings.getLanguage()));
		chkb_region.setText(CountriesInfo_gui_text.get_name_module_region(app_settings.getLanguage()));
		chkb_ocean.setText(CountriesInfo_gui_text.get_name_module_ocean(app_settings.getLanguage()));
		chkb_sea.setText(CountriesInfo_gui_text.get_name_module_sea(app_settings.getLanguage()));
		chkb_language.setText(CountriesInfo_gui_text.get_name_module_language(app_settings.getLanguage()));
		chkb_currency.setText(CountriesInfo_gui_text.get_name_module_currency(app_settings.getLanguage()));
		chkb_organization.setText(CountriesInfo_gui_text.get_name_module_organization(app_settings.getLanguage()));
		chkb_board.setText(CountriesInfo_gui_text.get_name_module_board(app_settings.getLanguage()));
		
		
			
	}
	
   
	public void onStart() 
	{
        super.onStart();
        CountriesInfo_Log.d(getClass().getName(), "onStart()");
        
        // The default language row is read on every start, so a language chosen on the preference
        // screen shows when the user comes back here.
        CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language( getApplicationContext(), dbOpenHelper.getWritableDatabase() );
    	CountriesInfo_cell_app_language cell_app_language;
    	cell_app_language = dbta_app_language.selectFromDefaultLanguage();
    	// Labels and check states are redone only when the stored language differs from the one in
    	// app_settings. A return with the same language keeps the user's current check states.
    	if (!app_settings.getLanguage().equals(cell_app_language.get_language_ext()))
    	{
    		app_settings.setLanguage(cell_app_language.get_language_ext());
    		// The check boxes are reset to the flags from the starting intent before the labels
    		// are rewritten.
    		UpdateCheckFromBundle();
    		UpdateLayout();
    	}
        
    	// The background preference is read on every start, so a change made on the preference
    	// screen shows when the user comes back here.
    	CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
    	CountriesInfo_cell_app_preferences cell_app_preferences;
    	cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
    	// If a background row exists, its int value is kept in app_settings and used as the
    	// drawable resource for the root layout.
    	if (cell_app_preferences != null)
    	{
    		app_settings.setFon(cell_app_preferences.get_value_int());
    		ll_fon.setBackgroundResource(app_settings.getFon());
    	}
    	else
    	{
    		// With no stored background, the Europe drawable is saved as the default and shown
    		// directly. app_settings' background is not set on this path. The next onStart finds
    		// the saved row and takes the other branch.
    		dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
    		ll_fon.setBackgroundResource(R.drawable.fon_world_europe);
    		
    	}
    	
    	
        
 	}
    
	public void onResume() 
	{
        super.onResume();
        CountriesInfo_Log.d(getClass().getName(), "onResume()");
                
     }
    
	public void onPause() 
	{
        super.onPause();  
        CountriesInfo_Log.d(getClass().getName(), "onPause()");
    }
    
	public void onStop() 
	{
        super.onStop();
        CountriesInfo_Log.d(getClass().getName(), "onStop()");
       
    }
    
	public void onDestroy() 
	{
        super.onDestroy();
        CountriesInfo_Log.d(getClass().getName(), "onDestroy()");
       
        // Closing the helper ends the database every table helper uses. After it is set to null,
        // no handler or lifecycle method may reach the database again.
        dbOpenHelper.close();
        dbOpenHelper = null;
        
    	System.gc();
    }
    
	public void onRestart() 
	{
        super.onRestart();
        CountriesInfo_Log.d(getClass().getName(), "onRestart()");
        
        
        
    }




}
