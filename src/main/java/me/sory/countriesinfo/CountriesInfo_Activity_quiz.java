/*
 * Runs a multiple-choice country quiz: for each of QUESTION_COUNT questions it draws four random
 * countries from the selected regions, marks one at random as correct, and shows that country on
 * the map with four answer buttons. The quiz kind passed in the launching Intent picks which
 * InitData* method fills the shared parallel arrays (_id, _name, variantes, post_variantes,
 * correct_id), all indexed by question. The four answer listeners record a result, advance
 * merge_count and call UpdateLayout, which redraws everything from those arrays. After the last
 * answer the arrays go to the result screen and a fresh round is built. InitData must run before
 * any InitData* method, and both must run before UpdateLayout.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.cell.CountriesInfo_cell_capital;
import me.sory.countriesinfo.cell.CountriesInfo_cell_currency;
import me.sory.countriesinfo.cell.CountriesInfo_cell_language;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_capital;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.map.MapFrame_quiz;
import me.sory.countriesinfo.other.CountriesInfo_gui_FormatNumber;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

public class CountriesInfo_Activity_quiz extends Activity {

	/**
	 * Quiz kinds; each value is both a switch label in InitQuiz and the index into
	 * CountriesInfo_TXT.get_quiz_question_list() that UpdateLayout uses for the question heading.
	 */
	public final int ID_QUIZ_CAPITAL=0;
	public final int ID_QUIZ_CURRENCY=1;
	public final int ID_QUIZ_LANGUAGE=2;
	public final int ID_QUIZ_AREA=3;
	public final int ID_QUIZ_POPULATION=4;
	/**
	 * Replaced in onCreate by the launching Intent's "quiz" extra, and saved and restored with the
	 * instance state.
	 */
	public int sort_quiz=ID_QUIZ_CAPITAL;
	
	/**
	 * One helper opened in onCreate and shared by every table accessor below; onDestroy closes it.
	 */
	public CountriesInfo_DBOpenHelper dbOpenHelper; 
	public CountriesInfo_DBTA_capital dbta_capital;
	
	/**
	 * Answer buttons per question; the four buttons found in onCreate and the four listeners
	 * assume exactly this value.
	 */
	static final int VARIANTES_COUNT=4;
	/**
	 * Read from the quiz question-count preference by InitData; it sizes every per-question array
	 * and the row of status buttons.
	 */
	public int QUESTION_COUNT;
	/**
	 * Answer listeners act only while this is 1; it drops to 0 just before the result screen
	 * opens, and InitQuiz's data method sets it back to 1 within the same click.
	 */
	public int status=1;/*0-result,1-quiz*/
	/**
	 * UpdateLayout colours each status button from this: 0 gray, 1 green, -1 red, any other value
	 * gray.
	 */
	public int[] result; /*0-unanswered,1-true,-1-false*/
	
	/**
	 * Country id per question; UpdateLayout passes the current one to the map.
	 */
	public int[] _id;
	public String[] _name; 
	/**
	 * Random index 0-3 of the correct variant per question, drawn with
	 * Random.nextInt(VARIANTES_COUNT).
	 */
	public int[] correct_id;
	public int[] answer_id;/*index of the chosen variant, 0-3*/
	/**
	 * Index of the question now shown, from 0 up to QUESTION_COUNT-1; UpdateLayout reads row
	 * merge_count and, when it is above 0, reports on row merge_count-1.
	 */
	public int merge_count;
	/**
	 * Answer text per question and variant; post_variantes holds the matching suffix appended
	 * after it, and both are passed through Html.fromHtml.
	 */
	public String[][] variantes;
	public String[][] post_variantes;
	
	public ImageButton[] btn_status;
	public Button[] btn_variantes;
    MapFrame_quiz map_frame;
	
	public CountriesInfo_gui_MainSettings app_settings;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main_quiz);
        Bundle extras = getIntent().getExtras();
      	// The launching Intent must carry extras, because getExtras() returns null otherwise and
      	// this line throws; getInt gives 0, the capital quiz, when "quiz" is absent.
      	sort_quiz = extras.getInt("quiz");
      	
      	app_settings= new CountriesInfo_gui_MainSettings();        
    	dbOpenHelper= new CountriesInfo_DBOpenHelper(this);  
                
        //map
    	 map_frame= new MapFrame_quiz(this,this,1);
    	 // The map view is placed in the centre layout, and UpdateLayout later moves it to each
    	 // question's country through changeCountry.
    	 LinearLayout layout = (LinearLayout)findViewById(R.id.main_quiz_0_layout_center_midle);
         layout.addView(map_frame);	 
    	
         // The buttons and the map must exist before InitQuiz below, because its UpdateLayout call
         // writes to them.
         btn_variantes=new Button[VARIANTES_COUNT];
         btn_variantes[0]=(Button)findViewById(R.id.main_quiz_0_btn_1);
         btn_variantes[1]=(Button)findViewById(R.id.main_quiz_0_btn_2);
         btn_variantes[2]=(Button)findViewById(R.id.main_quiz_0_btn_3);
         btn_variantes[3]=(Button)findViewById(R.id.main_quiz_0_btn_4);         
         btn_variantes[0].setOnClickListener(this.oclBtn_0);      
         btn_variantes[1].setOnClickListener(this.oclBtn_1);    
         btn_variantes[2].setOnClickListener(this.oclBtn_2);    
         btn_variantes[3].setOnClickListener(this.oclBtn_3);    
         
         ((ImageButton)findViewById(R.id.main_quiz_0_btn_refresh)).setOnClickListener(this.oclBtn_refresh);   
         ((ImageButton)findViewById(R.id.main_quiz_0_btn_share)).setOnClickListener(this.oclBtn_share);   
         ((ImageButton)findViewById(R.id.main_quiz_0_btn_settings)).setOnClickListener(this.oclBtn_settings);   
         ((ImageButton)findViewById(R.id.main_quiz_0_btn_about)).setOnClickListener(this.oclBtn_about);   
         ((ImageButton)findViewById(R.id.main_quiz_0_btn_exit)).setOnClickListener(this.oclBtn_exit);
         
         InitQuiz();
         
         CorrectFontSize();
         System.gc();
    }

    
    /**
     * Loads the TIMES font from assets on each call and applies it to the four answer buttons and
     * both text views; it changes the typeface only, not the size.
     */
    public void CorrectFontSize()
    {
   	 Typeface font_TIMES = Typeface.createFromAsset(getAssets(), "fonts/TIMES.TTF");
   	 btn_variantes[0].setTypeface(font_TIMES);
      	btn_variantes[1].setTypeface(font_TIMES);
      	btn_variantes[2].setTypeface(font_TIMES);
      	btn_variantes[3].setTypeface(font_TIMES);      	
      	
	    ((TextView)findViewById(R.id.main_quiz_0_tv_name)).setTypeface(font_TIMES);  
	    ((TextView)findViewById(R.id.main_quiz_0_tv_status)).setTypeface(font_TIMES);	  
   	 System.gc();
    }
    
    /**
     * Steps the stored font-size preference down one level: 120 becomes 100, 140 becomes 120 and
     * 150 becomes 140. Any other value, or no stored row, leaves it unchanged.
     */
    public void InitAMinus()
    {
        CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
	        CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFontSize();
	        if (cell_app_preferences != null) 
	        {
	          if(cell_app_preferences.get_value_int()==120) 
	          {
	      			dbta_app_preferences.insertFontSize(100);
	      			}
	          if(cell_app_preferences.get_value_int()==140) 
	          {
	      			dbta_app_preferences.insertFontSize(120);
	      			}
	          if(cell_app_preferences.get_value_int()==150) 
	      	{
     			dbta_app_preferences.insertFontSize(140);
     		}
	      	}
        System.gc();
    }
    /**
     * Steps the stored font size up one level: 100 to 120, 120 to 140 and 140 to 150. A value of
     * 150, any other value, or no stored row leaves it unchanged.
     */
    public void InitAPlus()
    {
        CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
        CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFontSize();
        if (cell_app_preferences != null) 
        {
        	  if(cell_app_preferences.get_value_int()==100) 
        	  {
        			dbta_app_preferences.insertFontSize(120);
        			
        			}
        	  if(cell_app_preferences.get_value_int()==120) 
        	  {
        			dbta_app_preferences.insertFontSize(140);
        			}
        	  if(cell_app_preferences.get_value_int()==140) 
        	{
       			dbta_app_preferences.insertFontSize(150);
       		}
      }
		
        System.gc();
        
    }
    /**
     * Allocates the per-question arrays for a round and rebuilds the status-button row. The
     * question-count preference row must exist, because its value is read without a null check.
     */
    public void InitData()
    {
    	CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
        dbta_app_preferences.selectFromDefaultFon();
      
    	
    	CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectQuizQuestionCount();
    	// QUESTION_COUNT must be at least 1, because btn_status[0] below is written
    	// unconditionally.
    	QUESTION_COUNT= cell_app_preferences.get_value_int(); 
    	
    	result=new int[QUESTION_COUNT];
    	_id=new int[QUESTION_COUNT];
    	_name=new String[QUESTION_COUNT];
    	correct_id=new int[QUESTION_COUNT];
    	answer_id=new int[QUESTION_COUNT];
      	merge_count=0;
      	
      	variantes=new String[QUESTION_COUNT][VARIANTES_COUNT];
      	post_variantes=new String[QUESTION_COUNT][VARIANTES_COUNT];
      	btn_status=new ImageButton[QUESTION_COUNT];
      	
      	// The first status button is the one from the layout; the rest are new ImageButtons that
      	// share its LayoutParams object, so they all get the same size.
      	btn_status[0]=(ImageButton)findViewById(R.id.main_quiz_0_btn_status_1);
    	for(int b = 1; b < QUESTION_COUNT ; b++)
        {
    		 btn_status[b]=new ImageButton(this);
    		 btn_status[b].setLayoutParams(btn_status[0].getLayoutParams());
    		
        }
        ((LinearLayout)findViewById(R.id.main_quiz_center_status)).removeAllViews();
        // The container was emptied first so repeated rounds do not pile up buttons; the layout's
        // own button is re-added at position 0.
        for(int b = 0; b < QUESTION_COUNT ; b++)
        {
        	 ((LinearLayout)findViewById(R.id.main_quiz_center_status)).addView(btn_status[b]);
        }
    }
    
    
    /**
     * Runs on every return to the screen, whether after onCreate or after onRestart.
     */
    @Override
    public void onStart() {
    	
        super.onStart();  
        
    	CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
        
  	      ((LinearLayout)findViewById(R.id.main_quiz_0_fon)).setBackgroundResource(R.drawable.white_blue);
       
      	CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectSortCountry();

      	// The help icon follows the star-help preference. A missing row is created as 0 and, like
      	// a stored 0, shows the "new" icon. Any other value leads to insertStarHelpMinus(20) and
      	// the plain icon.
      	cell_app_preferences = dbta_app_preferences.selectStarHelp();
      	if (cell_app_preferences != null) 
        {
        	  if(cell_app_preferences.get_value_int()==0) 
          {
        			((ImageButton)findViewById(R.id.main_quiz_0_btn_about)).setImageResource(R.drawable.ic_menu_about_new);
        		}
        	  else
        	  {
        			dbta_app_preferences.insertStarHelpMinus(20);
        			((ImageButton)findViewById(R.id.main_quiz_0_btn_about)).setImageResource(R.drawable.ic_menu_about);
        		}
        	
        }
        else
        {
        	dbta_app_preferences.insertStarHelp(0);
    		((ImageButton)findViewById(R.id.main_quiz_0_btn_about)).setImageResource(R.drawable.ic_menu_about_new);
        }   	
       	
        // Redraws from the current arrays; when merge_count is above 0 this also replays the
        // status animation.
        UpdateLayout();
       	
        
        System.gc();
    }    
    
    
    
    /**
     * Starts a new round: fresh arrays, then the data method for sort_quiz, then a redraw.
     */
    public void InitQuiz()
    {
    	// new arrays for each round: the result screen's Intent keeps those of the finished one
    	InitData();
    	switch(sort_quiz)
    	{
    	case ID_QUIZ_CAPITAL: InitDataCapital();break;
    	case ID_QUIZ_CURRENCY:InitDataCurrency(); break;
    	case ID_QUIZ_LANGUAGE: InitDataLanguage(); break;
    	case ID_QUIZ_AREA: InitDataArea(); break;
    	case ID_QUIZ_POPULATION: InitDataPopulation(); break;
    	}
    	UpdateLayout();
    	
    }
    
    /**
     * Capital round: each question takes VARIANTES_COUNT random capital rows from the selected
     * regions and picks one as correct. It looks up that country's name by id and offers all four
     * capitals with an empty suffix.
     */
    public void InitDataCapital()
    {
      	CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(this,dbOpenHelper.getWritableDatabase()); 
      	CountriesInfo_DBTA_capital dbta_capital = new CountriesInfo_DBTA_capital(this,dbOpenHelper.getWritableDatabase());
      	CountriesInfo_cell_main cell_main;
      	CountriesInfo_cell_capital[] cell_capital; 
      	CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
    	CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectQuizRegions();
    	
      	Random rnd = new Random();
      	 
    	
      	for(int c=0;c<QUESTION_COUNT;c++)
      	{     
      		// The region filter is the stored regions string minus its final character, so a
      		// string of length n becomes characters 0 to n-2. An empty stored string makes
      		// substring(0, -1) throw.
      		cell_capital=dbta_capital.selectRandomCapital_Region(
    				VARIANTES_COUNT,  		 
    				cell_app_preferences.get_value_string().substring(
    						0, cell_app_preferences.get_value_string().length() - 1));
      		
      		result[c]=0;
    			
    			// Picks which row is the answer. For example, 2 makes cell_capital[2] the
    			// question's country and variantes[c][2] the correct text.
    			correct_id[c]=rnd.nextInt(VARIANTES_COUNT);
    			
    			_id[c]=cell_capital[correct_id[c]].get_id();
        		// Capital rows supply only the id and the capital, so the country name comes from
        		// the main table.
        		cell_main=dbta_main.selectFromId(_id[c]);
        		
        		_name[c]=cell_main.get_name();
        		
        		for(int v=0;v<VARIANTES_COUNT;v++)
        		{
        			variantes[c][v]=cell_capital[v].get_capital();
        			post_variantes[c][v]="";
        		}		
      	}
    	 
      	// Every data method ends the same way: it returns to the first question and enables
      	// answering.
      	merge_count=0;
      	status=1;
     
        System.gc();
    }
    
    
    
    
    
    
    /**
     * Currency round: takes four random countries with currency data from the selected regions.
     * Each country's currency field is a comma-separated list of currency ids, resolved one by one
     * into a display string.
     */
    public void InitDataCurrency()
    {
     	CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(this,dbOpenHelper.getWritableDatabase());
     	CountriesInfo_DBTA_currency dbta_currency = new CountriesInfo_DBTA_currency(this,dbOpenHelper.getWritableDatabase());
     	CountriesInfo_cell_main[] cell_main;
     	CountriesInfo_cell_currency cell_currency;
     	
     	CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
    	CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectQuizRegions();
      	String tmp;
      	Random rnd = new Random();
    	
     	for(int c=0;c<QUESTION_COUNT;c++)
      	{     
     		 cell_main=dbta_main.selectRandomMain_Region_Currency(
    				VARIANTES_COUNT,  		 
    				cell_app_preferences.get_value_string().substring(
    						0, cell_app_preferences.get_value_string().length() - 1));
      		
      		result[c]=0;
    			
    			correct_id[c]=rnd.nextInt(VARIANTES_COUNT);
    			
    			_id[c]=cell_main[correct_id[c]].get_id();
        		
        		_name[c]= cell_main[correct_id[c]].get_name();
        		
        		String arr_tok[] ;
        		
        		for(int v=0;v<VARIANTES_COUNT;v++)
        		{
        			tmp="";
        			// A country with an empty currency field gets an empty variant text.
        			if(!cell_main[v].get_currency().equals(""))
    				{ 
    					// Each token must parse as an integer, so Integer.parseInt throws on
    					// spaces or other characters. For a field "5,9" the loop builds "name5
    					// (iso5), name9 (iso9)", adding the separator only between items.
    					arr_tok= cell_main[v].get_currency().split(",");    					
    						for(int i=0;i<arr_tok.length;i++)
    						{
    							cell_currency=dbta_currency.selectFromId(Integer.parseInt(arr_tok[i])); 
    							tmp=tmp+cell_currency.get_currency()+" ("+cell_currency.get_iso()+")";
    							if(i<arr_tok.length-1)
    							tmp=tmp+", ";
								cell_currency.destroy();
    						}
    				}
        			variantes[c][v]=tmp;
        			// The suffix is a single space, so the button reads the variant, a space, and
        			// then the ";" that UpdateLayout appends.
        			post_variantes[c][v]=" ";
        		}	
        		
        		      		
      	}

      	merge_count=0;
      	status=1;
      	System.gc();
    }
    
    
    /**
     * Language round: the same pattern as InitDataCurrency, but the comma-separated ids resolve to
     * language names only, joined with ", ".
     */
    public void InitDataLanguage()
    {
     	CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(this,dbOpenHelper.getWritableDatabase());
     	CountriesInfo_DBTA_language dbta_language = new CountriesInfo_DBTA_language(this,dbOpenHelper.getWritableDatabase());
     	CountriesInfo_cell_main[] cell_main;
        CountriesInfo_cell_language cell_language;
        
        CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
    	CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectQuizRegions();
      	String tmp;
      	Random rnd = new Random();
    	
     	for(int c=0;c<QUESTION_COUNT;c++)
      	{     
     		cell_main=dbta_main.selectRandomMain_Region_Language(
    				VARIANTES_COUNT,  		 
    				cell_app_preferences.get_value_string().substring(
    						0, cell_app_preferences.get_value_string().length() - 1));
      		
      		result[c]=0;
    			
    			correct_id[c]=rnd.nextInt(VARIANTES_COUNT);
    			
    			_id[c]=cell_main[correct_id[c]].get_id();
        		_name[c]=cell_main[correct_id[c]].get_name();
        		
        		String arr_tok[] ;
        		
        		for(int v=0;v<VARIANTES_COUNT;v++)
        		{
        			tmp="";
        			if(!cell_main[v].get_language().equals(""))
    				{ 
    					arr_tok= cell_main[v].get_language().split(",");
    						for(int i=0;i<arr_tok.length;i++)
    						{
    							cell_language=dbta_language.selectFromId(Integer.parseInt(arr_tok[i])); 
    							tmp=tmp+cell_language.get_language();
    							if(i<arr_tok.length-1)
    								tmp=tmp+", ";
								cell_language.destroy();
    						}
    				}
        			variantes[c][v]=tmp;
        			post_variantes[c][v]=" ";
        		}	
      	}
       
      	merge_count=0;
      	status=1;
      	System.gc();
    }
    
    
    /**
     * Area round: takes four random countries from the selected regions; each variant is that
     * country's area formatted by FormatInteger.
     */
    public void InitDataArea()
    {
     	CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(this,dbOpenHelper.getWritableDatabase());
  
     	CountriesInfo_cell_main[] cell_main;
     	
     	CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
    	CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectQuizRegions();
      	
      	Random rnd = new Random();
    	
     	for(int c=0;c<QUESTION_COUNT;c++)
      	{    
     		cell_main=dbta_main.selectRandomMain_Region(
    				VARIANTES_COUNT,  		 
    				cell_app_preferences.get_value_string().substring(
    						0, cell_app_preferences.get_value_string().length() - 1));
     		 
      		result[c]=0;
    			
    			correct_id[c]=rnd.nextInt(VARIANTES_COUNT);
    			
    			_id[c]=cell_main[correct_id[c]].get_id();
        		_name[c]=cell_main[correct_id[c]].get_name();
        		
        		for(int v=0;v<VARIANTES_COUNT;v++)
        		{
        			// The area is cast to int before formatting, so any fractional part is
        			// dropped; for example, 1234.9 becomes 1234.
        			variantes[c][v]=""+CountriesInfo_gui_FormatNumber.FormatInteger((int) cell_main[v].get_area());
        			// Html.fromHtml in UpdateLayout renders the <sup>2</sup> tag as a superscript,
        			// giving a squared unit.
        			post_variantes[c][v]=" "+CountriesInfo_TXT.km+"<sup>2</sup>";
        		}	
      	}
       
      	merge_count=0;
      	status=1;
      	System.gc();
    }
    
    
    
    /**
     * Population round: works as InitDataArea, but each variant is the formatted population
     * followed by the people unit text.
     */
    public void InitDataPopulation()
    {
     	CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(this,dbOpenHelper.getWritableDatabase());
  
     	CountriesInfo_cell_main[] cell_main;

     	CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
    	CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectQuizRegions();
    	
      	Random rnd = new Random();
    	
     	for(int c=0;c<QUESTION_COUNT;c++)
      	{     
     		cell_main=dbta_main.selectRandomMain_Region(
    				VARIANTES_COUNT,  		 
    				cell_app_preferences.get_value_string().substring(
    						0, cell_app_preferences.get_value_string().length() - 1));
     		
     		
      		result[c]=0;
    			
    			correct_id[c]=rnd.nextInt(VARIANTES_COUNT);
    			
    			_id[c]=cell_main[correct_id[c]].get_id();
        		_name[c]=cell_main[correct_id[c]].get_name();
        		
        		for(int v=0;v<VARIANTES_COUNT;v++)
        		{
        			variantes[c][v]=""+CountriesInfo_gui_FormatNumber.FormatInteger(cell_main[v].get_population());
        			post_variantes[c][v]=" "+CountriesInfo_TXT.ppl;
        		}		
	      	}
        
      	merge_count=0;
      	status=1;
        
      	System.gc();
    }
    
    
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override 
    public void onPause() {        
        super.onPause();
        System.gc();
    }
    
    @Override 
    public void onStop() {
    	super.onStop();
    	System.gc();
    }
    /**
     * Releases the round arrays and closes the shared database helper.
     */
    @Override 
    public void onDestroy() {
    	super.onDestroy();
       
      	QUESTION_COUNT=0;     	
      	   result=null;
                
        _id=null;
        _name=null;
        
        correct_id=null;
    	
    	answer_id=null;
        merge_count=0;
        
        variantes=null;
        post_variantes=null;

        
        btn_status=null;
        for(int b = 1 ; b < QUESTION_COUNT ; b++)
        	btn_status[b]=null;
        	
         
        dbOpenHelper.close();
        dbOpenHelper=null;
    	
    	System.gc();
    	
    	
    }
    
    @Override 
    public void onRestart() {
    	super.onRestart(); 
    	
    	
    }
   
   
    /**
     * Redraws the whole screen from row merge_count: the heading with the country name, feedback
     * on the previous question, status colours, the four answer texts and the map. It reads row
     * merge_count-1 only when merge_count is above 0, so the first question shows the start text
     * instead.
     */
    public void UpdateLayout()
    {
    	
    	((TextView)findViewById(R.id.main_quiz_0_tv_name)).setText(  Html.fromHtml(CountriesInfo_TXT.get_quiz_question_list()[sort_quiz]
    			+ "<br>"
          		+ "<font color=yellow>"
          		+_name[merge_count]+"</font>"));      	
    		
    	
    	if(merge_count==0)
    	{
    		((TextView)findViewById(R.id.main_quiz_0_tv_status)).setText(Html.fromHtml(CountriesInfo_TXT.start_quiz));
    	}else
    	{
        	// The feedback always shows the correct answer to the previous question, green when it
        	// was answered right and red otherwise. For example, with merge_count 3 it shows
        	// _name[2], then variantes[2][correct_id[2]] and its suffix.
        	if(result[merge_count-1]==1)
        	{
            	((TextView)findViewById(R.id.main_quiz_0_tv_status)).setText(
            			Html.fromHtml("<font color=green>"     +
    	                		_name[merge_count-1]+": "
    	                		+variantes[merge_count-1][correct_id[merge_count-1]]  +
    	                		post_variantes[merge_count-1][correct_id[merge_count-1]]+
    		                		"</font>"
            				));  
        	}else
        	{
	        	((TextView)findViewById(R.id.main_quiz_0_tv_status)).setText(
	        			Html.fromHtml("<font color=red>"
        		                		+_name[merge_count-1]+": "
        		                		+variantes[merge_count-1][correct_id[merge_count-1]]            		              
	        		                +post_variantes[merge_count-1][correct_id[merge_count-1]]
    		                		+"</font>"
	               				));  
        	}
    	}
    
        // Every question's button is recoloured on each redraw, not only the one just answered.
        for(int a=0;a<QUESTION_COUNT;a++)
        {
        	if (result[a]==0)
        		{
        		btn_status[a].setBackgroundResource(R.drawable.quiz_gray);}
        	else
        	{
        	if (result[a]==1)
        		{
        			
        			btn_status[a].setBackgroundResource(R.drawable.quiz_green);
        		}
        	else
        		if (result[a]==-1)
        		{
        			btn_status[a].setBackgroundResource(R.drawable.quiz_red);
        		}else
        		{
        			btn_status[a].setBackgroundResource(R.drawable.quiz_gray);
        		}
        	}
        }
        
        for(int j=0;j<VARIANTES_COUNT;j++)
    	{	
        	// The text goes through Html.fromHtml so markup in the suffix renders; a ";" always
        	// closes the label.
        	btn_variantes[j].setText(Html.fromHtml(variantes[merge_count][j]+
        			post_variantes[merge_count][j]+
        			";"));        	
        	
    	}
        map_frame.changeCountry(_id[merge_count]);
         
    	if(merge_count>0)
    	{
        	// Plays the scale_status animation on the status button of the question just answered.
        	Animation animation = AnimationUtils.loadAnimation(CountriesInfo_Activity_quiz.this, R.anim.scale_status);   	        	
        	btn_status[merge_count-1].startAnimation(animation);
    	}
      	
      
    }
    
    /**
     * Answer handler for the first button; the three below differ only in the index 0-3 they
     * record and compare with correct_id.
     */
    View.OnClickListener oclBtn_0 = new View.OnClickListener() 
    {
    	public void onClick(View v) 
    	{
    		if(status==1)
        	{ 			
    			answer_id[merge_count]=0;
    			
    			if(correct_id[merge_count]==0)
    			{	
    				result[merge_count]=1;
    			}
    			else
    			{
    				result[merge_count]=-1;
    			}
    			
    			// After the last question (merge_count QUESTION_COUNT-1, e.g. 4 of 5), the
    			// finished arrays go to the result screen first, and only then does InitQuiz
    			// replace them. Reversing the order would send the new round instead.
    			if(merge_count+1==QUESTION_COUNT)
    			{
    				status=0;    				
    				InitResultApp();
                    InitQuiz();
    				
    			}
    			else
    			{
    				// Otherwise the quiz moves to the next question and redraws, and UpdateLayout
    				// then reports on the answer just given.
    				merge_count++;
		    		
		    		UpdateLayout();
    			}
        	}
    	}
    };
    
  View.OnClickListener oclBtn_1 = new View.OnClickListener() 
  {
  	public void onClick(View v) 
  	{
    		if(status==1)
        	{  						
    			answer_id[merge_count]=1;
    			
    			if(correct_id[merge_count]==1)
    			{	
    				result[merge_count]=1;
    			}
    			else{result[merge_count]=-1;}
    				    		
    			if(merge_count+1==QUESTION_COUNT)
    			{
    				status=0;
    				
    				InitResultApp();
                    InitQuiz();
    			}
    			else
    			{
    				merge_count++;
		    		
		    		UpdateLayout();
    			}
        	}
    	}
    };
    
  View.OnClickListener oclBtn_2 = new View.OnClickListener() 
  {
    	public void onClick(View v) 
    	{
    		if(status==1)
        	{  
    			answer_id[merge_count]=2;
    			
    			if(correct_id[merge_count]==2)
    			{	
    				result[merge_count]=1;
    			}
    			else{result[merge_count]=-1;}
    						    		
    			if(merge_count+1==QUESTION_COUNT)
    			{
    				status=0;
    				
    				InitResultApp();
                    InitQuiz();
    			}
    			else
    			{
    				merge_count++;
		    		
		    		UpdateLayout();
    			}
        	}
    	}
    };
    
  View.OnClickListener oclBtn_3 = new View.OnClickListener() 
  {
      	public void onClick(View v) 
      	{
      		if(status==1)
        	{              		
      			answer_id[merge_count]=3;
      			
      			if(correct_id[merge_count]==3)
      			{	
      				result[merge_count]=1;  				
      			}
      			else{result[merge_count]=-1;}
      						    		
      			if(merge_count+1==QUESTION_COUNT)
      			{
      				status=0;  
      				
      				InitResultApp();
                    InitQuiz();
      			}
      			else
      			{
      				merge_count++;
		    		
		    		UpdateLayout();
      			}
        	}
      	}
    };   
  
  
  /**
   * Refresh abandons the current round without showing results.
   */
  View.OnClickListener oclBtn_refresh = new View.OnClickListener()
  {
  	public void onClick(View v) 
  	{
  		InitRefreshApp();
  	}
  };
	
  View.OnClickListener oclBtn_share = new View.OnClickListener()
  {
  	public void onClick(View v) 
  	{  	
  			InitSendApp();
  	}
  };
  
  View.OnClickListener oclBtn_settings = new View.OnClickListener()
  {
  	public void onClick(View v) 
  	{
  		InitSettingsApp();
  	}
  };
  
  View.OnClickListener oclBtn_about = new View.OnClickListener()
  {
  	public void onClick(View v) 
  	{
  		InitHelpApp();
  	}
  };
  
  View.OnClickListener oclBtn_exit = new View.OnClickListener()
  {
  	public void onClick(View v) 
  	{
  		InitExitApp();
  	}
  };
  
  
  /**
   * Opens preferences; changed quiz settings are read only when InitQuiz builds a new round.
   */
  public void InitSettingsApp()
  {
      Intent intent = new Intent();
      intent.setClass(this, CountriesInfo_Activity_preference.class);
      startActivity(intent);
  }
  
 
  
  /**
   * Hands the round to the result activity. The counts and one-dimensional arrays go in directly,
   * and each row of the two-dimensional text arrays goes under its own indexed key, variantes_0 to
   * variantes_{QUESTION_COUNT-1}, so the receiver needs QUESTION_COUNT to read them back.
   */
  public void InitResultApp()
  {
      Intent intent = new Intent();
      intent.setClass(this, CountriesInfo_Activity_quiz_result.class);  
    
      intent.putExtra("VARIANTES_COUNT", VARIANTES_COUNT);
      intent.putExtra("QUESTION_COUNT", QUESTION_COUNT);
      intent.putExtra("result", result);
      intent.putExtra("_name", _name);
      for(int i=0;i<QUESTION_COUNT;i++)
      {
      intent.putExtra("variantes_"+i, variantes[i]);
      intent.putExtra("post_variantes_"+i, post_variantes[i]);
      }
      intent.putExtra("correct_id", correct_id);
      intent.putExtra("answer_id", answer_id);
      
      startActivity(intent);
  }
  
  
  /**
   * Opens the system chooser to share a fixed plain-text subject and body.
   */
  public void InitSendApp() {                
      Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
      sharingIntent.setType("text/plain");
      sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CountriesInfo_TXT.send_subject);
      sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, CountriesInfo_TXT.send_text);
      startActivity(Intent.createChooser(sharingIntent, CountriesInfo_TXT.send_name));
  }
  
  public void InitHelpApp()
  {
	  Intent intent = new Intent();
      intent.setClass(this, CountriesInfo_Activity_about.class);            
      startActivity(intent);
  }
  

  /**
   * Rebuilds the arrays from the current preferences, so a changed question count or region set
   * takes effect here.
   */
  public void InitRefreshApp()
  {
	  InitQuiz();
  }
  
 
  /**
   * finish() closes this screen; onDestroy then closes the database helper.
   */
  public void InitExitApp()
  {
      finish();
  }
  
  
  /**
   * Saves the round so it survives recreation; the two-dimensional rows use the same indexed keys
   * as the result Intent.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
   
    outState.putInt("status", status);
 
    outState.putInt("merge_count", merge_count);
    
    outState.putIntArray("result", result);
    outState.putIntArray("correct_id", correct_id);
    outState.putIntArray("answer_id", answer_id);
    
    outState.putIntArray("_id", _id);
    outState.putStringArray("_name", _name);
    
    outState.putInt("sort_quiz", sort_quiz);
    
    for(int i=0;i<QUESTION_COUNT;i++)
    {
    	outState.putStringArray("variantes_"+i, variantes[i]);
    }
    for(int i=0;i<QUESTION_COUNT;i++)
    {
        outState.putStringArray("post_variantes_"+i, post_variantes[i]);
    }
    
  }
  
  /**
   * Runs after onCreate has already built a fresh round, and overwrites it with the saved one. The
   * text rows are written into the arrays InitData just allocated, indexed up to the current
   * QUESTION_COUNT.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  
    status= savedInstanceState.getInt("status");
    
    merge_count=  savedInstanceState.getInt("merge_count");
    
    result=savedInstanceState.getIntArray("result");
    correct_id=savedInstanceState.getIntArray("correct_id");
    answer_id=savedInstanceState.getIntArray("answer_id");
    
    _id=savedInstanceState.getIntArray("_id");
    _name=savedInstanceState.getStringArray("_name");
    
    sort_quiz=savedInstanceState.getInt("sort_quiz");
    
    for(int i=0;i<QUESTION_COUNT;i++)
    {
    	variantes[i]=savedInstanceState.getStringArray("variantes_"+i);
    }
    for(int i=0;i<QUESTION_COUNT;i++)
    {
        post_variantes[i]=savedInstanceState.getStringArray("post_variantes_"+i);
    }
  
  // Redraws so the screen shows the restored question rather than the fresh round from onCreate;
  // the status colours come from the restored result array.
  UpdateLayout();
  }
  
}
