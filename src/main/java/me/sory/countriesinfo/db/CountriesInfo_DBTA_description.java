/*
 * Stores per-country descriptive text in one SQLite table that holds an English and a Russian
 * column for each of ten topics, keyed by _id. Rows come in one at a time through insert, or in
 * bulk from a string-array resource whose first entry names the target table. Reads pick one
 * language half and map each row to a CountriesInfo_cell_description. The instance methods share
 * the context and database given to the constructor, while dropData, Count and isFull take the
 * database directly, so they work without an instance. isFull compares the row count with a count
 * kept in an integer-array resource.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_description;

public class CountriesInfo_DBTA_description
{
	public static final String TABLE_NAME = "country_description";
	
	public static final String COL_id = "_id";
	
	public static final String COL_description_en = "description_en";
	public static final String COL_description_ru = "description_ru";
	public static final String COL_population_en = "population_en";
	public static final String COL_population_ru = "population_ru";
	public static final String COL_language_en = "language_en";
	public static final String COL_language_ru = "language_ru";
	public static final String COL_religion_en = "religion_en";
	public static final String COL_religion_ru = "religion_ru";
	public static final String COL_geography_en = "geography_en";
	public static final String COL_geography_ru = "geography_ru";
	public static final String COL_climate_en = "climate_en";
	public static final String COL_climate_ru = "climate_ru";
	public static final String COL_political_status_en = "political_status_en";
	public static final String COL_political_status_ru = "political_status_ru";
	public static final String COL_main_attraction_en = "main_attraction_en";
	public static final String COL_main_attraction_ru = "main_attraction_ru";
	public static final String COL_entry_rule_en = "entry_rule_en";
	public static final String COL_entry_rule_ru = "entry_rule_ru";
	public static final String COL_custom_regulation_en = "custom_regulation_en";
	public static final String COL_custom_regulation_ru = "custom_regulation_ru";
	
	/**
	 * _id is declared INTEGER primary key, so it is SQLite's rowid alias. Every other column
	 * allows null, so a row can lack text for any topic in either language.
	 */
	public static final String CREATE_TABLE =
							  "create table "
							+ TABLE_NAME
							+ " ( "
							+ COL_id + " INTEGER primary key, "
							+ COL_description_en + " TEXT NULL, "
							+ COL_description_ru + " TEXT NULL, "
							+ COL_population_en + " TEXT NULL, "
							+ COL_population_ru + " TEXT NULL, "
							+ COL_language_en + " TEXT NULL, "
							+ COL_language_ru + " TEXT NULL, "
							+ COL_religion_en + " TEXT NULL, "
							+ COL_religion_ru + " TEXT NULL, "
							+ COL_geography_en + " TEXT NULL, "
							+ COL_geography_ru + " TEXT NULL, "
							+ COL_climate_en + " TEXT NULL, "
							+ COL_climate_ru + " TEXT NULL, "
							+ COL_political_status_en + " TEXT NULL, "
							+ COL_political_status_ru + " TEXT NULL, "
							+ COL_main_attraction_en + " TEXT NULL, "
							+ COL_main_attraction_ru +" TEXT NULL, "
							+ COL_entry_rule_en + " TEXT NULL, "
							+ COL_entry_rule_ru + " TEXT NULL, "
							+ COL_custom_regulation_en + " TEXT NULL, "
							+ COL_custom_regulation_ru + " TEXT NULL)";

	/**
	 * Both fields are set once in the constructor and read by the instance methods; the context is
	 * only used to read resources in importFromRes_v2.
	 */
	private SQLiteDatabase m_database;
	private Context m_context;
	
	public CountriesInfo_DBTA_description(Context context, SQLiteDatabase database)
	{
		m_context = context;
		m_database = database;
	}
	
	/**
	 * Deletes every row but keeps the table and its schema, so the table can be refilled without
	 * running CREATE_TABLE again.
	 */
	public static void dropData(SQLiteDatabase database)
	{
		database.execSQL("delete from "+TABLE_NAME);
	}
	
	/**
	 * Returns the row id from SQLiteDatabase.insert, which for this table equals _id. It returns
	 * -1 when the insert fails, for example when the _id is already present.
	 */
	public long insert(
					int _id,
					String description_en,
					String description_ru,
					String population_en,
					String population_ru,
					String language_en,
					String language_ru,
					String religion_en,
					String religion_ru,
					String geography_en,
					String geography_ru,
					String climate_en,
					String climate_ru,
					String political_status_en,
					String political_status_ru,
					String main_attraction_en,
					String main_attraction_ru,
					String entry_rule_en,
					String entry_rule_ru,
					String custom_regulation_en,
					String custom_regulation_ru,
					String phones_en,
					String phones_ru
					)
	{
		ContentValues cv = new ContentValues();
		cv.put(COL_id, _id);
		cv.put(COL_description_en, description_en);
		cv.put(COL_description_ru, description_ru);
		cv.put(COL_population_en, population_en);
		cv.put(COL_population_ru, population_ru);
		cv.put(COL_language_en, language_en);
		cv.put(COL_language_ru, language_ru);
		cv.put(COL_religion_en, religion_en);
		cv.put(COL_religion_ru, religion_ru);
		cv.put(COL_geography_en, geography_en);
		cv.put(COL_geography_ru, geography_ru);
		cv.put(COL_climate_en, climate_en);
		cv.put(COL_climate_ru, climate_ru);
		cv.put(COL_political_status_en, political_status_en);
		cv.put(COL_political_status_ru, political_status_ru);
		cv.put(COL_main_attraction_en, main_attraction_en);
		cv.put(COL_main_attraction_ru, main_attraction_ru);
		cv.put(COL_entry_rule_en, entry_rule_en);
		cv.put(COL_entry_rule_ru, entry_rule_ru);
		cv.put(COL_custom_regulation_en, custom_regulation_en);
		cv.put(COL_custom_regulation_ru, custom_regulation_ru);
		long ret = m_database.insert(TABLE_NAME, null, cv);
		cv.clear();
		return ret;
	}
	
	/**
	 * Runs one insert per entry of the country_description_insert resource, splicing res[0] in as
	 * the table and res[i] as the raw value list, so each entry must already be SQL literals in
	 * column order. The activity's STATE is read before each row; once it is 0 the loop ends and
	 * keeps the rows inserted so far. The method returns true in every case, an early stop
	 * included.
	 */
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		// first entry is the table name, the rest are value rows
		String res[] = m_context.getResources().getStringArray(R.array.country_description_insert);
		for ( int i = 1; i < res.length && m_activity.STATE != 0; ++i)
		{
			m_database.execSQL("insert into "+res[0]+" values("+res[i]+");");
		}
		res = null;
		return true;
	}
	
	/**
	 * Reads all rows ordered by _id and builds one cell per row from the English columns; an empty
	 * table gives an empty array.
	 */
	public CountriesInfo_cell_description[] select_en()
	{
		// The projection order fixes the cursor indexes read below, from 0 for _id through 10 for
		// custom regulation, and must stay in step with the cell constructor's parameter order.
		Cursor cursor = m_database.query (
										TABLE_NAME,
										new String[]{
														COL_id,
														COL_description_en,
														COL_population_en,
														COL_language_en,
														COL_religion_en,
														COL_geography_en,
														COL_climate_en,
														COL_political_status_en,
														COL_main_attraction_en,
														COL_entry_rule_en,
														COL_custom_regulation_en
													},
										null, null, null, null, " "+COL_id
										);
		// The array is sized from the row count before the cursor moves, and the loop advances
		// once per slot, so each row fills exactly one element.
		CountriesInfo_cell_description ret[] = new CountriesInfo_cell_description[cursor.getCount()];
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); ++i)
		{
			ret[i] = new CountriesInfo_cell_description(
										cursor.getInt(0),
										cursor.getString(1),
										cursor.getString(2),
										cursor.getString(3),
										cursor.getString(4),
										cursor.getString(5),
										cursor.getString(6),
										cursor.getString(7),
										cursor.getString(8),
										cursor.getString(9),
										cursor.getString(10)
													);
			cursor.moveToNext();
		}
		cursor.close();
		return ret;
	}

	/**
	 * Works like select_en but reads the Russian column of each pair, with indexes 0 to 10 in the
	 * same topic order.
	 */
	public CountriesInfo_cell_description[] select_ru()
	{
		Cursor cursor = m_database.query (
										TABLE_NAME,
										new String[]{
														COL_id,
														COL_description_ru,
														COL_population_ru,
														COL_language_ru,
														COL_religion_ru,
														COL_geography_ru,
														COL_climate_ru,
														COL_political_status_ru,
														COL_main_attraction_ru,
														COL_entry_rule_ru,
														COL_custom_regulation_ru
												},
										null, null, null, null, " "+COL_id
										);
		CountriesInfo_cell_description ret[] = new CountriesInfo_cell_description[cursor.getCount()];
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); ++i)
		{
			ret[i] = new CountriesInfo_cell_description(
										cursor.getInt(0),
										cursor.getString(1),
										cursor.getString(2),
										cursor.getString(3),
										cursor.getString(4),
										cursor.getString(5),
										cursor.getString(6),
										cursor.getString(7),
										cursor.getString(8),
										cursor.getString(9),
										cursor.getString(10)
													);
			cursor.moveToNext();
		}
		cursor.close();
		return ret;
	}
	
	/**
	 * Chooses the reader by language code: "en" and "ru" get their own method, and any other code,
	 * e.g. "de", falls back to English. A null language throws NullPointerException from equals.
	 */
	public CountriesInfo_cell_description[] select(String language)
	{
		return
			language.equals("en") ? select_en() :
			language.equals("ru") ? select_ru() : select_en();
	}

	/**
	 * Returns the row with this _id in English. The where clause is built as text, e.g. id 7 gives
	 * _id='7', and the column's integer affinity turns '7' into 7 so row 7 still matches. A row
	 * with this id has to exist, since the cursor is read straight after moveToFirst.
	 */
	public CountriesInfo_cell_description selectFromId_en(int id)
	{
		Cursor cursor = m_database.query (
										TABLE_NAME,
										new String[]{
														COL_id,
														COL_description_en,
														COL_population_en,
														COL_language_en,
														COL_religion_en,
														COL_geography_en,
														COL_climate_en,
														COL_political_status_en,
														COL_main_attraction_en,
														COL_entry_rule_en,
														COL_custom_regulation_en
													},
										COL_id+"='"+id+"'", null, null, null, " "+COL_id
										);
		cursor.moveToFirst();
		CountriesInfo_cell_description ret = new CountriesInfo_cell_description(
										cursor.getInt(0),
										cursor.getString(1),
										cursor.getString(2),
										cursor.getString(3),
										cursor.getString(4),
										cursor.getString(5),
										cursor.getString(6),
										cursor.getString(7),
										cursor.getString(8),
										cursor.getString(9),
										cursor.getString(10)
													);
		cursor.close();
		return ret;
	}
	
	/**
	 * Russian counterpart of selectFromId_en, with the same text-built where clause and the same
	 * need for the id to exist.
	 */
	public CountriesInfo_cell_description selectFromId_ru(int id)
	{
		Cursor cursor = m_database.query (
										TABLE_NAME,
										new String[]{
														COL_id,
														COL_description_ru,
														COL_population_ru,
														COL_language_ru,
														COL_religion_ru,
														COL_geography_ru,
														COL_climate_ru,
														COL_political_status_ru,
														COL_main_attraction_ru,
														COL_entry_rule_ru,
														COL_custom_regulation_ru
												},
										COL_id+"='"+id+"'", null, null, null, " "+COL_id
										);
		cursor.moveToFirst();
		CountriesInfo_cell_description ret = new CountriesInfo_cell_description(
										cursor.getInt(0),
										cursor.getString(1),
										cursor.getString(2),
										cursor.getString(3),
										cursor.getString(4),
										cursor.getString(5),
										cursor.getString(6),
										cursor.getString(7),
										cursor.getString(8),
										cursor.getString(9),
										cursor.getString(10)
													);
		cursor.close();
		return ret;
	}
	
	/**
	 * Same language rule as select: "ru" reads Russian, and "en" or any other code reads English.
	 */
	public CountriesInfo_cell_description selectFromId(String language, int id)
	{
		return
			language.equals("en") ? selectFromId_en(id) :
			language.equals("ru") ? selectFromId_ru(id) : selectFromId_en(id);
	}

	/**
	 * Counts rows with a count(*) query. The value is added to 0 only when the cursor has a first
	 * row, so the method returns 0 if it has none.
	 */
	public long getCount()
	{
		long ret = 0;
		Cursor cursor = m_database.query (
										TABLE_NAME,
										new String[]{"count(*)"},
										null, null, null, null, null, null
										);
		if ( cursor.moveToFirst())
		{
			ret += cursor.getInt(0);
			cursor.close();
		}
		return ret;
	}
	
	/**
	 * Static copy of getCount for callers that hold only a database, such as isFull.
	 */
	public static long Count(SQLiteDatabase database)
	{
		long ret = 0;
		Cursor cursor = database.query (
										TABLE_NAME,
										new String[]{"count(*)"},
										null, null, null, null, null, null
										);
		if ( cursor.moveToFirst())
		{
			ret += cursor.getInt(0);
			cursor.close();
		}
		return ret;
	}	
	
	/**
	 * Compares the row count with the first value of the country_description_count integer-array
	 * resource. For example, a stored 5 with 5 rows gives true, while 4 rows after an
	 * early-stopped import gives false.
	 */
	public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase database)
	{
		int v[] = m_activity.getResources().getIntArray(R.array.country_description_count);
		return Count(database) == v[0];
	}
	
}
