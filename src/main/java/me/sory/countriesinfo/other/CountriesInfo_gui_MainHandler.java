package me.sory.countriesinfo.other;

import android.os.Handler;
import android.os.Message;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;

public class CountriesInfo_gui_MainHandler extends Handler {
	
	// ключи данных сообщения
	public static final String KEY_MESS_STATE 				= "int_state";
	public static final String KEY_MESS_MESSAGE 			= "string_message";
	
	// состояния потока импорта
	public static final int APP_IMPORT_THREAD_STATE_START		= 1;
	public static final int APP_IMPORT_THREAD_STATE_RUNNING		= 2;
	public static final int APP_IMPORT_THREAD_STATE_FINISH		= 3;
	public static final int APP_IMPORT_THREAD_STATE_ERROR		= 4;

	CountriesInfo_Activity m_activity;
	
	public CountriesInfo_gui_MainHandler(CountriesInfo_Activity _activity) {
		m_activity = _activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
		
		// Only a bundle whose sole key is the state or the message key is handled; a bundle with
		// any other or extra keys matches neither branch and is ignored.
		if(msg.getData().size() == 1 && msg.getData().containsKey(KEY_MESS_STATE)) {
			ProceedState(msg.getData().getInt(KEY_MESS_STATE));
		}
		else if (msg.getData().size() == 1 && msg.getData().containsKey(KEY_MESS_MESSAGE)) {
			ProceedMessage(msg.getData().getString(KEY_MESS_MESSAGE));
		}
		
    }

	public void ProceedState(int _state) {
		switch (_state) {
		// Only FINISH and ERROR change the UI; START and RUNNING are accepted and do nothing.
		case CountriesInfo_gui_MainHandler.APP_IMPORT_THREAD_STATE_FINISH:
			m_activity.dismissDialog(CountriesInfo_Activity.ID_DIALOG_IMPORT_DATA);
			break;
		case CountriesInfo_gui_MainHandler.APP_IMPORT_THREAD_STATE_ERROR:
			m_activity.getProgressdialog_import().setMessage(m_activity.getResources().getString(R.string.progress_error));
			break;
		}
	}
	
	public void ProceedMessage(String _message) {
		m_activity.getProgressdialog_import().setMessage(_message);
	}
}
