/*
 * Receives import progress messages and shows them in the activity's initialization label.
 */
package me.sory.countriesinfo.other;

import android.os.Handler;
import android.os.Message;

import me.sory.countriesinfo.CountriesInfo_Activity;

public class CountriesInfo_MainHandler extends Handler {
	CountriesInfo_Activity m_activity;

	public CountriesInfo_MainHandler(CountriesInfo_Activity activity) {
		m_activity = activity;
	}

	public void handleMessage(Message msg) {
		// The "init" key must match the one the import thread writes. 100 clears the label and
		// sets the activity's init flag to 1.
		int stat = (msg.getData()).getInt("init");

		if (stat != 100)
			m_activity.tv_app_initialization.setText(" Init data " + stat + "%");
		else {
			m_activity.tv_app_initialization.setText("");
			m_activity.init = 1;
		}
	}

}
