/*
 * Gives one entry point per reference table for loading that table's bundled rows. Each call
 * builds a fresh table helper on the shared context and database and returns that helper's import
 * result. The activity is passed through so a helper can stop early; the app_language helper stops
 * when the activity's STATE is 0. No state carries between calls except the database itself, and
 * the caller decides the order in which tables are loaded.
 */
package me.sory.countriesinfo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;

public class CountriesInfo_DBImporter_v2 {

	/**
	 * Both are taken as given at construction and handed unchanged to every helper; the importer
	 * never opens or closes the database.
	 */
	Context m_context;
	SQLiteDatabase m_database;

	public CountriesInfo_DBImporter_v2(Context context, SQLiteDatabase database) {
		m_context = context;
		m_database = database;
	}

	/**
	 * The app_language helper returns true even when it stops early on STATE 0, so true does not
	 * prove every row was inserted.
	 */
	public boolean importData_app_language(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_app_language table = new CountriesInfo_DBTA_app_language(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_board(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_board table = new CountriesInfo_DBTA_board(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_capital(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_capital table = new CountriesInfo_DBTA_capital(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_currency(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_currency table = new CountriesInfo_DBTA_currency(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_description(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_description table = new CountriesInfo_DBTA_description(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	/**
	 * Rows of this table link a country_id to an organization_id with an optional year, per the
	 * schema in the open helper, so the two tables they point at hold the referenced ids.
	 */
	public boolean importData_include_organization(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_include_organization table = new CountriesInfo_DBTA_include_organization(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	/**
	 * Rows link a country_id to a region_id and an optional pre_region value, per the schema
	 * created in the open helper.
	 */
	public boolean importData_include_region(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_include_region table = new CountriesInfo_DBTA_include_region(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_language(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_language table = new CountriesInfo_DBTA_language(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	/**
	 * The main table stores numeric references such as currency and board, so the rows they point
	 * to live in the tables loaded by the other methods here.
	 */
	public boolean importData_main(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_main table = new CountriesInfo_DBTA_main(m_context,
				m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_map(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_map table = new CountriesInfo_DBTA_map(m_context,
				m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_name(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_name table = new CountriesInfo_DBTA_name(m_context,
				m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_ocean(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_ocean table = new CountriesInfo_DBTA_ocean(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_organization(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_organization table = new CountriesInfo_DBTA_organization(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_pre_region(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_pre_region table = new CountriesInfo_DBTA_pre_region(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_region(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_region table = new CountriesInfo_DBTA_region(
				m_context, m_database);
		return table.importFromRes_v2(activity);
	}

	public boolean importData_sea(CountriesInfo_Activity activity) {
		CountriesInfo_DBTA_sea table = new CountriesInfo_DBTA_sea(m_context,
				m_database);
		return table.importFromRes_v2(activity);
	}
}
