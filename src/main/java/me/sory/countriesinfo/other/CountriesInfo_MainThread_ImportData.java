/*
 * Fills the app's SQLite tables on a background thread and reports progress to the activity's
 * handler. The activity's dbOpenHelper and m_handler must be set before start() is called. Run
 * checks ten tables in a fixed order. Any table that is not full is emptied and then re-imported,
 * so a partial import is never kept. After each table it posts a percentage that only rises,
 * ending at 100, which the handler treats as the end of initialization.
 */
package me.sory.countriesinfo.other;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.db.CountriesInfo_DBImporter;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_board;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_capital;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_map;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_ocean;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_sea;

public class CountriesInfo_MainThread_ImportData extends Thread {
	CountriesInfo_Activity m_activity;

	public CountriesInfo_MainThread_ImportData(CountriesInfo_Activity activity) {
		m_activity = activity;
	}

	/**
	 * Wraps the percentage in a Bundle under the key "init" and posts it to m_handler.
	 * obtainMessage takes the Message from the handler's pool.
	 */
	public void SendMessage(int init) {
		Message msg = m_activity.m_handler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt("init", init);
		msg.setData(b);
		m_activity.m_handler.sendMessage(msg);
	}

	public void run() {
		// One writable connection and one importer are shared by all ten tables, so every table
		// writes through the same database.
		SQLiteDatabase database = m_activity.dbOpenHelper.getWritableDatabase();
		CountriesInfo_DBImporter db_importer = new CountriesInfo_DBImporter(
				m_activity.getApplicationContext(), database);

		// Dropping before the import means a table found incomplete is rebuilt from empty and
		// never gets duplicate rows.
		if (!CountriesInfo_DBTA_board.isFull(m_activity, database)) {
			CountriesInfo_DBTA_board.dropData(database);
			db_importer.importData_board(m_activity);
		}
		// Progress is posted whether or not this table needed an import, so the percentages always
		// run through the same sequence.
		SendMessage(13);

		if (!CountriesInfo_DBTA_capital.isFull(m_activity, database)) {
			CountriesInfo_DBTA_capital.dropData(database);
			db_importer.importData_capital(m_activity);
		}
		SendMessage(24);

		if (!CountriesInfo_DBTA_currency.isFull(m_activity, database)) {
			CountriesInfo_DBTA_currency.dropData(database);
			db_importer.importData_currency(m_activity);
		}
		SendMessage(36);

		if (!CountriesInfo_DBTA_language.isFull(m_activity, database)) {
			CountriesInfo_DBTA_language.dropData(database);
			db_importer.importData_language(m_activity);
		}
		SendMessage(45);

		if (!CountriesInfo_DBTA_main.isFull(m_activity, database)) {
			CountriesInfo_DBTA_main.dropData(database);
			db_importer.importData_main(m_activity);
		}
		SendMessage(59);

		if (!CountriesInfo_DBTA_map.isFull(m_activity, database)) {
			CountriesInfo_DBTA_map.dropData(database);
			db_importer.importData_map(m_activity);
		}
		SendMessage(62);

		if (!CountriesInfo_DBTA_ocean.isFull(m_activity, database)) {
			CountriesInfo_DBTA_ocean.dropData(database);
			db_importer.importData_ocean(m_activity);
		}
		SendMessage(75);

		if (!CountriesInfo_DBTA_organization.isFull(m_activity, database)) {
			CountriesInfo_DBTA_organization.dropData(database);
			db_importer.importData_organization(m_activity);
		}
		SendMessage(87);

		if (!CountriesInfo_DBTA_region.isFull(m_activity, database)) {
			CountriesInfo_DBTA_region.dropData(database);
			db_importer.importData_region(m_activity);
		}
		SendMessage(95);

		if (!CountriesInfo_DBTA_sea.isFull(m_activity, database)) {
			CountriesInfo_DBTA_sea.dropData(database);
			db_importer.importData_sea(m_activity);
		} else
			database.close();
		SendMessage(100);
	}
}
