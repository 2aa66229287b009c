/*
 * Shows the list of oceans in one of ten sort orders and lets the user change that order through a
 * single-choice dialog. onCreate opens the database, wires the four toolbar buttons and reads the
 * saved sort code into sort_order. onStart reads the default language and background, and rebuilds
 * the list through UpdateLayout when the language has changed. UpdateLayout maps sort_order to one
 * of the UpdateLayoutSort methods, and each of them queries the ocean table, swaps a new
 * CountriesInfo_gui_OceanLayout into m_list_layout and writes a title with a count. Pressing OK in
 * the sort dialog stores the new code in the preferences table before rebuilding, so the next
 * onCreate restores it.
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
import me.sory.countriesinfo.cell.CountriesInfo_cell_ocean;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_ocean;
import me.sory.countriesinfo.gui.CountriesInfo_gui_OceanLayout;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

/**
 * Keeps one database helper for its whole life: it is created in onCreate and closed in onDestroy,
 * so every method called between them may use getWritableDatabase on it.
 */
public class CountriesInfo_Activity_ocean_list extends Activity{
	
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog. Activity builds each dialog
	 * once and then reuses it, so the two ids give two separate cached instances.
	 */
	private static final int IDD_DIALOG_SORT_EN = 3;
	private static final int IDD_DIALOG_SORT_RU = 4;
	
	private ImageButton btn_settings;
	private ImageButton btn_send;
	private ImageButton btn_find;
	private ImageButton btn_sort;
	
	/**
	 * Container that is emptied and refilled on every rebuild, so it holds at most the one current
	 * layout.
	 */
	public LinearLayout m_list_layout;
	/**
	 * Replaced by each UpdateLayoutSort call; onStart calls NotTouch on it, so it must already
	 * have been built by then.
	 */
	public CountriesInfo_gui_OceanLayout layout;
	
	public TextView tv_main_country_count_center;
	
	/**
	 * Holds the current language and background id; the language decides which texts, queries and
	 * sort dialog are used.
	 */
	public CountriesInfo_gui_MainSettings app_settings;
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	/**
	 * Created in onCreate; the rebuild methods make their own local instance instead of using this
	 * one.
	 */
	public CountriesInfo_DBTA_ocean dbta_ocean;
	public LinearLayout ll_fon;
	
	/**
	 * Sort code currently applied, 0 to 9 as mapped in UpdateLayout; it is also the row checked
	 * when a sort dialog is first built.
	 */
	private int sort_order = 0;
	/**
	 * Row tapped in the open dialog but not yet confirmed; outside a dialog session it equals
	 * sort_order.
	 */
	private int new_sort_order = 0;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		CountriesInfo_Log.d(getClass().getName(), "onCreate()");
		
		setContentView(R.layout.main_page_list);
		
		
		ll_fon = (LinearLayout) findViewById(R.id.main_page_list_0_fon);
		
		
		
		// The helper and the writable database it returns are shared by every table access object
		// created in this activity.
		dbOpenHelper = new CountriesInfo_DBOpenHelper (getApplicationContext());
		dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		
		btn_settings = (ImageButton) findViewById(R.id.main_page_list_0_btn_settings);
		btn_sort = (ImageButton) findViewById(R.id.main_page_list_0_btn_sort);
		btn_send = (ImageButton) findViewById(R.id.main_page_list_0_btn_send);
		btn_find = (ImageButton) findViewById(R.id.main_page_list_0_btn_find);
		
		
		
		tv_main_country_count_center = (TextView) findViewById(R.id.main_page_list_0_tv_count_center);
		
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_sort.setOnClickListener(oclBtn_sort);
		btn_send.setOnClickListener(oclBtn_send);
		btn_find.setOnClickListener(oclBtn_find);
		
		
		// Only on API level 14 and above are the left, middle and right button backgrounds
		// replaced; earlier versions keep the ones set by the layout.
		if (Build.VERSION.SDK_INT > 13){
			btn_settings.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.states_button_left_round_v4));
			btn_sort.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_send.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.states_button_rect_v4));
			btn_find.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.states_button_right_round_v4));
		}
		
		
		
		m_list_layout = (LinearLayout) findViewById(R.id.main_page_list_0_layout_center_vertical);
		
		
		// The list is not built here; onStart calls UpdateLayout when the stored language differs
		// from the language held in this new object.
		app_settings = new CountriesInfo_gui_MainSettings();
		
		
		 CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		 // load saved sort order
	     CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectSortOcean();
	     // selectSortOcean returns null when no order has been saved; sort_order then stays 0,
	     // which is alphabetical ascending.
	     if(cell_app_preferences != null){
	    	 sort_order = cell_app_preferences.get_value_int();
	    	 // Keeping both values equal means a dialog opened now treats the saved order as
	    	 // unchanged.
	    	 new_sort_order = sort_order;
	     }
	  
		
		
	}
	
	
	// 			SETINGS LIST -----------------------------------------------------------------------------
		View.OnClickListener oclBtn_settings = new View.OnClickListener(){
			// Opens the preference screen; on return onStart runs again and picks up any language
			// or background change made there.
			@Override
		    public void onClick(View v) {    	
				Intent intent = new Intent();
				
				
				
				intent.setClass(CountriesInfo_Activity_ocean_list.this,	CountriesInfo_Activity_preference.class);
				startActivity(intent);
				

			}
		};
		
	// 			SEND LIST -----------------------------------------------------------------------------
		View.OnClickListener oclBtn_send = new View.OnClickListener(){
			@Override
		    public void onClick(View v) {
				// Sends plain text through a chooser; the subject, the text and the chooser title
				// are all taken in the current language.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				
				String subject = CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage());
				String text = CountriesInfo_gui_text.get_send_text(app_settings.getLanguage());
				String title = CountriesInfo_gui_text.get_send_name(app_settings.getLanguage());
				
				
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
				startActivity(Intent.createChooser(sharingIntent, title));
			}
		};
		
	// 			FIND LIST -----------------------------------------------------------------------------
		View.OnClickListener oclBtn_find = new View.OnClickListener(){
			@Override
		    public void onClick(View v) {
				// Starts CountriesInfo_Activity_about with an explicit intent and no extras.
				Intent intent = new Intent();						
				intent.setClass(CountriesInfo_Activity_ocean_list.this,	CountriesInfo_Activity_about.class);
				startActivity(intent);
			}
		};
		
	// 			SORT LIST -----------------------------------------------------------------------------
		View.OnClickListener oclBtn_sort = new View.OnClickListener(){
			@Override
		    public void onClick(View v) {
				// Only "ru" selects IDD_DIALOG_SORT_RU; "en" and every other language use
				// IDD_DIALOG_SORT_EN.
				if(app_settings.getLanguage().equals("en")){
					showDialog(IDD_DIALOG_SORT_EN);
				}
				else{
					if(app_settings.getLanguage().equals("ru")){
						showDialog(IDD_DIALOG_SORT_RU);
					}
					else{
						showDialog(IDD_DIALOG_SORT_EN);// by english
					}
				}
				
			}
	};
	
			
			/**
			 * Dispatches on sort_order, which is the row index stored straight from the dialog, so
			 * row i of get_type_sort_ocean_list must name case i. For example, tapping the third
			 * row gives 2, which rebuilds by area descending; any value outside 0 to 9 falls back
			 * to alphabetical ascending.
			 */
			public void UpdateLayout(){
				
				
				
				// After the two alphabetical codes, each numeric field lists descending first: 2,
				// 4, 6 and 8 are descending, while 3, 5, 7 and 9 are ascending.
				if(sort_order == 0){
					UpdateLayoutSortAlphabetAscending();
					
				}
				else if(sort_order == 1){	
					UpdateLayoutSortAlphabetDescending();
				}
				else if(sort_order == 2){	
					UpdateLayoutSortAreaDescending();
				}
				else if(sort_order == 3){	
					UpdateLayoutSortAreaAscending();
				}
				else if(sort_order == 4){	
					UpdateLayoutSortVolumeDescending();
				}
				else if(sort_order == 5){	
					UpdateLayoutSortVolumeAscending();
				}
				else if(sort_order == 6){	
					UpdateLayoutSortAverageDepthDescending();
				}
				else if(sort_order == 7){	
					UpdateLayoutSortAverageDepthAscending();
				}
				else if(sort_order == 8){	
					UpdateLayoutSortMaxDepthDescending();
				}
				else if(sort_order == 9){	
					UpdateLayoutSortMaxDepthAscending();
				}
				else{
					UpdateLayoutSortAlphabetAscending();
				}
			}
			
			
			
	/**
	 * Sort code 0, and also the fallback. All ten rebuild methods follow the same steps and differ
	 * only in the select call: query with the current language, clear the container, add a fresh
	 * layout built over the rows, then set the title and count.
	 */
	public void UpdateLayoutSortAlphabetAscending(){
			// This local access object shadows the field of the same name.
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
			
			
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_alphabetic_asc(app_settings.getLanguage());
			
			
			// Clearing first keeps a single list on screen; without this step each rebuild would
			// add another layout below the old one.
			m_list_layout.removeAllViews();
			
			// The layout receives the same settings object, so it sees the language that was used
			// for the query.
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			// The title below is parsed as HTML. With five rows it shows the localized list name
			// followed by a gray "(5)". It reads cell_ocean.length, so the select must return an
			// array; an empty array shows "(0)".
			m_list_layout.addView(layout);
			
			
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
			
		}
		
		
		
	/**
	 * Sort code 1: rows from select_alphabetic_desc, in reverse alphabetical order, rebuilt with
	 * the same steps.
	 */
	public void UpdateLayoutSortAlphabetDescending(){
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_alphabetic_desc(app_settings.getLanguage());
		
		
			m_list_layout.removeAllViews();
		
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			m_list_layout.addView(layout);
			
		
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
		}
	
	/**
	 * Sort code 3: rows from select_area_asc, rebuilt with the same steps.
	 */
	public void UpdateLayoutSortAreaAscending(){
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_area_asc(app_settings.getLanguage());
		
		
			m_list_layout.removeAllViews();
		
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			m_list_layout.addView(layout);
		
		
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
		}
		
		
	/**
	 * Sort code 2: rows from select_area_desc, rebuilt with the same steps.
	 */
	public void UpdateLayoutSortAreaDescending(){
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_area_desc(app_settings.getLanguage());
		
		
			m_list_layout.removeAllViews();
		
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			m_list_layout.addView(layout);
		
		
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
		}
		
	/**
	 * Sort code 5: rows from select_volume_asc, rebuilt with the same steps.
	 */
	public void UpdateLayoutSortVolumeAscending(){
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_volume_asc(app_settings.getLanguage());
		
		
			m_list_layout.removeAllViews();
		
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			m_list_layout.addView(layout);
		
		
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
		}
		
		
	/**
	 * Sort code 4: rows from select_volume_desc, rebuilt with the same steps.
	 */
	public void UpdateLayoutSortVolumeDescending(){
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_volume_desc(app_settings.getLanguage());
		
		
			m_list_layout.removeAllViews();
		
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			m_list_layout.addView(layout);
		
		
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
		}
		
		
	/**
	 * Sort code 7: rows from select_average_depth_asc, rebuilt with the same steps.
	 */
	public void UpdateLayoutSortAverageDepthAscending(){
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_average_depth_asc(app_settings.getLanguage());
		
		
			m_list_layout.removeAllViews();
		
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			m_list_layout.addView(layout);
		
		
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
		}
		
	/**
	 * Sort code 6: rows from select_average_depth_desc, rebuilt with the same steps.
	 */
	public void UpdateLayoutSortAverageDepthDescending(){
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_average_depth_desc(app_settings.getLanguage());
		
		
			m_list_layout.removeAllViews();
		
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			m_list_layout.addView(layout);
		
		
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
		}
		
		
	/**
	 * Sort code 9: rows from select_max_depth_asc, rebuilt with the same steps.
	 */
	public void UpdateLayoutSortMaxDepthAscending(){
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_max_depth_asc(app_settings.getLanguage());
		
		
			m_list_layout.removeAllViews();
		
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			m_list_layout.addView(layout);
		
		
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
		}
		
		
	/**
	 * Sort code 8: rows from select_max_depth_desc, rebuilt with the same steps.
	 */
	public void UpdateLayoutSortMaxDepthDescending(){
			CountriesInfo_DBTA_ocean dbta_ocean = new CountriesInfo_DBTA_ocean(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		
		
			CountriesInfo_cell_ocean[] cell_ocean = dbta_ocean.select_max_depth_desc(app_settings.getLanguage());
		
		
			m_list_layout.removeAllViews();
		
			layout = new CountriesInfo_gui_OceanLayout(getApplicationContext(), cell_ocean, dbOpenHelper.getWritableDatabase(), app_settings);
			m_list_layout.addView(layout);
		
		
			// show count --------------------------------------
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Ocean_List(app_settings.getLanguage())
					+ " <font color=gray>(" +cell_ocean.length+")</font>"));
		}	
	
	
	
	/**
	 * Runs on the first start and on every return from another activity, so changes made on the
	 * preference screen are applied here.
	 */
	@Override
    public void onStart() {
        super.onStart();
        
        CountriesInfo_Log.d(getClass().getName(), "onStart()");
        
//========================LANGUAGE============================================================ 
		CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(getApplicationContext(), dbOpenHelper.getWritableDatabase());
		// Expects a non-null default-language row. The list is rebuilt only when that language
		// differs from the one in app_settings; returning with the same language keeps the current
		// layout.
		CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();
		if(!(app_settings.getLanguage().equals(cell_app_language.get_language_ext()))){
			// The language is set before UpdateLayout because every query and title inside it
			// reads the language from app_settings.
			app_settings.setLanguage(cell_app_language.get_language_ext());
			UpdateLayout();
		}
//------------------------------------FON---------------------------------------------------------
		layout.NotTouch();
		
		// A saved background id is copied into app_settings and applied; if there is none, the
		// default drawable is stored and shown directly.
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		// use the saved background, or store and show the default one
		if(cell_app_preferences != null){
			app_settings.setFon(cell_app_preferences.get_value_int());
			ll_fon.setBackgroundResource(app_settings.getFon());
		}
		else{
			// Stores the default only when no background has been saved yet; later starts take the
			// branch above.
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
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
        
        // Closes the shared helper; no table access object made from it may be used after this.
        dbOpenHelper.close();
        dbOpenHelper = null;
        
        // Only asks the runtime to run a collection; it does not force one.
        System.gc();
    }
	
	
	// DIALOG -----------------------------------------------------------------------------------
		@Override
		protected Dialog onCreateDialog(int id_dialog) {
			// Activity calls this the first time showDialog gets an id, then caches and reshows
			// the returned dialog. That reuse is why Cancel resets the checked row by hand. Any id
			// that is not matched returns null.
			AlertDialog.Builder builder;
			AlertDialog alertDialog;
	
			switch(id_dialog) {
				case IDD_DIALOG_SORT_EN:
					builder = new AlertDialog.Builder(this);
					builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
					// The list opens with sort_order checked, and each row's position is its sort
					// code.
					builder.setSingleChoiceItems(CountriesInfo_gui_text.get_type_sort_ocean_list(app_settings.getLanguage()), sort_order,
		            		      new DialogInterface.OnClickListener() {
					        	  		public void onClick(DialogInterface dialog, int item) {
					        	  			// Only records the tap; nothing is saved or rebuilt
					        	  			// until OK is pressed.
					        	  			new_sort_order = item; 
					        	  			return;
					        	  						
							    }
							});
					builder.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()) , new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int id) {
						    	
						    	// The preference is written and the list rebuilt only when the
						    	// choice really changed, so pressing OK without tapping an item
						    	// does nothing while new_sort_order still equals sort_order. Cancel
						    	// puts new_sort_order and the checked item back to sort_order.
						    	if(new_sort_order != sort_order){
							    	sort_order = new_sort_order;			    	
							    	
							    	// Saves before rebuilding so that the order survives the
							    	// activity being recreated; onCreate reads it back with
							    	// selectSortOcean.
							    	CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
							    	dbta_app_preferences.insertSortOcean(sort_order);
							    	
							       	UpdateLayout();
						    	}
							
						    }
						});
					
					builder.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()) , new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int id) {
						    	// Both the pending value and the checked row are reset because the
						    	// cached dialog is reused. For example, with sort_order 0, tapping
						    	// row 4 and then Cancel sets new_sort_order back to 0 and checks
						    	// row 0 again, so the next opening neither shows nor applies row
						    	// 4.
						    	new_sort_order = sort_order;
						    	((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
						    	dialog.cancel();
						    }
						});
					// The back key cannot dismiss the dialog, so each session ends through OK or
					// Cancel, and both keep new_sort_order in step with sort_order.
					builder.setCancelable(false);
					alertDialog = builder.create();
					return alertDialog;
					
					
					
				case IDD_DIALOG_SORT_RU:
					// Built the same way as the English dialog, with its texts also read from
					// app_settings. The separate id gives Russian its own cached instance, whose
					// texts stay fixed from when it was first created.
					AlertDialog.Builder builder_ru = new AlertDialog.Builder(this);
					builder_ru.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
					builder_ru.setSingleChoiceItems(CountriesInfo_gui_text.get_type_sort_ocean_list(app_settings.getLanguage()), sort_order,
		            		      new DialogInterface.OnClickListener() {
					        	  		public void onClick(DialogInterface dialog, int item) {
					        	  			new_sort_order = item; 
					        	  			return;
					        	  						
							    }
							});
					builder_ru.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()) , new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int id) {
						    
						    	// Same changed-only check as in the English dialog: the order is
						    	// saved and the list rebuilt only on a real change.
						    	if(new_sort_order != sort_order){
							    	sort_order = new_sort_order;			    	
							    	
							    	CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
							    	dbta_app_preferences.insertSortOcean(sort_order);
							    	
							       	UpdateLayout();
						    	}
							
						    }
						});
					
					builder_ru.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()) , new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int id) {
						         // Same reset as the English Cancel, so a reused Russian dialog
						         // opens on the applied order.
						         new_sort_order = sort_order;
						         ((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
						         dialog.cancel();
						    }
						});
					builder_ru.setCancelable(false);
					alertDialog = builder_ru.create();
					return alertDialog;
					
					
				default:
		            return null;
	        }
		}
}
