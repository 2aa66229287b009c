/*
 * Runs a flag quiz. Each question shows one flag image and four country names on buttons, and the
 * user taps the name they think matches. InitQuiz rebuilds the state in order: InitData sizes the
 * per-question arrays from the stored question count and rebuilds the status row, InitDataFlag
 * fills the arrays from the database, and UpdateLayout draws the question at index merge_count.
 * The answer listeners score the tap into result and answer_id, then either advance merge_count
 * or, on the last question, pass the finished arrays to the result screen and start a new quiz.
 * The status flag gates the answer taps, and onSaveInstanceState and onRestoreInstanceState carry
 * the same arrays across recreation.
 */
package me.sory.countriesinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;
import me.sory.countriesinfo.db.CountriesInfo_DBOpenHelper;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_capital;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.other.CountriesInfo_gui_AssetsImage;
import me.sory.countriesinfo.other.CountriesInfo_gui_MainSettings;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

public class CountriesInfo_Activity_quiz_flag extends Activity {
        	
	/**
	 * The answer buttons: button i shows option variantes[merge_count][i], and tapping it stores i
	 * in answer_id.
	 */
	public Button btn_variantes[];
	public LinearLayout ll_fon, m_list_layout, m_status_layout;
	private ImageButton btn_refresh,  btn_share, btn_settings, btn_about, btn_exit;
	private ImageView iv_flag;
	/**
	 * One indicator per question. Only index 0 comes from the layout; InitData creates the rest
	 * and adds them to the status row.
	 */
	public ImageButton btn_status[];
	TextView tv_title, tv_status; 
	public CountriesInfo_DBOpenHelper dbOpenHelper;
	public CountriesInfo_DBTA_capital dbta_capital;
	/**
	 * The four button lookups and four listeners in onCreate are written out for exactly this
	 * value, so changing it means changing those as well.
	 */
	static final int VARIANTES_COUNT = 4;
	/**
	 * Read from the app preferences in InitData, and used as the length of every per-question
	 * array and of btn_status.
	 */
	public int QUESTION_COUNT;
	/**
	 * variantes[q][v] is the text of option v for question q. post_variantes has the same shape
	 * and is appended after that text when shown; InitDataFlag sets every entry to an empty
	 * string.
	 */
	public String variantes[][], post_variantes[][];
	/**
	 * result[q] is 0 when unanswered, 1 when correct and -1 when wrong. correct_id[q] is the index
	 * of the right option and answer_id[q] is the tapped one. _id[q] is the correct row's id.
	 * merge_count is both the index of the current question and the number already answered.
	 */
	public int result[], correct_id[], answer_id[], _id[], merge_count;
	public String _name[];
	/**
	 * Answer taps are handled only while this is 1. The final answer sets it to 0, and
	 * InitDataFlag sets it back to 1.
	 */
	public int status = 1;	
	public CountriesInfo_gui_MainSettings app_settings;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views and dbOpenHelper must exist before InitQuiz, because InitData and InitDataFlag
		// query the database and UpdateLayout writes to these views.
		setContentView(R.layout.main_quiz_flag);
		
		app_settings = new CountriesInfo_gui_MainSettings();
		dbOpenHelper = new CountriesInfo_DBOpenHelper(this);		
		ll_fon = (LinearLayout)findViewById(R.id.main_quiz_0_fon);
		m_list_layout = (LinearLayout)findViewById(R.id.main_quiz_center);
		tv_title = (TextView)findViewById(R.id.main_quiz_0_tv_name);
		tv_status = (TextView)findViewById(R.id.main_quiz_0_tv_status);
		iv_flag = (ImageView)findViewById(R.id.main_quiz_flag_0_iv_flag);
		
		btn_variantes = new Button[VARIANTES_COUNT];
		btn_variantes[0] =	(Button)findViewById(R.id.main_quiz_0_btn_1);
		btn_variantes[1] =	(Button)findViewById(R.id.main_quiz_0_btn_2);
		btn_variantes[2] =	(Button)findViewById(R.id.main_quiz_0_btn_3);
		btn_variantes[3] =	(Button)findViewById(R.id.main_quiz_0_btn_4);
		btn_refresh = (ImageButton)findViewById(R.id.main_quiz_0_btn_refresh);
		btn_share = (ImageButton)findViewById(R.id.main_quiz_0_btn_share);
		btn_settings = (ImageButton)findViewById(R.id.main_quiz_0_btn_settings);
		btn_about = (ImageButton)findViewById(R.id.main_quiz_0_btn_about);
		btn_exit = (ImageButton)findViewById(R.id.main_quiz_0_btn_exit);
		
		btn_variantes[0].setOnClickListener(oclBtn_0);
		btn_variantes[1].setOnClickListener(oclBtn_1);
		btn_variantes[2].setOnClickListener(oclBtn_2);
		btn_variantes[3].setOnClickListener(oclBtn_3);
		btn_refresh.setOnClickListener(oclBtn_refresh);
		btn_share.setOnClickListener(oclBtn_share);
		btn_settings.setOnClickListener(oclBtn_settings);
		btn_about.setOnClickListener(oclBtn_about);
		btn_exit.setOnClickListener(oclBtn_exit);
				
		InitQuiz();		
		CorrectFontSize();
	}
			 	 
	public void CorrectFontSize(){
		// Loads the font from the app's assets and applies it to the four answer buttons and both
		// text views.
		Typeface font = Typeface.createFromAsset (getAssets (), "fonts/TIMES.TTF");
		btn_variantes[0].setTypeface(font);
		btn_variantes[1].setTypeface(font);
		btn_variantes[2].setTypeface(font);
		btn_variantes[3].setTypeface(font);						
		tv_title.setTypeface(font);
		tv_status.setTypeface(font);
		
		System.gc();		
	}
	
	public void UpdateFont(){		
	}
	
	/**
	 * Steps the stored font size down one notch: 150 becomes 140, 140 becomes 120 and 120 becomes
	 * 100. For example, a stored 140 is rewritten as 120. A stored 100, any other value, or no
	 * stored row leaves it unchanged.
	 */
	public void InitAMinus(){		
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFontSize();
		int new_font_size;		
		if(cell_app_preferences != null){		
			if(cell_app_preferences.get_value_int() == 120){
				new_font_size = 100;
				 dbta_app_preferences.insertFontSize(new_font_size);
				 UpdateFont();
			}
			if(cell_app_preferences.get_value_int() == 140){
				new_font_size = 120;
				 dbta_app_preferences.insertFontSize(new_font_size);
				 UpdateFont();
			}
			if(cell_app_preferences.get_value_int() == 150){
				new_font_size = 140;
				 dbta_app_preferences.insertFontSize(new_font_size);
				 UpdateFont();
			}							
		}
	}
	
	/**
	 * Steps the stored font size up one notch: 100 becomes 120, 120 becomes 140 and 140 becomes
	 * 150. 150 is the top and stays as it is, and no stored row means nothing happens.
	 */
	public void InitAPlus(){		
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFontSize();
		int new_font_size;

		if(cell_app_preferences != null){		
			if(cell_app_preferences.get_value_int() == 100){
				new_font_size = 120;
				dbta_app_preferences.insertFontSize(new_font_size);
				UpdateFont();
			}
			if(cell_app_preferences.get_value_int() == 120){
				new_font_size = 140;
				 dbta_app_preferences.insertFontSize(new_font_size);
				 UpdateFont();
			}
			if(cell_app_preferences.get_value_int() == 140){
				new_font_size = 150;
				 dbta_app_preferences.insertFontSize(new_font_size);
				 UpdateFont();
			}
			
			if(cell_app_preferences.get_value_int() == 150){
				
			}				
		}
	}

	/**
	 * Allocates fresh arrays for a new quiz rather than clearing the old ones. QUESTION_COUNT must
	 * be at least 1, since index 0 of btn_status is always written.
	 */
	public void InitData(){
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectFromDefaultFon();
		cell_app_preferences = dbta_app_preferences.selectQuizQuestionCount();
		QUESTION_COUNT = cell_app_preferences.get_value_int();
		result = new int[QUESTION_COUNT]; _id = new int[QUESTION_COUNT]; _name = new String[QUESTION_COUNT];
		correct_id = new int[QUESTION_COUNT]; answer_id = new int[QUESTION_COUNT]; merge_count = 0;
		variantes = new String[QUESTION_COUNT][VARIANTES_COUNT];
		post_variantes = new String[QUESTION_COUNT][VARIANTES_COUNT];
		btn_status = new ImageButton[QUESTION_COUNT];
		// From here on, m_list_layout refers to the status row, not the centre container found in
		// onCreate.
		m_list_layout = (LinearLayout)findViewById(R.id.main_quiz_center_status);			
		// This lookup comes before removeAllViews. On a refresh, the template button is therefore
		// still attached from the previous call, which added it back as btn_status[0].
		btn_status[0] = (ImageButton)findViewById(R.id.main_quiz_0_btn_status_1);
		
		int i;		
		for(i = 1; i < QUESTION_COUNT; i++){
			btn_status[i] = new ImageButton(this);
			// Copying the template's layout params makes each created indicator take the same size
			// in the row.
			btn_status[i].setLayoutParams(btn_status[0].getLayoutParams());
		}			
		// Clearing and re-adding keeps exactly QUESTION_COUNT indicators in the row, even when the
		// count has changed since the last quiz.
		m_list_layout.removeAllViews();
		for(i = 0; i < QUESTION_COUNT; i++){
			m_list_layout.addView(btn_status[i]);
		}	
	}
		
	@Override
	public void onStart(){
		super.onStart();
		CountriesInfo_cell_app_preferences cell_app_preferences;
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		
		ll_fon.setBackgroundResource(R.drawable.white_blue);
		cell_app_preferences = dbta_app_preferences.selectSortCountry();
		cell_app_preferences = dbta_app_preferences.selectStarHelp();
		if(cell_app_preferences != null){
			if(cell_app_preferences.get_value_int() == 0){
				btn_about.setImageResource(R.drawable.ic_menu_about_new);
			}
			else{
				dbta_app_preferences.insertStarHelpMinus(20);
				btn_about.setImageResource(R.drawable.ic_menu_about);
			}
		}
		else{
			dbta_app_preferences.insertStarHelp(0);
			btn_about.setImageResource(R.drawable.ic_menu_about_new);
		}	
		
		UpdateLayout();
	}
	
	/**
	 * The order matters: InitDataFlag writes into the arrays that InitData allocates, and
	 * UpdateLayout reads both.
	 */
	public void InitQuiz(){
		InitData();
		InitDataFlag();
		UpdateLayout();
	}
	
	/**
	 * For each question, fetches VARIANTES_COUNT rows using the stored region list and makes one
	 * of them the answer. The query must return at least four rows, because every index up to 3 is
	 * read.
	 */
	public void InitDataFlag(){		
		CountriesInfo_DBTA_main dbta_main = new CountriesInfo_DBTA_main(this, dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_main m_cell[];
		CountriesInfo_DBTA_app_preferences dbta_app_preferences = new CountriesInfo_DBTA_app_preferences(dbOpenHelper.getWritableDatabase());
		CountriesInfo_cell_app_preferences cell_app_preferences = dbta_app_preferences.selectQuizRegions();
		Random rnd = new Random();
		int c, v;
		
		for(c = 0; c < QUESTION_COUNT; c++){
			// the stored region list ends with a separator, which is cut off
			m_cell = dbta_main.selectRandomMain_Region(VARIANTES_COUNT, cell_app_preferences.get_value_string().substring(0, cell_app_preferences.get_value_string().length()-1));
			result[c] = 0;
			// nextInt(4) gives 0 to 3. For example, 2 makes m_cell[2] the answer, so its global
			// name picks the flag and the third button is correct.
			correct_id[c] = rnd.nextInt(VARIANTES_COUNT);
			_id[c] = m_cell[correct_id[c]].get_id();
			_name[c] = m_cell[correct_id[c]].get_global_name();
			for(v = 0; v < VARIANTES_COUNT; v++){
				variantes[c][v] = m_cell[v].get_name();
				post_variantes[c][v] = "";
			}
		}
		// Resetting these makes UpdateLayout show the first question and lets the answer buttons
		// respond again.
		merge_count = 0; status = 1;
	}
	
	@Override
	public void onResume(){
		super.onResume();		
	}
	
	@Override
	public void onPause(){
		super.onPause();		
		System.gc();
	}
	
	@Override
	public void onStop(){
		super.onStop();		
		System.gc();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();		
		// The helper is released here; every database method in this class dereferences
		// dbOpenHelper.
		dbOpenHelper.close();
		dbOpenHelper = null;
		System.gc();
	}
	
	@Override 
	public void onRestart(){
		super.onRestart();
	}
	
	/**
	 * Redraws everything from merge_count, which must stay below QUESTION_COUNT. The listeners
	 * keep it there, because the last answer rebuilds the quiz instead of incrementing. After an
	 * answer, the status line shows the previous question's correct option in green if the answer
	 * was right and red if not. For example, with merge_count 3 it shows question 2's answer.
	 */
	public void UpdateLayout(){
		int i;
		tv_title.setText(Html.fromHtml(CountriesInfo_TXT.quiz_question_flag));
		if(merge_count == 0)
			tv_status.setText(Html.fromHtml(CountriesInfo_TXT.start_quiz));
		else{
			if(result[merge_count - 1] == 1)			
				tv_status.setText(Html.fromHtml("<font color=green>" + variantes[merge_count - 1][correct_id[merge_count - 1]] + post_variantes[merge_count - 1][correct_id[merge_count - 1]] + "</font>"));
			else
				tv_status.setText(Html.fromHtml("<font color=red>" + variantes[merge_count - 1][correct_id[merge_count - 1]] + post_variantes[merge_count - 1][correct_id[merge_count - 1]] + "</font>"));
		}
		for(i = 0; i < QUESTION_COUNT; i++){
			if(result[i] == 0){
				btn_status[i].setBackgroundResource(R.drawable.quiz_gray);
			}
			else{
				if(result[i] == 1){
					btn_status[i].setBackgroundResource(R.drawable.quiz_green);
				}
				else{
					if(result[i] == -1){
						btn_status[i].setBackgroundResource(R.drawable.quiz_red);
					}
					else{
						// Any result value other than 0, 1 or -1 is drawn like an unanswered
						// question.
						btn_status[i].setBackgroundResource(R.drawable.quiz_gray);
					}
				}
			}				
		}
		for(i = 0; i < VARIANTES_COUNT; i++){
			btn_variantes[i].setText(Html.fromHtml(variantes[merge_count][i] + post_variantes[merge_count][i] + ";"));
		}								
		// The flag comes from the image path "flag/" plus the correct row's global name plus
		// ".png".
		iv_flag.setImageDrawable(CountriesInfo_gui_AssetsImage.getAssetsImage(getApplicationContext(), "flag/" + _name[merge_count] + ".png"));
		
		// Animates the indicator of the question just answered, so nothing animates before the
		// first answer.
		if(merge_count > 0){
			Animation animation;
			animation = AnimationUtils.loadAnimation(this, R.anim.scale_status);
			btn_status[merge_count - 1].startAnimation(animation);
		}		
	}
	
	public void InitSettingsApp(){
		Intent intent = new Intent();
		intent.setClass(this, CountriesInfo_Activity_preference.class);
		startActivity(intent);		
	}
	
	/**
	 * Sends the finished quiz to the result screen. Each row of the two-dimensional arrays goes
	 * under an indexed key, such as variantes_0 up to variantes_(QUESTION_COUNT-1), so the
	 * receiver reads them back by the same keys. _id is not included.
	 */
	public void InitResultApp(){
		Intent intent = new Intent();
		intent.setClass(this, CountriesInfo_Activity_quiz_result.class);
		intent.putExtra("VARIANTES_COUNT", VARIANTES_COUNT);
		intent.putExtra("QUESTION_COUNT", QUESTION_COUNT);
		intent.putExtra("result", result);
		intent.putExtra("_name", _name);
		int j;
		for(j = 0; j < QUESTION_COUNT; j++){
			intent.putExtra("variantes_" + j, variantes[j]);
			intent.putExtra("post_variantes_" + j, post_variantes[j]);
		}
		intent.putExtra("correct_id", correct_id);
		intent.putExtra("answer_id", answer_id);				
		startActivity(intent);
	}
	 			
	public void InitSendApp(){
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");         
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CountriesInfo_TXT.send_subject);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, CountriesInfo_TXT.send_text);
        startActivity(Intent.createChooser(sharingIntent, CountriesInfo_TXT.send_name));
	}    
	
	public void InitHelpApp(){
		Intent intent = new Intent();
		intent.setClass(this, CountriesInfo_Activity_about.class);
		startActivity(intent);		
	}
	
	public void InitRefreshApp(){
		InitQuiz();
	}
	
	public void InitExitApp(){
		finish();
	}
	
	/**
	 * Scores a tap on option 0. On the last question, the result screen is started with the
	 * current arrays before InitQuiz runs. Because InitData allocates new arrays instead of
	 * overwriting the old ones, the arrays already put into the Intent keep the finished answers.
	 */
	View.OnClickListener oclBtn_0 = new OnClickListener() {		
		@Override
		public void onClick(View arg0) {
			if(status == 1){
				answer_id[merge_count] = 0;
				if(correct_id[merge_count] == 0){
					result[merge_count] = 1;					
				}
				else{
					result[merge_count] = -1;
				}				
				if(merge_count + 1 == QUESTION_COUNT){					
					status = 0;
					InitResultApp();
					InitQuiz();					
				}
				else{					
					merge_count++;
					UpdateLayout();
				}	
			}
		}
	};
	
	/**
	 * Same flow as the first button, for option 1.
	 */
	View.OnClickListener oclBtn_1 = new OnClickListener() {		
		@Override
		public void onClick(View arg0) {			
			if(status == 1){
				answer_id[merge_count] = 1;
				if(correct_id[merge_count] == 1){
					result[merge_count] = 1;
				}
				else{
					result[merge_count] = -1;
				}				
				if(merge_count + 1 == QUESTION_COUNT){					
					status = 0;
					InitResultApp();
					InitQuiz();
				}
				else{					
					merge_count++;
					UpdateLayout();
				}	
			}
		}
	};

	/**
	 * Same flow as the first button, for option 2.
	 */
	View.OnClickListener oclBtn_2 = new OnClickListener() {		
		@Override
		public void onClick(View arg0) {
			if(status == 1){
				answer_id[merge_count] = 2;
				if(correct_id[merge_count] == 2){
					result[merge_count] = 1;
				}
				else{
					result[merge_count] = -1;
				}				
				if(merge_count + 1 == QUESTION_COUNT){					
					status = 0;
					InitResultApp();
					InitQuiz();
				}
				else{					
					merge_count++;
					UpdateLayout();
				}	
			}
		};
	};
		
	/**
	 * Same flow as the first button, for option 3.
	 */
	View.OnClickListener oclBtn_3 = new OnClickListener() {		
		@Override
		public void onClick(View arg0) {
			if(status == 1){
				answer_id[merge_count] = 3;
				if(correct_id[merge_count] == 3){
					result[merge_count] = 1;
				}
				else{
					result[merge_count] = -1;
				}				
				if(merge_count + 1 == QUESTION_COUNT){					
					status = 0;
					InitResultApp();
					InitQuiz();
				}
				else{					
					merge_count++;
					UpdateLayout();
				}		
			}
		}
	};
					    
    /**
     * Drops any progress and builds a new quiz, re-reading the question count and regions from the
     * preferences.
     */
    OnClickListener oclBtn_refresh = new OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		InitRefreshApp();
    	}
    };
    OnClickListener oclBtn_share = new OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		InitSendApp();
    	}
    }; 
    
    OnClickListener oclBtn_settings = new OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		InitSettingsApp();
    	}
    };
    
    OnClickListener oclBtn_about = new OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		InitHelpApp();
    	}
    };
    
    OnClickListener oclBtn_exit = new OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		InitExitApp();	
    	}
    };    
        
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
       	int i;
       	for(i = 0; i < QUESTION_COUNT; i++){
       		outState.putStringArray("variantes_" + i, variantes[i]);
       	}
       	for(i = 0; i < QUESTION_COUNT; i++){
       		outState.putStringArray("post_variantes_" + i, post_variantes[i]);
       	}
    } 
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	status  = savedInstanceState.getInt("status");
    	merge_count  = savedInstanceState.getInt("merge_count");
    	result  = savedInstanceState.getIntArray("result");
    	correct_id  = savedInstanceState.getIntArray("correct_id");
    	answer_id  = savedInstanceState.getIntArray("answer_id");
    	_id  = savedInstanceState.getIntArray("_id");
    	_name  = savedInstanceState.getStringArray("_name");
    	int i;
    	for(i = 0; i < QUESTION_COUNT; i++){
    		variantes[i]  = savedInstanceState.getStringArray("variantes_" + i);
    	}
    	for(i = 0; i < QUESTION_COUNT; i++){
    		post_variantes[i]  = savedInstanceState.getStringArray("post_variantes_" + i);
    	}
    	UpdateLayout();    		
    }
}
