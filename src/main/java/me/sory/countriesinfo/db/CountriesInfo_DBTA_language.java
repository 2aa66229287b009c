/*
 * Stores and reads the language list in the country_language table, where each row holds an id, a
 * search text, and English and Russian names. Rows arrive one at a time through insert, or in bulk
 * from a string-array resource of SQL value tuples. isFull compares the row count with a count
 * resource to tell whether that bulk load finished. Each read runs one query, copies every cursor
 * row into a CountriesInfo_cell_language holding the id and one name, and closes the cursor. The
 * lang-taking wrappers pick the English or Russian column, and the grouped queries join with
 * country_main to rank languages by how many countries list them.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_language;

public class CountriesInfo_DBTA_language {

	/**
	 * Every query in this class runs on this connection, and nothing here closes it, so the caller
	 * opens it and keeps ownership.
	 */
	private SQLiteDatabase m_database;
	/**
	 * Used to read resources in importFromRes_v2 and to build the app-language accessor in
	 * selectFromId(int).
	 */
	private Context m_context;

	public static final String TABLE_NAME = "country_language";
	public static final String COL_id = "_id";
	public static final String COL_find_text = "find_text";
	public static final String COL_language_en = "language_en";
	public static final String COL_language_ru = "language_ru";

	/**
	 * The id is supplied by the caller as the primary key, so inserting an id that already exists
	 * is rejected.
	 */
	public static final String CREATE_TABLE = 
			"create table " + TABLE_NAME +
			" ( " +
			COL_id + 			" INTEGER primary key, " + // 0
			COL_find_text +		" TEXT NOT NULL, " + 
			COL_language_en +	" TEXT NOT NULL, " + 
			COL_language_ru +	" TEXT NOT NULL" + 
			")";

	public CountriesInfo_DBTA_language(Context con, SQLiteDatabase DataBase) {
		m_context = con;
		m_database = DataBase;
	}

	////////////////////////// Other /////////////////////////////
	public static void dropData(SQLiteDatabase db) {
		// Empties the table but keeps its schema, so Count returns 0 afterwards and isFull is
		// false unless the count resource is also 0.
		db.execSQL("delete from " + TABLE_NAME);
	}

	////////////////////////// Insert ///////////////////////////
	public long insert(int id, String text, String n_en, String n_ru) {
		ContentValues cv = new ContentValues();
		cv.put(COL_id, id);
		cv.put(COL_find_text, text);
		cv.put(COL_language_en, n_en);
		cv.put(COL_language_ru, n_ru);

		// Returns the new row id, or -1 if SQLite rejects the row, for example because of a
		// duplicate id or a null string in one of the NOT NULL columns.
		long result = m_database.insert(TABLE_NAME, null, cv);
		cv.clear();
		return result;
	}

	////////////////////////// Load ///////////////////////////
	// cli[0] is the table name, the remaining entries are value rows
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity) {
		// Each entry after the first is pasted verbatim inside values(...), so it must be a
		// complete comma-separated SQL tuple in table column order: id, find text, English name,
		// Russian name.
		String cli[] = m_context.getResources().getStringArray(R.array.country_language_insert);

		for(int i = 1; i < cli.length; i++) {
			// Checked before each row, so the import stops as soon as the activity's STATE becomes
			// 0. Rows already inserted stay, and the method still returns true, which leaves
			// isFull to detect a partial load.
			if(m_activity.STATE == 0) break;
			String query = 
					"insert into " + cli[0] + " " +
					"values(" + cli[i] + ");";
			// A malformed entry makes execSQL throw, so the import ends with an exception rather
			// than a false return.
			m_database.execSQL(query);
		}
		cli = null;
		return true;
	}

	//get all base info for selected array
	/////////////////// _id, _name
	public CountriesInfo_cell_language[] select_alphabetic_asc_en() {
		// The order string becomes the ORDER BY clause, sorting by the English name.
		String order = " " + COL_language_en + " asc";
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_language_en},
				null, null,
				null, null,
				order);

		// The array is sized from the row count up front, so an empty table gives a zero-length
		// array and the loop never reads the cursor.
		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		// Columns are read by position, 0 being the id and 1 the name, matching the projection
		// above.
		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_language(cur.getInt(0),
					cur.getString(1));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] select_alphabetic_asc_ru() {
		String order = " " + COL_language_ru + " asc";
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_language_ru},
				null, null,
				null, null,
				order);

		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_language(cur.getInt(0),
					cur.getString(1));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] select_alphabetic_asc(String lang) {
		// lang must be non-null. Only "ru" selects Russian; "en" and every other value, including
		// unknown codes, get English.
		if(lang.equals("en")) return select_alphabetic_asc_en();
		if(lang.equals("ru")) return select_alphabetic_asc_ru();
		return select_alphabetic_asc_en();
	}
	public CountriesInfo_cell_language[] select_alphabetic_desc_en() {
		String order = " " + COL_language_en + " desc";
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_language_en},
				null, null,
				null, null,
				order);

		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_language(cur.getInt(0),
					cur.getString(1));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] select_alphabetic_desc_ru() {
		String order = " " + COL_language_ru + " desc";
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_language_ru},
				null, null,
				null, null,
				order);

		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_language(cur.getInt(0),
					cur.getString(1));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] select_alphabetic_desc(String lang) {
		if(lang.equals("en")) return select_alphabetic_desc_en();
		if(lang.equals("ru")) return select_alphabetic_desc_ru();
		return select_alphabetic_desc_en();
	}

	//////////////// _id = selected
	public CountriesInfo_cell_language selectFromId_en(int id) {
		// The id is compared as a quoted string, which SQLite converts to match the INTEGER
		// column. The cursor is read without checking moveToFirst, so the id must exist.
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_language_en},
				COL_id+"='"+id+"'", null,
				null, null,
				" " + COL_id);
		cur.moveToFirst();
		CountriesInfo_cell_language nf = new CountriesInfo_cell_language(cur.getInt(0),
				cur.getString(1));

		cur.close();
		return nf;
	}
	public CountriesInfo_cell_language selectFromId_ru(int id) {
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_language_ru},
				COL_id+"='"+id+"'", null,
				null, null,
				" " + COL_id);
		cur.moveToFirst();
		CountriesInfo_cell_language nf = new CountriesInfo_cell_language(cur.getInt(0),
				cur.getString(1));

		cur.close();
		return nf;
	}
	public CountriesInfo_cell_language selectFromId(String lang, int id) {
		if(lang.equals("en")) return selectFromId_en(id);
		if(lang.equals("ru")) return selectFromId_ru(id);
		return selectFromId_en(id);
	}
	// in the app's current language
	public CountriesInfo_cell_language selectFromId(int id) {
		// First queries the app-language table for its default entry and passes that entry's
		// get_language_ext value as lang, so each call runs two queries.
		return selectFromId(new CountriesInfo_DBTA_app_language(m_context, m_database).selectFromDefaultLanguage().get_language_ext(), id);
	}

	/////////////////// _id, _name like str
	public CountriesInfo_cell_language[] selectLikeLanguage_en(String str) {
		// Matches against find_text rather than the displayed name: the search text decides the
		// hits, and the chosen language only decides which name comes back. str is wrapped as
		// %str%, so an empty str matches every row and any % or _ inside it act as wildcards.
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_language_en},
				COL_find_text+" like ? ", new String[]{"%"+str+"%"},
				null, null,
				" " + COL_id);

		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_language(cur.getInt(0),
					cur.getString(1));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] selectLikeLanguage_ru(String str) {
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_language_ru},
				COL_find_text+" like ? ", new String[]{"%"+str+"%"},
				null, null,
				" " + COL_id);

		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_language(cur.getInt(0),
					cur.getString(1));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] selectLikeLanguage(String lang, String str) {
		if(lang.equals("en")) return selectLikeLanguage_en(str);
		if(lang.equals("ru")) return selectLikeLanguage_ru(str);
		return selectLikeLanguage_en(str);
	}

	/////////// for filter by country by language ///////////////////////
	public CountriesInfo_cell_language[] selectGroupFromMain_desc_ru() {
		// Pairs every country_main row with every language and keeps a pair when the country's
		// language field holds the id at its start ('id,') or after a comma (',id,'). Each id must
		// therefore be followed by a comma to match. For example, '3,12,' counts for ids 3 and 12,
		// but '13,' does not count for 3. Grouping by id gives the number of countries per
		// language, and languages that no country lists are left out.
		String query = 
				"select count(*) as count, cl." +COL_id + ", cl." + COL_language_ru + " from " 
				+"country_main" + " as cm, " +TABLE_NAME+ " as cl " + 
				"where cm." + "language" + " like cl._id || ',%' or cm." + "language" + " like '%,' || cl._id || ',%' " + 
				"group by cl." + COL_id + " " + 
				"order by count desc";

		Cursor cur = m_database.rawQuery(query, null);

		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			// Column 0 is the count, which is not kept; the cell takes the id from column 1 and
			// the name from column 2.
			m[i] = new CountriesInfo_cell_language(cur.getInt(1),
					cur.getString(2));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] selectGroupFromMain_desc_en() {
		String query = 
				"select count(*) as count, cl." +COL_id + ", cl." + COL_language_en + " from " 
				+"country_main" + " as cm, " +TABLE_NAME+ " as cl " + 
				"where cm." + "language" + " like cl._id || ',%' or cm." + "language" + " like '%,' || cl._id || ',%' " + 
				"group by cl." + COL_id + " " + 
				"order by count desc";

		Cursor cur = m_database.rawQuery(query, null);

		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];
		
		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_language(cur.getInt(1),
					cur.getString(2));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] selectGroupFromMain_desc(String lang) {
		if(lang.equals("en")) return selectGroupFromMain_desc_en();
		if(lang.equals("ru")) return selectGroupFromMain_desc_ru();
		return selectGroupFromMain_desc_en();
	}
	
	public CountriesInfo_cell_language[] selectGroupFromMain_asc_ru() {
		// Same join and grouping as the desc variants, but languages listed by the fewest
		// countries come first.
		String query = 
				"select count(*) as count, cl." +COL_id + ", cl." + COL_language_ru + " from " 
				+"country_main" + " as cm, " +TABLE_NAME+ " as cl " + 
				"where cm." + "language" + " like cl._id || ',%' or cm." + "language" + " like '%,' || cl._id || ',%' " + 
				"group by cl." + COL_id + " " + 
				"order by count asc";

		Cursor cur = m_database.rawQuery(query, null);

		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_language(cur.getInt(1),
					cur.getString(2));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] selectGroupFromMain_asc_en() {
		String query = 
				"select count(*) as count, cl." +COL_id + ", cl." + COL_language_en + " from " 
				+"country_main" + " as cm, " +TABLE_NAME+ " as cl " + 
				"where cm." + "language" + " like cl._id || ',%' or cm." + "language" + " like '%,' || cl._id || ',%' " + 
				"group by cl." + COL_id + " " + 
				"order by count asc";

		Cursor cur = m_database.rawQuery(query, null);

		CountriesInfo_cell_language[] m = new CountriesInfo_cell_language[cur.getCount()];
		
		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_language(cur.getInt(1),
					cur.getString(2));
			cur.moveToNext();
		}
		cur.close();

		return m;
	}
	public CountriesInfo_cell_language[] selectGroupFromMain_asc(String lang) {
		if(lang.equals("en")) return selectGroupFromMain_asc_en();
		if(lang.equals("ru")) return selectGroupFromMain_asc_ru();
		
		return selectGroupFromMain_asc_en();
	}

	

	////////////////// other //////////////////////
	public long getCount() {
		// Stays 0 when the count query yields no row; count(*) is read as an int and widened to
		// long.
		long res = 0;
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[] { "count(*)" },
				null, null,
				null, null,
				null, null);
		if(cur.moveToFirst()) {
			res = cur.getInt(0);
			cur.close();
		}
		return res;
	}

	/**
	 * Static counterpart of getCount for callers holding only the database, and the count that
	 * isFull relies on.
	 */
	public static long Count(SQLiteDatabase db) {
		long res = 0;
		Cursor cur = db.query(
				TABLE_NAME,
				new String[] { "count(*)" },
				null, null,
				null, null,
				null, null);
		if(cur.moveToFirst()) {
			res = cur.getInt(0);
			cur.close();
		}
		return res;
	}
	public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase db) {
		int[] loadedCount = m_activity.getResources().getIntArray(R.array.country_language_count);
		// True only when the row count equals the first entry of the count resource, so a stopped
		// import, or extra rows, reads as not full.
		return Count(db) == loadedCount[0];
	}
}
