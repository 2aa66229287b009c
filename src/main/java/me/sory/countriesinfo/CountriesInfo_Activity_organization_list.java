/*
 * Shows a scrolling list of organizations read from the local database, in one of four orders
 * picked in a sort dialog and saved as an app preference. onCreate binds the toolbar buttons and
 * list container, opens the database helper and restores the saved sort order. onStart compares
 * the stored default language with the current one, rebuilds the list when they differ, then
 * applies the saved or default background. Each UpdateLayout variant runs one query, swaps a new
 * organization layout into the container and writes the header with the item count. The sort
 * dialog edits new_sort_order and commits it to sort_order, the preference table and the list only
 * on OK.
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
import me.sory.countriesinfo.cell.CountriesInfo_cell_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_organization;
import me.sory.countriesinfo.gui.CountriesInfo_gui_OrganizationLayout;
import me.sory.countriesinfo.other.CountriesInfo_Log;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_gui_text;

public class CountriesInfo_Activity_organization_list extends Activity  {
	
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog; the two sort ids hold the
	 * same dialog built in different languages.
	 */
	public static final int ID_DIALOG_IMAGE = 1;
	public static final int ID_DIALOG_HELP = 2;
	private static final int IDD_DIALOG_SORT_EN = 3;
	private static final int IDD_DIALOG_SORT_RU = 4;
	
	/**
	 * Committed order code read by UpdateLayout; restored from preferences in onCreate and changed
	 * only by the sort dialog's OK button.
	 */
	private int sort_order = 0;
	/**
	 * Selection pending in the sort dialog. It is applied to sort_order only when OK is pressed,
	 * and Cancel puts it back to sort_order.
	 */
	private int new_sort_order = 0;
	
	/**
	 * Root view whose background is set from the saved preference in onStart.
	 */
	public LinearLayout ll_fon;	
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	public CountriesInfo_DBTA_organization dbta_organization;
	public LinearLayout   m_list_layout;
	/**
	 * Replaced by a fresh instance on every UpdateLayout call, so it always refers to the list
	 * currently shown.
	 */
	public CountriesInfo_gui_OrganizationLayout   layout;
	private ImageButton btn_settings;
    private ImageButton btn_sort;
    private ImageButton btn_send;
    private ImageButton btn_find;
    public TextView tv_main_country_count_center;
    /**
     * Holds the current language and background; every query and every localized string in this
     * activity reads its language.
     */
    public CountriesInfo_gui_MainSettings app_settings;
	
	
	
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    CountriesInfo_Log.d(getClass().getName(),"onCreate()");
	    setContentView(R.layout.main_page_list);
	    
	    ll_fon =  (LinearLayout) findViewById(R.id.main_page_list_0_fon);
	    
	    dbOpenHelper = new CountriesInfo_DBOpenHelper(getApplicationContext());	
	    // The alphabetical update methods declare a local variable of the same name, so they do
	    // not use this field.
	    dbta_organization = new CountriesInfo_DBTA_organization(getApplicationContext(),dbOpenHelper.getWritableDatabase());	
	    btn_settings = (ImageButton) findViewById(R.id.main_page_list_0_btn_settings);
		btn_sort = (ImageButton) findViewById(R.id.main_page_list_0_btn_sort);
	    btn_send = (ImageButton) findViewById(R.id.main_page_list_0_btn_send);
	    btn_find = (ImageButton) findViewById(R.id.main_page_list_0_btn_find);
	    tv_main_country_count_center = (TextView) findViewById(R.id.main_page_list_0_tv_count_center);
	    
	    btn_settings.setOnClickListener(oclBtn_settings);
		btn_sort.setOnClickListener(oclBtn_sort);
	    btn_send.setOnClickListener(oclBtn_send);
	    btn_find.setOnClickListener(oclBtn_find); 
	    
	    // On API 14 and above the buttons get the v4 state drawables: rounded left and right ends
	    // and plain rectangles in the middle, forming one segmented bar.
	    if(Build.VERSION.SDK_INT > 13){
	    	btn_settings.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_left_round_v4));
        	btn_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
        	btn_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_rect_v4));
        	btn_find.setBackgroundDrawable(getResources().getDrawable(R.drawable.states_button_right_round_v4));
		}
	    
	   
	    
	    m_list_layout = (LinearLayout)findViewById(R.id.main_page_list_0_layout_center_vertical);
	    app_settings = new CountriesInfo_gui_MainSettings();	
	    
	    // If no sort preference is saved, both fields keep 0, so the list opens sorted by country
	    // count, descending. Setting new_sort_order as well means the dialog starts with no
	    // pending change.
	    CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectSortOrganization();
		if(cell_app_preferences!=null){
			sort_order = cell_app_preferences.get_value_int();
			new_sort_order = sort_order;
		}
		
	  }
	  
	  
	  // sort_order: 0 - by country count desc, 1 - by country count asc, 2 - alphabet asc, 3 - alphabet desc
	  public void UpdateLayout(){
		  if(sort_order == 0){
			  UpdateLayoutSortCountCountryDescending();
		  }else if(sort_order == 1){
			  UpdateLayoutSortCountCountryAscending();
		  }else if(sort_order == 2){
			  UpdateLayoutSortAlphabetAscending();
		  }else  if(sort_order == 3){
			  UpdateLayoutSortAlphabetDescending();
		  }else{
			  UpdateLayoutSortCountCountryDescending();
		  }
	  }
	  
	  public void UpdateLayoutSortCountCountryDescending(){
			CountriesInfo_cell_organization[] cell_organization;
			// Count orders come from the include_organization table through a grouped query,
			// unlike the alphabetical orders, which read the organization table.
			CountriesInfo_DBTA_include_organization dbta_include_organization = new CountriesInfo_DBTA_include_organization(getApplicationContext(),dbOpenHelper.getWritableDatabase());
			
			 cell_organization = dbta_include_organization.selectOrganizationGroupFromIncludeOrganization_desc(app_settings.getLanguage());
			
			// Clearing first keeps exactly one organization layout in the container; without it
			// each rebuild would stack another list under the old one.
			m_list_layout.removeAllViews();	
			layout = new CountriesInfo_gui_OrganizationLayout(getApplicationContext(),cell_organization,dbOpenHelper.getWritableDatabase(),app_settings);		
			m_list_layout.addView(layout);
			
			// Html.fromHtml renders the font tag, so with 12 organizations the header shows the
			// localized title followed by a gray "(12)".
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Organization_List(app_settings.getLanguage())+" <font color=gray>("+cell_organization.length+")</font>"));
		}
		
		public void UpdateLayoutSortCountCountryAscending(){
			CountriesInfo_cell_organization[] cell_organization;
			
			CountriesInfo_DBTA_include_organization dbta_include_organization = new CountriesInfo_DBTA_include_organization(getApplicationContext(),dbOpenHelper.getWritableDatabase());
			
			 cell_organization = dbta_include_organization.selectOrganizationGroupFromIncludeOrganization_asc(app_settings.getLanguage());
			
			m_list_layout.removeAllViews();	
			layout = new CountriesInfo_gui_OrganizationLayout(getApplicationContext(),cell_organization,dbOpenHelper.getWritableDatabase(),app_settings);		
			m_list_layout.addView(layout);
			
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Organization_List(app_settings.getLanguage())+" <font color=gray>("+cell_organization.length+")</font>"));
		}
		
		/**
		 * Alphabetical orders sort by abbreviation through the organization table, in the current
		 * language.
		 */
		public void UpdateLayoutSortAlphabetAscending(){
			CountriesInfo_cell_organization[] cell_organization;
			
			CountriesInfo_DBTA_organization dbta_organization = new CountriesInfo_DBTA_organization(getApplicationContext(),dbOpenHelper.getWritableDatabase());
			
			 cell_organization = dbta_organization.select_abreviature_asc(app_settings.getLanguage());
			
			m_list_layout.removeAllViews();	
			layout = new CountriesInfo_gui_OrganizationLayout(getApplicationContext(),cell_organization,dbOpenHelper.getWritableDatabase(),app_settings);		
			m_list_layout.addView(layout);
			
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Organization_List(app_settings.getLanguage())+" <font color=gray>("+cell_organization.length+")</font>"));
		}
		
		public void UpdateLayoutSortAlphabetDescending(){
			CountriesInfo_cell_organization[] cell_organization;
			
			CountriesInfo_DBTA_organization dbta_organization = new CountriesInfo_DBTA_organization(getApplicationContext(),dbOpenHelper.getWritableDatabase());
			
			 cell_organization = dbta_organization.select_abreviature_desc(app_settings.getLanguage());
			
			m_list_layout.removeAllViews();	
			layout = new CountriesInfo_gui_OrganizationLayout(getApplicationContext(),cell_organization,dbOpenHelper.getWritableDatabase(),app_settings);		
			m_list_layout.addView(layout);
			
			tv_main_country_count_center.setText(Html.fromHtml(CountriesInfo_gui_text.get_Organization_List(app_settings.getLanguage())+" <font color=gray>("+cell_organization.length+")</font>"));
		}
		  
	  @Override
	  public void onStart() {
	    super.onStart();
	    CountriesInfo_Log.d(getClass().getName(),"onStart()");
	    
	    // Language is checked on every start, so a change made in the preference screen shows up
	    // when the user comes back to this activity.
	    CountriesInfo_DBTA_app_language dbta_app_language = new CountriesInfo_DBTA_app_language(getApplicationContext(),dbOpenHelper.getWritableDatabase());
	    CountriesInfo_cell_app_language cell_app_language = dbta_app_language.selectFromDefaultLanguage();	    
		// The list is rebuilt only when the stored language differs from the one in app_settings;
		// otherwise the existing layout is kept.
		if(!app_settings.getLanguage().equals(cell_app_language.get_language_ext())){		
			app_settings.setLanguage(cell_app_language.get_language_ext());
			UpdateLayout();
		}
	    
	    
	    layout.NotTouch();	    
	    CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());	    
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();		
		// A saved background is copied into app_settings and applied. With none saved, the Europe
		// drawable is stored as the default and shown, but app_settings is not updated in that
		// branch.
		if(cell_app_preferences!=null){
			app_settings.setFon(cell_app_preferences.get_value_int());
		    ll_fon.setBackgroundResource(app_settings.getFon()); 
		}else{
			dbta_app_preferences.insertDefaultFon(R.drawable.fon_world_europe);
		    ll_fon.setBackgroundResource(R.drawable.fon_world_europe); 
		}	    
	    
	  }
	  
	  @Override
	  public void onResume() {
	    super.onResume();
	    CountriesInfo_Log.d(getClass().getName(),"onResume()");
	  }
	  
	  @Override
	  public void onPause() {
	    super.onPause();
	    CountriesInfo_Log.d(getClass().getName(),"onPause()");	    
	  }
	 
	  @Override
	  public void onStop() {
	    super.onStop();
	    CountriesInfo_Log.d(getClass().getName(),"onStop()");
	  }
	  
	  @Override
	  public void onRestart() {
	    super.onRestart();
	    CountriesInfo_Log.d(getClass().getName(),"onRestart()");
	  }
	  
	  @Override
	  public void onDestroy() {
	    super.onDestroy();
	    CountriesInfo_Log.d(getClass().getName(),"onDestroy()");
	    // Releases the database opened through this helper in onCreate; every query method here
	    // depends on it, so none can run after this point.
	    dbOpenHelper.close();	    
	    dbOpenHelper = null;
	    System.gc();
	  }
	  
	  
//	  listener
	  View.OnClickListener oclBtn_settings = new View.OnClickListener() {
			@Override
		    public void onClick(View v) {
		    Intent intent = new Intent();
			intent.setClass(CountriesInfo_Activity_organization_list.this,CountriesInfo_Activity_preference.class);
			startActivity(intent);	   
		   }
		  };
		  
	View.OnClickListener oclBtn_send = new View.OnClickListener() {
		@Override
	    public void onClick(View v) {
		// Shares a plain-text subject and body in the current language through the system chooser,
		// whose title is also localized.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND); 
		
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, CountriesInfo_gui_text.get_send_subject(app_settings.getLanguage()));
		sharingIntent.putExtra(Intent.EXTRA_TEXT, CountriesInfo_gui_text.get_send_text(app_settings.getLanguage()));		
		startActivity(Intent.createChooser(sharingIntent, CountriesInfo_gui_text.get_send_name(app_settings.getLanguage())));	   
	   }
	  };
		    
	  /**
	   * Despite the button name, this opens the about activity.
	   */
	  View.OnClickListener oclBtn_find = new View.OnClickListener() {
		@Override
	    public void onClick(View v) {
	    Intent intent = new Intent();
		intent.setClass(CountriesInfo_Activity_organization_list.this,CountriesInfo_Activity_about.class);
		startActivity(intent);	   
	   }
	  };
	  
	  View.OnClickListener oclBtn_sort = new View.OnClickListener() {
		@Override
	    public void onClick(View v) {	   
		   // Only "ru" selects the Russian dialog id; "en" and any other language use the English
		   // id.
		   if(app_settings.getLanguage().equals("en")){
			  showDialog(IDD_DIALOG_SORT_EN);
		   }else if(app_settings.getLanguage().equals("ru")){
			  showDialog(IDD_DIALOG_SORT_RU);
		   }else{
			  showDialog(IDD_DIALOG_SORT_EN); 
		   }		    
	   }
	  };
	  
	  @Override
		protected Dialog onCreateDialog(int id_dialog_gui) {
		    AlertDialog dialog = null;
		    AlertDialog.Builder builder;
		    AlertDialog alert;
		    switch (id_dialog_gui) {
		     
			  case IDD_DIALOG_SORT_EN:				
				  builder = new AlertDialog.Builder(this);
				  builder.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
				  // The item checked at creation is the committed sort_order; picking an item only
				  // stores its index as the pending order.
				  builder.setSingleChoiceItems(CountriesInfo_gui_text.get_type_sort_organization_list(app_settings.getLanguage()), sort_order, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							new_sort_order = item;							
						}
				  });
				  builder.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
				         public void onClick(DialogInterface dialog, int id) {	
				        	// Choosing the already active order does nothing, so there is no
				        	// database write and no rebuild.
				        	if(new_sort_order!=sort_order){
				        		sort_order = new_sort_order;	
				        		 CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
				        		 // Persisting the order is what lets onCreate restore it the next
				        		 // time the activity starts.
				        		 dbta_app_preferences.insertSortOrganization(sort_order);
				        		 UpdateLayout();
				        		}				        	 
				         }
				  });					
				  builder.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
				         public void onClick(DialogInterface dialog, int id) {
				                 // Cancel drops the pending choice and re-checks the committed
				                 // item, so the cached dialog shows the real order the next time
				                 // it opens.
				                 new_sort_order = sort_order;
				                 ((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
				                 dialog.cancel();
				         }
				  });
				  // Back cannot dismiss the dialog, so it closes only through OK or Cancel, and
				  // new_sort_order is always committed or reset.
				  builder.setCancelable(false);
				  alert = builder.create();
				  return alert;
			  
			  // Same steps as the English case; only the id under which the framework caches the
			  // dialog differs.
			  case IDD_DIALOG_SORT_RU:				
				  AlertDialog.Builder builder_ru = new AlertDialog.Builder(this);
				  builder_ru.setTitle(CountriesInfo_gui_text.get_order_by(app_settings.getLanguage()));
				  builder_ru.setSingleChoiceItems(CountriesInfo_gui_text.get_type_sort_organization_list(app_settings.getLanguage()), sort_order, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							new_sort_order = item;							
						}
				  });
				  builder_ru.setPositiveButton(CountriesInfo_gui_text.get_ok(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
				         public void onClick(DialogInterface dialog, int id) {	
				        	if(new_sort_order!=sort_order){
				        		sort_order = new_sort_order;	
				        		 CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
				        		 dbta_app_preferences.insertSortOrganization(sort_order);
				        		 UpdateLayout();
				        		}				        	 
				         }
				  });					
				  builder_ru.setNegativeButton(CountriesInfo_gui_text.get_cancel(app_settings.getLanguage()), new DialogInterface.OnClickListener() {
				         public void onClick(DialogInterface dialog, int id) {
				                 new_sort_order = sort_order;
				                 ((AlertDialog) dialog).getListView().setItemChecked(sort_order, true);
				                 dialog.cancel();
				         }
				  });
				  builder_ru.setCancelable(false);
				  alert = builder_ru.create();
				  return alert;
			
		     default:
		    	 // Unknown ids return null, so no dialog is created for them.
		    	 return dialog;
		    }
		}
	  
	  
	  
}
