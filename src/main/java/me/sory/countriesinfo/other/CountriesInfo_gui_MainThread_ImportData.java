/*
 * A background thread fills sixteen database tables one after another and reports its progress to
 * the activity's handler. run opens the activity's writable database and works through the tables
 * in a fixed order. A table is dropped and re-imported only when isFull reports it incomplete and
 * the activity's STATE is not 0. After each step a one-key string message carries a progress text.
 * setState stores a state and posts it as a one-key int message, and the FINISH state posted at
 * the end is what makes the handler dismiss the import dialog.
 */
package me.sory.countriesinfo.other;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.db.CountriesInfo_DBImporter_v2;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_board;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_capital;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_description;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_map;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_ocean;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_pre_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_sea;

public class CountriesInfo_gui_MainThread_ImportData extends Thread {
	
	/**
	 * Shared with the UI: it supplies the handler, dbOpenHelper, the application context and the
	 * STATE flag that run checks again before every table.
	 */
	CountriesInfo_Activity m_activity;
	
	/**
	 * Written only through setState, so every change is also posted to the handler.
	 */
	private int mState;
	
	public CountriesInfo_gui_MainThread_ImportData(CountriesInfo_Activity _activity) {
		m_activity = _activity;
		// Posts a START message from the thread that creates this object, before run starts;
		// MainHandler's ProceedState has no case for START, so nothing changes on screen.
		setState(CountriesInfo_gui_MainHandler.APP_IMPORT_THREAD_STATE_START);
	}
	
	/** Отправка сообщений о состоянии потока */
	public void SendHandleMessageState() {
		// obtainMessage ties the message to the activity's handler, so handleMessage runs on that
		// handler's looper thread and not on this worker.
		Message msg = m_activity.getHandler().obtainMessage();
        Bundle b = new Bundle();
        // Exactly one key is put: MainHandler acts only when the bundle size is 1 and its key is
        // KEY_MESS_STATE or KEY_MESS_MESSAGE.
        b.putInt(CountriesInfo_gui_MainHandler.KEY_MESS_STATE, getThreadState());
        msg.setData(b);
        m_activity.getHandler().sendMessage(msg);
	}
	
	public void SendHandleMessageInt(String _name, int _value) {
		Message msg = m_activity.getHandler().obtainMessage();
        Bundle b = new Bundle();
        // MainHandler ignores any _name other than KEY_MESS_STATE; with KEY_MESS_STATE the value
        // is treated as a thread state.
        b.putInt(_name, _value);
        msg.setData(b);
        m_activity.getHandler().sendMessage(msg);
	}
	
	public void SendHandleMessageString(String _name, String _value) {
		Message msg = m_activity.getHandler().obtainMessage();
        Bundle b = new Bundle();
        // With KEY_MESS_MESSAGE the handler puts _value into the import progress dialog as its
        // text.
        b.putString(_name, _value);
        msg.setData(b);
        m_activity.getHandler().sendMessage(msg);
	}
	
	@Override
	public void run() {
		
		// потокобезопасная переменная -------------- сейчас ее нет (((((((((((((");
		setState(CountriesInfo_gui_MainHandler.APP_IMPORT_THREAD_STATE_START);
		
		// проверяем таблицы на заполненность...
		SQLiteDatabase database = m_activity.dbOpenHelper.getWritableDatabase();
		
		// The importer gets the application context rather than the activity, plus the same
		// database handle that isFull and dropData use.
		CountriesInfo_DBImporter_v2 db_importer = new CountriesInfo_DBImporter_v2(m_activity.getApplicationContext(), database);
		
		// проверка наличия данных 
		// при наличии данных будет пропущена
		if(!CountriesInfo_DBTA_app_language.isFull(m_activity, database) && m_activity.STATE != 0) {
			// dropData runs before the import so the table is refilled from empty rather than on
			// top of the rows that made isFull fail.
			CountriesInfo_DBTA_app_language.dropData(database);
			db_importer.importData_app_language(m_activity);
		}
		// Progress numbers are fixed per step, not measured: 0 after this first table, rising to
		// 95 after region, whether or not the table was actually imported.
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import app_settings data - " + String.valueOf(0) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_board.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_board.dropData(database);
			db_importer.importData_board(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import board data - " + String.valueOf(10) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_capital.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_capital.dropData(database);
			db_importer.importData_capital(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import capital data - " + String.valueOf(15) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_currency.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_currency.dropData(database);
			db_importer.importData_currency(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import currency data - " + String.valueOf(20) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_description.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_description.dropData(database);
			db_importer.importData_description(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import description data - " + String.valueOf(30) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_include_organization.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_include_organization.dropData(database);
			db_importer.importData_include_organization(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import include organization data - " + String.valueOf(50) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_include_region.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_include_region.dropData(database);
			db_importer.importData_include_region(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import region data - " + String.valueOf(60) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_language.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_language.dropData(database);
			db_importer.importData_language(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import language data - " + String.valueOf(70) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_main.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_main.dropData(database);
			db_importer.importData_main(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import main data - " + String.valueOf(75) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_map.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_map.dropData(database);
			db_importer.importData_map(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import map data - " + String.valueOf(78) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_name.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_name.dropData(database);
			db_importer.importData_name(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import name data - " + String.valueOf(80) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_ocean.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_ocean.dropData(database);
			db_importer.importData_ocean(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import ocean data - " + String.valueOf(85) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_organization.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_organization.dropData(database);
			db_importer.importData_organization(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import include organization data - " + String.valueOf(90) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_pre_region.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_pre_region.dropData(database);
			db_importer.importData_pre_region(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import pre region data - " + String.valueOf(93) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_region.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_region.dropData(database);
			db_importer.importData_region(m_activity);
		}
		SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import region data - " + String.valueOf(95) + "% Please wait!");
		
		if(!CountriesInfo_DBTA_sea.isFull(m_activity, database) && m_activity.STATE != 0) {
			CountriesInfo_DBTA_sea.dropData(database);
			// Sea is the last table and has no message of its own here; its 100% message is sent
			// only in the branch below.
			db_importer.importData_sea(m_activity);
		}
		
		// Only while STATE is still nonzero is 100% reported and FINISH posted, which makes the
		// handler dismiss ID_DIALOG_IMPORT_DATA; otherwise the dialog stays open and the database
		// is closed.
		if (m_activity.STATE != 0) {
			SendHandleMessageString(CountriesInfo_gui_MainHandler.KEY_MESS_MESSAGE, "Import sea data - " + String.valueOf(100) + "% Please wait!");
			setState(CountriesInfo_gui_MainHandler.APP_IMPORT_THREAD_STATE_FINISH);
		}
		else {
			database.close();
		}

	}
	
	/**
	 * очистка данных связанных с потоком
	 */
	public void app_destroy() {
		
	}
	
	/** Set state
	 * 
	 * преобразовать состояние
	 * 
	 * @param value
	 */
	public void setState(int value) {
		// The value is stored before posting, so SendHandleMessageState reads the new value
		// through getThreadState.
		mState = value;
		SendHandleMessageState();
	}
	
	/** Get state
	 * 
	 * получить состояние
	 * 
	 * @return текущее состояние потока
	 */
	public int getThreadState() {
		return mState;
	}
}
