package me.sory.countriesinfo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

import me.sory.countriesinfo.other.CountriesInfo_TXT;

/**
 * Result of a quiz round, sent in the extras by both quizzes: the score, a praise or retry line
 * and, per question, the country, the right answer and the given one. Variants may hold HTML.
 */
public class CountriesInfo_Activity_quiz_result extends Activity {

	/**
	 * Builds one row per question from the extras filled in by the quizzes; nothing here survives
	 * a rotation except what the intent still carries.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_quiz_result);
		
		Bundle extras = getIntent().getExtras();
		int QUESTION_COUNT = extras.getInt("QUESTION_COUNT");
		int[] result = extras.getIntArray("result");/*1-true,-1-false*/
		String[] _name = extras.getStringArray("_name");
		int[] correct_id = extras.getIntArray("correct_id");
		int[] answer_id = extras.getIntArray("answer_id");
		
		LinearLayout list = (LinearLayout) findViewById(R.id.main_quiz_result_center);
		int good = 0;
		// Every per-question array and each "variantes_i" / "post_variantes_i" extra must hold at
		// least QUESTION_COUNT entries, or the loop throws.
		for (int i = 0; i < QUESTION_COUNT; i++)
		{
			String[] variantes = extras.getStringArray("variantes_" + i);
			String[] post_variantes = extras.getStringArray("post_variantes_" + i);
			// Only 1 counts toward the score; any other value is shown as wrong.
			if (result[i] == 1) good++;
			
			TextView tv = new TextView(this);
			tv.setTextColor(Color.BLACK);
			tv.setPadding(0, 4, 0, 4);
			// correct_id[i] and answer_id[i] index the same variant arrays of question i; the text
			// goes through Html.fromHtml, so tags in names or variants are rendered.
			tv.setText(Html.fromHtml((i + 1) + ". <b>" + _name[i] + "</b>: "
					+ variantes[correct_id[i]] + post_variantes[correct_id[i]] + "<br>"
					+ (result[i] == 1 ? "<font color=green>" + CountriesInfo_TXT.correct : "<font color=red>" + CountriesInfo_TXT.not_correct)
					+ "</font>, " + CountriesInfo_TXT.quiz_your_answer + ": "
					+ variantes[answer_id[i]] + post_variantes[answer_id[i]]));
			list.addView(tv);
		}
		
		((TextView) findViewById(R.id.main_quiz_result_0_tv_name)).setText(CountriesInfo_TXT.quiz_result + ": " + good + " / " + QUESTION_COUNT);
		// praise when at least half of the answers are right
		((TextView) findViewById(R.id.main_quiz_result_0_tv_status)).setText(good * 2 >= QUESTION_COUNT
				? CountriesInfo_TXT.get_quiz_good_answer(new Random().nextInt())
				: CountriesInfo_TXT.get_quiz_wrong_answer(new Random().nextInt()));
		((TextView) findViewById(R.id.main_quiz_result_0_tv_answers)).setText(CountriesInfo_TXT.quiz_your_answers);
	}
}
