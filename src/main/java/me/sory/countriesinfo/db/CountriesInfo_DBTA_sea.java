/*
 * Wraps one SQLiteDatabase for the country_sea table. The static members (schema, dropData, Count,
 * isFull) work on whatever database is passed in, while an instance fills the table from a
 * string-array resource and reads it back. Every read builds a query over COLS_EN or COLS_RU and
 * hands the cursor to toCells, which turns the rows into cells in cursor order and closes the
 * cursor. Each public select has an en and a ru form plus a dispatcher that picks one by language
 * code. isFull compares the row count with a count kept in resources, so it shows whether an
 * import ran to the end.
 */
package me.sory.countriesinfo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_sea;

/**
 * Table helper for country_sea, with English and Russian names per id; ocean_id refers to
 * country_ocean.
 */
public class CountriesInfo_DBTA_sea
{
	/**
	 * Used only to reach the resources during import.
	 */
	private Context m_context;
	/**
	 * Supplied by the caller; nothing here opens or closes it.
	 */
	private SQLiteDatabase m_database;

	//Table
	public static final String TABLE_NAME = "country_sea";

	//Fild
	public static final String COL_id				= "_id";
	/**
	 * Filtered by the LIKE searches but never selected, so cells carry no copy of it.
	 */
	public static final String COL_find_text		= "find_text";
	public static final String COL_sea_en			= "sea_en";
	public static final String COL_sea_ru			= "sea_ru";
	public static final String COL_area				= "area";
	public static final String COL_maximum_depth	= "maximum_depth";
	public static final String COL_ocean_id			= "ocean_id";

	/**
	 * _id as INTEGER primary key is SQLite's rowid alias, and every column is NOT NULL. The import
	 * inserts without a column list, so each resource row must give all seven values in exactly
	 * this column order.
	 */
	public static final String CREATE_TABLE =
			"create table " + TABLE_NAME + " ( "
			+ COL_id + " INTEGER primary key, "
			+ COL_find_text + " TEXT NOT NULL, "
			+ COL_sea_en + " TEXT NOT NULL, "
			+ COL_sea_ru + " TEXT NOT NULL, "
			+ COL_area + " INTEGER NOT NULL, "
			+ COL_maximum_depth + " INTEGER NOT NULL, "
			+ COL_ocean_id + " INTEGER NOT NULL)";

	// Columns in the order of the cell constructor.
	private static final String[] COLS_EN = new String[]{COL_id, COL_sea_en, COL_area, COL_maximum_depth, COL_ocean_id};
	/**
	 * Differs from COLS_EN only in the second column. toCells reads by position, so both arrays
	 * must keep the order id, name, area, depth, ocean.
	 */
	private static final String[] COLS_RU = new String[]{COL_id, COL_sea_ru, COL_area, COL_maximum_depth, COL_ocean_id};

	//Constructor
	public CountriesInfo_DBTA_sea(Context context, SQLiteDatabase database)
	{
		m_context	= context;
		m_database	= database;
	}

	//Drop data
	public static void dropData(SQLiteDatabase db)
	{
		// Empties the table but keeps its schema; afterwards Count is 0, so isFull is false unless
		// the resource count is also 0.
		db.execSQL("delete from " + TABLE_NAME);
	}

	//import from resource
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		// item 0 is the table name, the rest are value rows
		String[] array_insert = m_context.getResources().getStringArray(R.array.country_sea_insert);
		// Starts at 1 because item 0 is the table name. An array holding only that name inserts
		// nothing and still returns true.
		for (int i = 1; i < array_insert.length; i++)
		{
			// Lets the activity stop the import between rows. The method returns true either way,
			// so only isFull tells a stopped import from a finished one.
			if (m_activity.STATE == 0) break;
			// Each item is spliced into the SQL as it stands, so it must be a comma-separated list
			// of SQL literals for all seven columns.
			m_database.execSQL("insert into " + array_insert[0] + " values(" + array_insert[i] + ");");
		}
		array_insert = null;
		return true;
	}

	// Reads every row of the cursor into cells and closes it.
	private CountriesInfo_cell_sea[] toCells(Cursor cursor)
	{
		// Sized from the row count, so an empty result gives a zero-length array, never null.
		CountriesInfo_cell_sea[] cells = new CountriesInfo_cell_sea[cursor.getCount()];
		// With zero rows this returns false and the loop below does not run.
		cursor.moveToFirst();
		for (int i = 0; i < cells.length; i++)
		{
			// Reads columns by index 0 to 4, matching the projection order; index 1 is the sea_en
			// or sea_ru name, depending on which array was queried.
			cells[i] = new CountriesInfo_cell_sea(
					cursor.getInt(0),
					cursor.getString(1),
					cursor.getInt(2),
					cursor.getInt(3),
					cursor.getInt(4));
			cursor.moveToNext();
		}
		// The cursor is closed here, so callers must not reuse or close it.
		cursor.close();
		return cells;
	}

	//select sort
	public CountriesInfo_cell_sea[] select_alphabetic_asc_en()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_EN, null, null, null, null, COL_sea_en + " asc"));
	}

	public CountriesInfo_cell_sea[] select_alphabetic_asc_ru()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU, null, null, null, null, COL_sea_ru + " asc"));
	}

	public CountriesInfo_cell_sea[] select_alphabetic_asc(String language)
	{
		// A null language throws NullPointerException. Any code other than "en" or "ru", for
		// example "de", gets the English list; every dispatcher below behaves the same way.
		if (language.equals("en")) return select_alphabetic_asc_en();
		if (language.equals("ru")) return select_alphabetic_asc_ru();
		return select_alphabetic_asc_en();
	}

	public CountriesInfo_cell_sea[] select_alphabetic_desc_en()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_EN, null, null, null, null, COL_sea_en + " desc"));
	}

	public CountriesInfo_cell_sea[] select_alphabetic_desc_ru()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU, null, null, null, null, COL_sea_ru + " desc"));
	}

	public CountriesInfo_cell_sea[] select_alphabetic_desc(String language)
	{
		if (language.equals("en")) return select_alphabetic_desc_en();
		if (language.equals("ru")) return select_alphabetic_desc_ru();
		return select_alphabetic_desc_en();
	}

	public CountriesInfo_cell_sea[] select_area_asc_en()
	{
		// _id is the tie-breaker, so seas with equal area come out in ascending id order and the
		// order is repeatable.
		return toCells(m_database.query(TABLE_NAME, COLS_EN, null, null, null, null, COL_area + " asc, " + COL_id));
	}

	public CountriesInfo_cell_sea[] select_area_asc_ru()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU, null, null, null, null, COL_area + " asc, " + COL_id));
	}

	public CountriesInfo_cell_sea[] select_area_asc(String language)
	{
		if (language.equals("en")) return select_area_asc_en();
		if (language.equals("ru")) return select_area_asc_ru();
		return select_area_asc_en();
	}

	public CountriesInfo_cell_sea[] select_area_desc_en()
	{
		// "desc" applies only to area; ties are still in ascending id order.
		return toCells(m_database.query(TABLE_NAME, COLS_EN, null, null, null, null, COL_area + " desc, " + COL_id));
	}

	public CountriesInfo_cell_sea[] select_area_desc_ru()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU, null, null, null, null, COL_area + " desc, " + COL_id));
	}

	public CountriesInfo_cell_sea[] select_area_desc(String language)
	{
		if (language.equals("en")) return select_area_desc_en();
		if (language.equals("ru")) return select_area_desc_ru();
		return select_area_desc_en();
	}

	public CountriesInfo_cell_sea[] select_max_depth_asc_en()
	{
		// Same scheme as area: depth first, then ascending id for equal depths.
		return toCells(m_database.query(TABLE_NAME, COLS_EN, null, null, null, null, COL_maximum_depth + " asc, " + COL_id));
	}

	public CountriesInfo_cell_sea[] select_max_depth_asc_ru()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU, null, null, null, null, COL_maximum_depth + " asc, " + COL_id));
	}

	public CountriesInfo_cell_sea[] select_max_depth_asc(String language)
	{
		if (language.equals("en")) return select_max_depth_asc_en();
		if (language.equals("ru")) return select_max_depth_asc_ru();
		return select_max_depth_asc_en();
	}

	public CountriesInfo_cell_sea[] select_max_depth_desc_en()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_EN, null, null, null, null, COL_maximum_depth + " desc, " + COL_id));
	}

	public CountriesInfo_cell_sea[] select_max_depth_desc_ru()
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU, null, null, null, null, COL_maximum_depth + " desc, " + COL_id));
	}

	public CountriesInfo_cell_sea[] select_max_depth_desc(String language)
	{
		if (language.equals("en")) return select_max_depth_desc_en();
		if (language.equals("ru")) return select_max_depth_desc_ru();
		return select_max_depth_desc_en();
	}

	/**
	 * Substring search on find_text whatever the display language; the text is bound as a parameter.
	 */
	public CountriesInfo_cell_sea[] selectLikeSea_en(String text_like)
	{
		// The text is wrapped in percent signs, so "bal" becomes "%bal%". A % or _ typed by the
		// user acts as a wildcard, and an empty string matches every row. Results are in id order.
		return toCells(m_database.query(TABLE_NAME, COLS_EN,
				COL_find_text + " like ?", new String[]{"%" + text_like + "%"},
				null, null, COL_id));
	}

	public CountriesInfo_cell_sea[] selectLikeSea_ru(String text_like)
	{
		return toCells(m_database.query(TABLE_NAME, COLS_RU,
				COL_find_text + " like ?", new String[]{"%" + text_like + "%"},
				null, null, COL_id));
	}

	public CountriesInfo_cell_sea[] selectLikeSea(String language, String text_like)
	{
		if (language.equals("en")) return selectLikeSea_en(text_like);
		if (language.equals("ru")) return selectLikeSea_ru(text_like);
		return selectLikeSea_en(text_like);
	}

	public CountriesInfo_cell_sea selectFromId_en(int _id)
	{
		CountriesInfo_cell_sea[] cells = toCells(m_database.query(TABLE_NAME, COLS_EN,
				COL_id + "=?", new String[]{String.valueOf(_id)}, null, null, null));
		// _id is the primary key, so there is at most one row; an unknown id gives null.
		return cells.length > 0 ? cells[0] : null;
	}

	public CountriesInfo_cell_sea selectFromId_ru(int _id)
	{
		CountriesInfo_cell_sea[] cells = toCells(m_database.query(TABLE_NAME, COLS_RU,
				COL_id + "=?", new String[]{String.valueOf(_id)}, null, null, null));
		return cells.length > 0 ? cells[0] : null;
	}

	public CountriesInfo_cell_sea selectFromId(String language, int _id)
	{
		if (language.equals("en")) return selectFromId_en(_id);
		if (language.equals("ru")) return selectFromId_ru(_id);
		return selectFromId_en(_id);
	}

	/**
	 * A count(*) query returns one row even on an empty table, so this gives 0 there rather than
	 * failing.
	 */
	public static long Count(SQLiteDatabase db)
	{
		long result_count = 0;
		Cursor cursor = db.query(TABLE_NAME, new String[]{"count(*)"}, null, null, null, null, null);
		if (cursor.moveToFirst()) result_count = cursor.getInt(0);
		cursor.close();
		return result_count;
	}

	//Compare Count inRes and InTable
	public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase db)
	{
		// Element 0 of the resource array is the expected row count. Only an exact match counts as
		// full, so a table with extra rows is not full either.
		int[] c_res = m_activity.getResources().getIntArray(R.array.country_sea_count);
		return Count(db) == c_res[0];
	}
}
