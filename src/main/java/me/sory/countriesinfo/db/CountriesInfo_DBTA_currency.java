/*
 * Reads the country_currency table into currency cells for sorted lists, per-country groupings,
 * text searches and single lookups, and fills the table from a string-array resource. Each query
 * picks an English or Russian projection and passes the cursor to toCells, which copies every row
 * into a cell by column position and then closes the cursor. A method that takes a language code
 * routes "en" and "ru" to its variant and any other code to English. The static dropData, Count
 * and isFull work on whatever database they are given, while the instance methods share the
 * context and database passed to the constructor.
 */
package me.sory.countriesinfo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_currency;

/**
 * Table helper for country_currency, with ISO codes and English and Russian name and description
 * per id. country_main.currency holds comma lists of these ids.
 */
public class CountriesInfo_DBTA_currency
{
	/**
	 * Used to read the insert resource and to build the app language helper in selectFromId(int).
	 */
	private Context m_context;
	/**
	 * Every instance query and insert runs on this database; the class neither opens nor closes
	 * it.
	 */
	private SQLiteDatabase m_database;

	//Table
	public static final String TABLE_NAME = "country_currency";

	//Fild
	public static final String COL_id				= "_id";
	/**
	 * The substring search looks only at this column, whichever display language is asked for.
	 */
	public static final String COL_find_text		= "find_text";
	public static final String COL_iso				= "iso";
	public static final String COL_currency_en		= "currency_en";
	public static final String COL_iso_int			= "iso_int";
	public static final String COL_currency_ru		= "currency_ru";
	public static final String COL_description_en	= "description_en";
	public static final String COL_description_ru	= "description_ru";

	/**
	 * iso_int sits between the two names, so projections are built by column name.
	 */
	public static final String CREATE_TABLE =
			"create table " + TABLE_NAME + " ( "
			+ COL_id + " INTEGER primary key, "
			+ COL_find_text + " TEXT NOT NULL, "
			+ COL_iso + " TEXT NULL, "
			+ COL_currency_en + " TEXT NULL, "
			+ COL_iso_int + " INTEGER NULL, "
			+ COL_currency_ru + " TEXT NULL, "
			+ COL_description_en + " TEXT NULL, "
			+ COL_description_ru + " TEXT NULL)";

	// Columns in the order of the cell constructor; the description is never null.
	private static final String[] COLS_EN = new String[]{COL_id, COL_iso, COL_iso_int, COL_currency_en,
			"ifnull(" + COL_description_en + ",'')"};
	private static final String[] COLS_RU = new String[]{COL_id, COL_iso, COL_iso_int, COL_currency_ru,
			"ifnull(" + COL_description_ru + ",'')"};

	//Constructor
	public CountriesInfo_DBTA_currency(Context context, SQLiteDatabase database)
	{
		m_context	= context;
		m_database	= database;
	}

	//Drop data
	public static void dropData(SQLiteDatabase db)
	{
		// Removes all rows but keeps the table, so importFromRes_v2 can fill it again.
		db.execSQL("delete from " + TABLE_NAME);
	}

	//import from resource
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		// item 0 is the table name, the rest are value rows
		String[] array_insert = m_context.getResources().getStringArray(R.array.country_currency_insert);
		// Starts at 1 because item 0 is the table name; an array holding only that item inserts
		// nothing.
		for (int i = 1; i < array_insert.length; i++)
		{
			// A STATE of 0 stops the import between rows; rows already inserted stay, and the
			// method still returns true.
			if (m_activity.STATE == 0) break;
			// Each item is pasted in as the values list, so it must hold all eight columns in
			// table order.
			m_database.execSQL("insert into " + array_insert[0] + " values(" + array_insert[i] + ");");
		}
		array_insert = null;
		return true;
	}

	// Reads every row of the cursor into cells and closes it.
	private CountriesInfo_cell_currency[] toCells(Cursor cursor)
	{
		// An empty result gives a zero-length array: moveToFirst fails, but the loop never runs.
		CountriesInfo_cell_currency[] cells = new CountriesInfo_cell_currency[cursor.getCount()];
		cursor.moveToFirst();
		for (int i = 0; i < cells.length; i++)
		{
			// Values are read by position, so every projection must list id, iso, iso_int, name
			// and description in this order.
			cells[i] = new CountriesInfo_cell_currency(
					cursor.getInt(0),
					cursor.getString(1),
					cursor.getInt(2),
					cursor.getString(3),
					cursor.getString(4));
			cursor.moveToNext();
		}
		// The cursor is closed here, so callers never see it or close it themselves.
		cursor.close();
		return cells;
	}

	//select sort
	public CountriesInfo_cell_currency[] select_alphabetic_asc_en()
	{
		// There is no tie-break on id, so rows with the same name come back in the order SQLite
		// returns them.
		return toCells(m_database.query(TABLE_NAME, COLS_EN, null, null, null, null, COL_currency_en + " asc"));
	}

	public CountriesInfo_cell_currency[] select_alphabetic_asc_ru()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU, null, null, null, null, COL_currency_ru + " asc"));
	}

	public CountriesInfo_cell_currency[] select_alphabetic_asc(String language)
	{
		if (language.equals("en")) return select_alphabetic_asc_en();
		if (language.equals("ru")) return select_alphabetic_asc_ru();
		// Any other code, such as "de", gets the English list; a null code throws at the first
		// equals call.
		return select_alphabetic_asc_en();
	}

	public CountriesInfo_cell_currency[] select_alphabetic_desc_en()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_EN, null, null, null, null, COL_currency_en + " desc"));
	}

	public CountriesInfo_cell_currency[] select_alphabetic_desc_ru()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU, null, null, null, null, COL_currency_ru + " desc"));
	}

	public CountriesInfo_cell_currency[] select_alphabetic_desc(String language)
	{
		if (language.equals("en")) return select_alphabetic_desc_en();
		if (language.equals("ru")) return select_alphabetic_desc_ru();
		return select_alphabetic_desc_en();
	}

	//select currencies used in country_main, grouped by currency
	/**
	 * Only currencies that some country uses, most countries first. The id is found in the comma
	 * list with or without a trailing comma.
	 */
	public CountriesInfo_cell_currency[] selectGroupFromMain_desc_en()
	{
		// The join pairs each country with every currency whose id is in its list, so count(*) is
		// the number of countries using that currency, and currencies used by none drop out.
		// toCells never reads the sixth column. Example: the list "5,12," becomes ",5,12,,", which
		// matches ",5," and ",12," but not ",1,", so id 1 is not found inside 12.
		return toCells(m_database.rawQuery(
				"select cc._id, cc.iso, cc.iso_int, cc.currency_en, ifnull(cc.description_en,''), count(*) as count"
				+ " from country_main as cm, " + TABLE_NAME + " as cc"
				+ " where (','||cm.currency||',') like ('%,'||cc._id||',%')"
				+ " group by cc._id order by count desc, cc._id", null));
	}

	public CountriesInfo_cell_currency[] selectGroupFromMain_desc_ru()
	{
		return toCells(m_database.rawQuery(
				"select cc._id, cc.iso, cc.iso_int, cc.currency_ru, ifnull(cc.description_ru,''), count(*) as count"
				+ " from country_main as cm, " + TABLE_NAME + " as cc"
				+ " where (','||cm.currency||',') like ('%,'||cc._id||',%')"
				+ " group by cc._id order by count desc, cc._id", null));
	}

	public CountriesInfo_cell_currency[] selectGroupFromMain_desc(String language)
	{
		if (language.equals("en")) return selectGroupFromMain_desc_en();
		if (language.equals("ru")) return selectGroupFromMain_desc_ru();
		// Unknown codes fall back to the English grouping.
		return selectGroupFromMain_desc_en();
	}

	/**
	 * Fewest countries first.
	 */
	public CountriesInfo_cell_currency[] selectGroupFromMain_asc_en()
	{
		// Uses the same join and count as the descending query, and equal counts are again ordered
		// by id.
		return toCells(m_database.rawQuery(
				"select cc._id, cc.iso, cc.iso_int, cc.currency_en, ifnull(cc.description_en,''), count(*) as count"
				+ " from country_main as cm, " + TABLE_NAME + " as cc"
				+ " where (','||cm.currency||',') like ('%,'||cc._id||',%')"
				+ " group by cc._id order by count asc, cc._id", null));
	}

	public CountriesInfo_cell_currency[] selectGroupFromMain_asc_ru()
	{
		return toCells(m_database.rawQuery(
				"select cc._id, cc.iso, cc.iso_int, cc.currency_ru, ifnull(cc.description_ru,''), count(*) as count"
				+ " from country_main as cm, " + TABLE_NAME + " as cc"
				+ " where (','||cm.currency||',') like ('%,'||cc._id||',%')"
				+ " group by cc._id order by count asc, cc._id", null));
	}

	public CountriesInfo_cell_currency[] selectGroupFromMain_asc(String language)
	{
		if (language.equals("en")) return selectGroupFromMain_asc_en();
		if (language.equals("ru")) return selectGroupFromMain_asc_ru();
		return selectGroupFromMain_asc_en();
	}

	/**
	 * Substring search on find_text whatever the display language; the text is bound as a parameter.
	 */
	public CountriesInfo_cell_currency[] selectLikeCurrency_en(String text_like)
	{
		// The text is wrapped in %, so an empty text matches every row, and a % or _ in the text
		// acts as a LIKE wildcard. Results are ordered by id, not by name.
		return toCells(m_database.query(TABLE_NAME, COLS_EN,
				COL_find_text + " like ?", new String[]{"%" + text_like + "%"},
				null, null, COL_id));
	}

	public CountriesInfo_cell_currency[] selectLikeCurrency_ru(String text_like)
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU,
				COL_find_text + " like ?", new String[]{"%" + text_like + "%"},
				null, null, COL_id));
	}

	public CountriesInfo_cell_currency[] selectLikeCurrency(String language, String text_like)
	{
		if (language.equals("en")) return selectLikeCurrency_en(text_like);
		if (language.equals("ru")) return selectLikeCurrency_ru(text_like);
		return selectLikeCurrency_en(text_like);
	}

	/**
	 * The id must exist; a missing row throws.
	 */
	public CountriesInfo_cell_currency selectFromId_en(int _id)
	{
		// Indexing [0] on the array from toCells is where a missing id throws an
		// ArrayIndexOutOfBoundsException.
		return toCells(m_database.query(TABLE_NAME, COLS_EN,
				COL_id + "=?", new String[]{String.valueOf(_id)}, null, null, null))[0];
	}

	public CountriesInfo_cell_currency selectFromId_ru(int _id)
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU,
				COL_id + "=?", new String[]{String.valueOf(_id)}, null, null, null))[0];
	}

	public CountriesInfo_cell_currency selectFromId(String language, int _id)
	{
		if (language.equals("en")) return selectFromId_en(_id);
		if (language.equals("ru")) return selectFromId_ru(_id);
		return selectFromId_en(_id);
	}

	// in the app's current language
	public CountriesInfo_cell_currency selectFromId(int _id)
	{
		// Builds a new language helper on every call and passes the extension of its default
		// language row, so the result follows the current app language.
		return selectFromId(new CountriesInfo_DBTA_app_language(m_context, m_database).selectFromDefaultLanguage().get_language_ext(), _id);
	}

	public static long Count(SQLiteDatabase db)
	{
		long result_count = 0;
		// count(*) returns one row even on an empty table, where the value is 0.
		Cursor cursor = db.query(TABLE_NAME, new String[]{"count(*)"}, null, null, null, null, null);
		if (cursor.moveToFirst()) result_count = cursor.getInt(0);
		cursor.close();
		return result_count;
	}

	//Compare Count inRes and InTable
	public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase db)
	{
		int[] c_res = m_activity.getResources().getIntArray(R.array.country_currency_count);
		// True only when the row count equals the first item of the count resource, so an import
		// stopped part way through reads as not full.
		return Count(db) == c_res[0];
	}
}
