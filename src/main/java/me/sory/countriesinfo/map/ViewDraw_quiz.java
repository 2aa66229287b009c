package me.sory.countriesinfo.map;

import android.content.Context;

import me.sory.countriesinfo.CountriesInfo_Activity_quiz;

/**
 * The map view of the quiz: ViewDraw_Build_4 on the quiz activity's database.
 */
public class ViewDraw_quiz extends ViewDraw_Build_4
{
	public ViewDraw_quiz(Context context, CountriesInfo_Activity_quiz activity, int init_country)
	{
		// The map reads through the quiz activity's own dbOpenHelper; init_country is passed on
		// unchanged.
		super(context, activity, activity.dbOpenHelper, init_country);
	}
}
