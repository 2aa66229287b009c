/*
 * Builds a table-specific import helper on each call, bound to the stored context and database,
 * and runs its importFromRes with the caller's activity. Each method returns that helper's
 * boolean. All ten methods follow this pattern, one per table helper. The methods share no state
 * beyond the two fields set in the constructor, and the class keeps no record of which imports
 * ran, so the caller decides which ones to run and in what order.
 */
package me.sory.countriesinfo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;

//**************************************************************************

public class CountriesInfo_DBImporter {
	
	/**
	 * Stored as given in the constructor; every import method hands both of these to the helper it
	 * builds.
	 */
	Context m_context;
	SQLiteDatabase m_database;
	
	/**
	 * There are no null checks here, so a null context or database is passed on unchanged to every
	 * helper built later.
	 */
	public CountriesInfo_DBImporter(Context context, SQLiteDatabase database) {
		
		m_context = context;
		m_database = database;
	}
	
	//*********************************************************************************
	
	public boolean importData_board(CountriesInfo_Activity activity) {
		
		// This false value is replaced by the helper's result two steps later; it is only returned
		// as is if nothing assigns it, which the code below always does.
		boolean res = false;
		
		// A new helper is built on each call, so calling the same import twice runs two separate
		// imports against the same database.
		CountriesInfo_DBTA_board dbta = new CountriesInfo_DBTA_board(m_context, m_database);
		
		// Whatever importFromRes reports is returned unchanged; exceptions it throws are not
		// caught here and reach the caller.
		res = dbta.importFromRes(activity);
		
		return res;
	}

	//*********************************************************************************
	
	public boolean importData_capital(CountriesInfo_Activity activity) {
		
		boolean res = false;
		
		CountriesInfo_DBTA_capital dbta = new CountriesInfo_DBTA_capital(m_context, m_database);
		
		res = dbta.importFromRes(activity);
		
		return res;
	}
	
	//*********************************************************************************
	
	public boolean importData_currency(CountriesInfo_Activity activity) {
		
		boolean res = false;
		
		CountriesInfo_DBTA_currency dbta = new CountriesInfo_DBTA_currency(m_context, m_database);
		
		res = dbta.importFromRes(activity);
		
		return res;
	}
	
//*********************************************************************************
	
	public boolean importData_language(CountriesInfo_Activity activity) {
		
		boolean res = false;
		
		CountriesInfo_DBTA_language dbta = new CountriesInfo_DBTA_language(m_context, m_database);
		
		res = dbta.importFromRes(activity);
		
		return res;
	}
	
//*********************************************************************************
	
	public boolean importData_main(CountriesInfo_Activity activity) {
		
		boolean res = false;
		
		CountriesInfo_DBTA_main dbta = new CountriesInfo_DBTA_main(m_context, m_database);
		
		res = dbta.importFromRes(activity);
		
		return res;
	}
	
	//*********************************************************************************
	
	public boolean importData_map(CountriesInfo_Activity activity) {
		
		boolean res = false;
		
		CountriesInfo_DBTA_map dbta = new CountriesInfo_DBTA_map(m_context, m_database);
		
		res = dbta.importFromRes(activity);
		
		return res;
	}
	
	//*********************************************************************************
	
	public boolean importData_ocean(CountriesInfo_Activity activity) {
		
		boolean res = false;
		
		CountriesInfo_DBTA_ocean dbta = new CountriesInfo_DBTA_ocean(m_context, m_database);
		
		res = dbta.importFromRes(activity);
		
		return res;
	}
	
	//*********************************************************************************
	
	public boolean importData_organization(CountriesInfo_Activity activity) {
		
		boolean res = false;
		
		CountriesInfo_DBTA_organization dbta = new CountriesInfo_DBTA_organization(m_context, m_database);
		
		res = dbta.importFromRes(activity);
		
		return res;
	}
	
	//*********************************************************************************
	
	public boolean importData_region(CountriesInfo_Activity activity) {
		
		boolean res = false;
		
		CountriesInfo_DBTA_region dbta = new CountriesInfo_DBTA_region(m_context, m_database);
		
		res = dbta.importFromRes(activity);
		
		return res;
	}
	
	//*********************************************************************************
	
	public boolean importData_sea(CountriesInfo_Activity activity) {
		
		boolean res = false;
		
		// Same pattern as the methods above: the sea helper writes into the shared database and
		// its result is passed straight back.
		CountriesInfo_DBTA_sea dbta = new CountriesInfo_DBTA_sea(m_context, m_database);
		
		res = dbta.importFromRes(activity);
		
		return res;
	}
	
	//*********************************************************************************
} // END
