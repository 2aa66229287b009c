/*
 * Shows a numbered list of facts from a string-array resource, with buttons that step the text
 * size down or up and open settings, about and a share chooser. Font size, background choice and a
 * help counter are read and written through a preferences table on one database helper, which is
 * created in onCreate and closed in onDestroy. UpdateLayout rebuilds the whole list from the
 * stored size, and it runs in onCreate, in onStart and after each size step. onStart also sets the
 * about icon and the background from the stored values, storing defaults when a value is absent.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.gui.TextViewOnClickListener;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

public class CountriesInfo_Activity_facts extends Activity {

	/**
	 * Root container whose background onStart picks from the stored background value.
	 */
	public LinearLayout ll_fon;

	public CountriesInfo_DBOpenHelper dbOpenHelper;
	/**
	 * Holds the background choice that onStart reads back from the preferences table.
	 */
	public CountriesInfo_gui_MainSettings app_settings;
	
	public String[] insert;
	
    /**
     * Container that UpdateLayout empties and refills with one row and one divider per fact.
     */
    public LinearLayout m_list_layout;

	TextView title;
	private ImageButton btn_a_minus;
	private ImageButton btn_a_plus;
	private ImageButton btn_general;
	private ImageButton btn_share;
	private ImageButton btn_settings;
	private ImageButton btn_about;
	private ImageButton btn_exit;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_facts);    
        
        app_settings = new CountriesInfo_gui_MainSettings();
        dbOpenHelper = new CountriesInfo_DBOpenHelper(this);

		ll_fon = (LinearLayout) findViewById(R.id.main_facts_0_fon);
        m_list_layout = (LinearLayout) findViewById(R.id.main_facts_center);

		title = (TextView) findViewById(R.id.main_facts_0_tv_name);
		
		btn_a_minus = (ImageButton) findViewById(R.id.main_facts_0_btn_a_minus);
		btn_a_plus = (ImageButton) findViewById(R.id.main_facts_0_btn_a_plus);
		btn_general = (ImageButton) findViewById(R.id.main_facts_0_btn_general);
		btn_share = (ImageButton) findViewById(R.id.main_facts_0_btn_share);
		btn_settings = (ImageButton) findViewById(R.id.main_facts_0_btn_settings);
		btn_about = (ImageButton) findViewById(R.id.main_facts_0_btn_about);
		btn_exit = (ImageButton) findViewById(R.id.main_facts_0_btn_exit);
		
		btn_a_minus.setOnClickListener(oclBtn_a_minus);
		btn_a_plus.setOnClickListener(oclBtn_a_plus);
		// The general button shares the exit listener, so it also just finishes this activity.
		btn_general.setOnClickListener(oclBtn_exit);
		btn_share.setOnClickListener(oclBtn_share);
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_about.setOnClickListener(oclBtn_about);
		btn_exit.setOnClickListener(oclBtn_exit);
        

		// The title's typeface is set after the list is built, which does not change the order of
		// the rows.
		UpdateLayout();
		CorrectFontSize();
        	
    }
    
    public void CorrectFontSize()
	{	
    	Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/TIMES.TTF");
    	title.setTypeface(tf);
	}
    
    @Override
    public void onStart() {
        super.onStart();
        
        // Each visit to the screen reapplies the stored preferences and rebuilds the list, so
        // changes made while another activity was in front show on return.
        CountriesInfo_DBTA_app_preferences ta = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
    	CountriesInfo_cell_app_preferences c;

    	ta.selectSortCountry();
    	c = ta.selectStarHelp();
    	if (c != null)
    	{
    		// A stored zero shows the new-style about icon. Any other value is reduced through
    		// insertStarHelpMinus(20) and the plain icon is shown.
    		if (c.get_value_int() == 0)
    		{
    			btn_about.setImageResource(R.drawable.ic_menu_about_new);
			}
    		else
    		{
    			ta.insertStarHelpMinus(20);
    			btn_about.setImageResource(R.drawable.ic_menu_about);
    		}
		}
		else
		{
			// With no stored value, zero is stored, so the new-style icon also shows on later
			// starts until that value changes.
			ta.insertStarHelp(0); 
			btn_about.setImageResource(R.drawable.ic_menu_about_new);	
		}
    	
    	c = ta.selectFromDefaultFon();
		if (c != null)
    	{
		    app_settings.setFon(c.get_value_int());
		    
		    // Only values 1 and 2 pick a background. Any other stored value leaves the layout's
		    // own background in place.
		    if(app_settings.getFon() == 1)
	        	ll_fon.setBackgroundResource(R.drawable.bg_center_repeat);
		    if(app_settings.getFon() == 2)
	        	ll_fon.setBackgroundResource(R.drawable.fon_world_setka);		    
		}
		else
		{
			// With no stored value, 1 is stored and its matching tiled background is applied right
			// away.
			ta.insertDefaultFon(1);
    		ll_fon.setBackgroundResource(R.drawable.bg_center_repeat);
		}
		
		UpdateLayout();
    }

    @Override
    public void onResume(){
            super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();        
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
    	// The helper is closed and cleared here, so database work must not run after this activity
    	// is destroyed.
    	dbOpenHelper.close();
    	dbOpenHelper = null;
    	
        System.gc();

    }
    
    @Override
	public void onRestart(){
	    super.onRestart();

	}

    public void UpdateLayout()
    { 	    	
    	// The stored font size is read before the old rows are removed. cell must be non-null when
    	// it is used below.
    	CountriesInfo_DBTA_app_preferences ta = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell;
		cell = ta.selectFontSize();
    	
		title.setText(CountriesInfo_TXT.name_module_int_facts);
                
		// The fact rows come in array order and are numbered from 1.
		String[] insert = getResources().getStringArray(R.array.facts);
		
		m_list_layout.removeAllViews();
        	
    	Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/TIMES.TTF");

    	// the stored font size is a percentage of the control view's text size
    	TextView tvKontrol = (TextView) findViewById(R.id.main_facts_0_tv_control);
		float txtSizeControl = tvKontrol.getTextSize();
		float txtSizeNew = cell.get_value_int();
		// Example: a control text size of 32 px with a stored 75 gives 32 * 75 / 100 = 24 px,
		// applied in pixels below.
		float txtSizeLast = txtSizeControl * txtSizeNew / 100;
		
		// One divider params object is shared by every divider: full width, 1 px high, with 5 px
		// above and below.
		LinearLayout.LayoutParams params_line = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
		params_line.setMargins(0, 5, 0, 5);
		
		for(int i = 0; i < insert.length; i++)
        { 			
    		TextView tv = new TextView(this);
        	tv.setText("   " + (i + 1) + ". " + insert[i]);
        	// setTextAppearance runs before the explicit size and colour, so the lines after it
        	// override the style's size and colour.
        	tv.setTextAppearance(this, R.style.txt_h16);
        	tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSizeLast);
        	tv.setBackgroundResource(R.drawable.list);

			tv.setTypeface(tf);
			tv.setTextColor(getResources().getColor(R.color.black));

			tv.setBackgroundResource(R.drawable.list);
			tv.setSingleLine(true);
			// The click listener gets the same prefixed text that the row shows, for example "
			// 3. " followed by the third fact.
			tv.setOnClickListener(new TextViewOnClickListener("   " + (i + 1) + ". " + insert[i]));
        	

        	m_list_layout.addView(tv);
        	
        	TextView tv2 = new TextView(this);
			tv2.setBackgroundResource(R.drawable.bottom_line_pixel);
			tv2.setLayoutParams(params_line);
        	m_list_layout.addView(tv2);
                    
        }       
    }
    
    
    public void UpdateFont()
    {
    	UpdateLayout();
    }
    
    /**
     * Steps the stored size one rung down the ladder 150, 140, 120, 100, 90, 75, 60, 45, then
     * rebuilds the list. At 45, or at any value not on the ladder, nothing changes. Each branch
     * tests a different value read from c, so at most one of them fires.
     */
    public void InitAMinus()
    {
    	CountriesInfo_DBTA_app_preferences ta = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase()); 	
		CountriesInfo_cell_app_preferences c = ta.selectFontSize(); 
    	    	
    	
		if (c != null)
    	{
    		if (c.get_value_int() == 60)
	    	{
    			ta.insertFontSize(45);
	    		UpdateFont();
	    	}	
    		if (c.get_value_int() == 75)
	    	{
    			ta.insertFontSize(60);
	    		UpdateFont();
	    	}	
    		if (c.get_value_int() == 90)
	    	{
    			ta.insertFontSize(75);
	    		UpdateFont();
	    	}    		
    		if (c.get_value_int() == 100)
	    	{
    			ta.insertFontSize(90);
	    		UpdateFont();
	    	}
    		if (c.get_value_int() == 120)
	    	{
    			ta.insertFontSize(100);
	    		UpdateFont();
	    	}
    		if (c.get_value_int() == 140)
	    	{
    			ta.insertFontSize(120);
	    		UpdateFont();
	    	}
    		if (c.get_value_int() == 150)
	    	{
    			ta.insertFontSize(140);
	    		UpdateFont();
	    	}
    	}
		else
		{
			// With no stored size, 120 is stored without a rebuild, so the new size appears on the
			// next layout update.
			ta.insertFontSize(120);
		}		
    }
    
    /**
     * The mirror of InitAMinus: it steps one rung up the same ladder and stops at 150. For
     * example, a stored 100 becomes 120 and the rows are rebuilt at 1.2 times the control size.
     */
    public void InitAPlus()
    {
    	CountriesInfo_DBTA_app_preferences ta = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase()); 	
    	CountriesInfo_cell_app_preferences c = ta.selectFontSize();
    	
    	if (c != null)
    	{
    		if (c.get_value_int() == 45)
	    	{
    			ta.insertFontSize(60);
	    		UpdateFont();
	    	}
    		if (c.get_value_int() == 60)
	    	{
    			ta.insertFontSize(75);
	    		UpdateFont();
	    	}	
    		if (c.get_value_int() == 75)
	    	{
    			ta.insertFontSize(90);
	    		UpdateFont();
	    	}	
    		if (c.get_value_int() == 90)
	    	{
    			ta.insertFontSize(100);
	    		UpdateFont();
	    	}		
    		if (c.get_value_int() == 100)
	    	{
    			ta.insertFontSize(120);
	    		UpdateFont();
	    	}
    		if (c.get_value_int() == 120)
	    	{
    			ta.insertFontSize(140);
	    		UpdateFont();
	    	}	
    		if (c.get_value_int() == 140)
	    	{
    			ta.insertFontSize(150);
	    		UpdateFont();
	    	}	   		
    	}
		else
		{
			// Same default as InitAMinus: 120 is stored and the list is not redrawn.
			ta.insertFontSize(120);
		}		
    }
    
    public void InitSettingsApp()
    {
    	Intent intent = new Intent();
		 intent.setClass(this, CountriesInfo_Activity_preference.class);
		 this.startActivity(intent);	
    }
    
    public void InitSendApp()
    {
    	// Sends a plain-text message with a fixed subject and body through a system chooser whose
    	// title is CountriesInfo_TXT.send_name.
    	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    	sharingIntent.setType("text/plain");
    	sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CountriesInfo_TXT.send_subject);
    	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, CountriesInfo_TXT.send_text);
    	startActivity(Intent.createChooser(sharingIntent, CountriesInfo_TXT.send_name));
    }
    
    public void InitHelpApp()
    {
    	Intent intent = new Intent();
		 intent.setClass(this, CountriesInfo_Activity_about.class);
		 this.startActivity(intent);	
    }
    
    /**
     * Only this activity finishes. Other activities on the back stack are left as they are.
     */
    public void InitExitApp()
    {
    	finish();
    }
    

    /**
     * These listener fields are created when the object is built, before onCreate runs, so the
     * setOnClickListener calls in onCreate never receive null.
     */
    OnClickListener oclBtn_a_minus = new OnClickListener() {
  	    public void onClick(View v) {
  	    	InitAMinus();
  	    }
  	  };
      
  	OnClickListener oclBtn_a_plus = new OnClickListener() {
  	    public void onClick(View v) {
  	    	InitAPlus();
  	    }
  	  };
  	  
  	OnClickListener oclBtn_share = new OnClickListener() {
  	    public void onClick(View v) {
  	    	InitSendApp();
  	    }
  	  };
  	  
  	OnClickListener oclBtn_settings = new OnClickListener() {
  		public void onClick(View v) {
  	    	InitSettingsApp();
  	    }
  	  };    
  	  
  	OnClickListener oclBtn_about = new OnClickListener() {
  		public void onClick(View v) {
  	    	InitHelpApp();
  	    }
  	  };
  	  
  	OnClickListener oclBtn_exit = new OnClickListener() {
  	  	public void onClick(View v) {
  	      	InitExitApp();
  	    }
  	  };  
}
