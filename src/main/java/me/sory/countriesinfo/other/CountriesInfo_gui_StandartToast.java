/*
 * Shows the given text as a short-duration Toast through the given Context, keeping no state.
 */
package me.sory.countriesinfo.other;

import android.content.Context;
import android.widget.Toast;

/**
 * Short on-screen messages.
 */
public class CountriesInfo_gui_StandartToast {

	public static void ShowShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
