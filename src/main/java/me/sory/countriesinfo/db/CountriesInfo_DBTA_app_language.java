/*
 * Wraps the country_app_language table, which lists interface languages and flags the default one
 * with default_language 1. Rows come from a bundled string array through importFromRes_v2, and
 * isFull compares the row count with a bundled expected count so callers can tell whether that
 * import finished. updateDefault moves the flag, and the select methods turn rows into cell
 * objects. Instance methods use the database given at construction, while the static ones take it
 * as a parameter.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_app_language;

public class CountriesInfo_DBTA_app_language {

	// ////////////////////////////////////////////////////////////////
	// //Field in Country Database
	// //////////////////////////////////////////////////////////////
	public static final String TABLE_NAME = "country_app_language";
	public static final String COL_id = "_id";
	public static final String COL_language_ext = "language_ext";
	public static final String COL_language_name = "language_name";
	public static final String COL_default_language = "default_language";
	/**
	 * create table if not exists country_app_language ( _id INTEGER primary key ,
	 * language_ext TEXT NOT NULL, language_name TEXT NOT NULL, default_language
	 * INTEGER NOT NULL default'0')
	 */
	public static final String CREATE_TABLE = "create table if not exists "
			+ TABLE_NAME + " ( " + COL_id + " INTEGER primary key , "
			+ COL_language_ext + " TEXT NOT NULL, " + COL_language_name
			+ " TEXT NOT NULL, " + COL_default_language
			+ " INTEGER NOT NULL default'0')";

	private Context m_context;
	public SQLiteDatabase m_database;

	public CountriesInfo_DBTA_app_language(Context context,
			SQLiteDatabase database) {
		m_context = context;
		m_database = database;
	}

	/**
	 * Removes every row but keeps the table, so a later import can refill it without recreating
	 * it.
	 */
	public static void dropData(SQLiteDatabase database){
		database.execSQL("delete from " + CountriesInfo_DBTA_app_language.TABLE_NAME);
	}
	
	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails, for example on a duplicate
	 * _id.
	 */
	public long insert(int _id, String language_ext, String language_name,
			int default_language) {
		long ret = -1;

		ContentValues newVal = new ContentValues();
		newVal.put(COL_id, _id);
		newVal.put(COL_language_ext, language_ext);
		newVal.put(COL_language_name, language_name);
		newVal.put(COL_default_language, default_language);
		ret = m_database.insert(TABLE_NAME, null, newVal);
		newVal.clear();
		newVal = null;

		return ret;
	}

	/**
	 * Item 0 names the target table, and each later item is placed raw inside values(...), so it
	 * must be a complete SQL value list. An array of 4 items runs 3 inserts. When STATE is 0 the
	 * loop stops, rows already inserted stay, and true is still returned.
	 */
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity){
        // first item is the table name, the rest are value rows
        String[] str_data = m_context.getResources().getStringArray(R.array.country_app_language_insert);
        for(int i=1;i<str_data.length;i++){
			if (m_activity.STATE == 0) break;
        	m_database.execSQL("insert into "+str_data[0]+" values("+str_data[i]+");");
        }
        str_data = null;
        return true;
    }

	/**
	 * Clearing comes first, then setting, so the flag ends up only on rows whose extension equals
	 * the argument. If no row matches, none is flagged and selectFromDefaultLanguage has no row to
	 * read.
	 */
	public void updateDefault(String default_language) {
		m_database
				.execSQL("update country_app_language set default_language='0'where language_ext<>?;",
						new Object[] { default_language });
		m_database
				.execSQL("update country_app_language set default_language='1'where language_ext=?;",
						new Object[] { default_language });
	}

	/**
	 * Rows come back ordered by _id, and an empty table gives an empty array.
	 */
	public CountriesInfo_cell_app_language[] select() {
		CountriesInfo_cell_app_language[] result;
		Cursor mCursor = m_database.query(false, TABLE_NAME, new String[] {
				COL_id, COL_language_ext, COL_language_name,
				COL_default_language }, null, null, null, null, " " + COL_id,
				null);
		result = new CountriesInfo_cell_app_language[mCursor.getCount()];
		mCursor.moveToFirst();
		for (int i = 0; i < mCursor.getCount(); i++) {
			result[i] = new CountriesInfo_cell_app_language(mCursor.getInt(0),
					mCursor.getString(1), mCursor.getString(2),
					mCursor.getInt(3));
			mCursor.moveToNext();
		}
		mCursor.close();
		mCursor = null;
		return result;
	}

	/**
	 * The id is compared as quoted text, which SQLite converts to a number for the INTEGER column,
	 * so '3' matches 3. If no row matches, reading the empty cursor throws.
	 */
	public CountriesInfo_cell_app_language selectFromId(int id) {
		CountriesInfo_cell_app_language result;
		Cursor mCursor = m_database
				.query(false, TABLE_NAME, new String[] { COL_id,
						COL_language_ext, COL_language_name,
						COL_default_language }, COL_id + "='" + id + "'", null,
						null, null, " " + COL_id, null);
		mCursor.moveToFirst();
		result = new CountriesInfo_cell_app_language(mCursor.getInt(0),
				mCursor.getString(1), mCursor.getString(2), mCursor.getInt(3));
		mCursor.close();
		mCursor = null;
		return result;
	}
	
	/**
	 * The first row by _id is returned if several are flagged; with none flagged, reading the
	 * empty cursor throws.
	 */
	public CountriesInfo_cell_app_language selectFromDefaultLanguage() {
		CountriesInfo_cell_app_language result;
		Cursor mCursor = m_database
				.query(false, TABLE_NAME, new String[] { COL_id,
						COL_language_ext, COL_language_name,
						COL_default_language }, COL_default_language+"='1'", null,
						null, null, " " + COL_id, null);
		mCursor.moveToFirst();
		result = new CountriesInfo_cell_app_language(mCursor.getInt(0),
				mCursor.getString(1), mCursor.getString(2), mCursor.getInt(3));
		mCursor.close();
		mCursor = null;
		return result;
	}
	
	/**
	 * count(*) with no grouping always yields one row, so the else branch is reached only if the
	 * cursor cannot move.
	 */
	public long getCount() {
		long c = 0;
		Cursor mCursor = m_database.query(false, TABLE_NAME,
				new String[] { "count(*)" }, null, null, null, null, null, null);
		if (mCursor.moveToFirst()) {
			c = mCursor.getInt(0);
			mCursor.close();
		} else {
			c = 0;
		}
		mCursor = null;
		return c;
	}
	
	public static long Count(SQLiteDatabase database) {
		long c = 0;
		Cursor mCursor = database.query(false, TABLE_NAME,
				new String[] { "count(*)" }, null, null, null, null, null, null);
		if (mCursor.moveToFirst()) {
			c = mCursor.getInt(0);
			mCursor.close();
		} else {
			c = 0;
		}
		mCursor = null;
		return c;
	}
	
	/**
	 * Returns true only when the row count equals the first entry of the bundled count array, so 2
	 * rows against an expected 3 give false.
	 */
	public static boolean isFull(CountriesInfo_Activity m_activity,SQLiteDatabase database){
		int[] countries_name_count = m_activity.getResources().getIntArray(R.array.country_app_language_count);
		if((CountriesInfo_DBTA_app_language.Count(database)==countries_name_count[0])){
			return true;
		}
		return false;
	}
	
}
