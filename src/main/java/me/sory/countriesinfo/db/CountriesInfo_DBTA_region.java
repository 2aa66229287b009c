/*
 * Manages the region table, where each row carries an id, a search text, and a name and
 * description in both English and Russian. The table is filled from a string-array resource or row
 * by row. It serves lists sorted by name in either direction, single regions by id, and substring
 * searches, each returned as cell objects holding id, name and description in one language. Every
 * public read takes a locale code and routes to an English or Russian variant, with English as the
 * fallback. The static Count and isFull let a caller compare the row count with a resource value
 * before importing.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_region;

public class CountriesInfo_DBTA_region {
	private SQLiteDatabase m_database;
	private Context m_context;
	public static final String TABLE_NAME = "country_region";
	public static final String COL_id = "_id";
	public static final String COL_find_text = "find_text";
	public static final String COL_region_en = "region_en";
	public static final String COL_region_ru = "region_ru";
	public static final String COL_description_en = "description_en";
	public static final String COL_description_ru = "description_ru";
	/**
	 * find_text is separate from both name columns, and searches run against it alone, so what can
	 * be found depends on what the import put there, not on the displayed names.
	 */
	public static final String CREATE_TABLE =
				"create table " + TABLE_NAME + " ( " + 
				COL_id 	+ " INTEGER primary key, " + 
				COL_find_text 	+ " TEXT NOT NULL, " + 
				COL_region_en 	+ " TEXT NOT NULL, " + 
				COL_region_ru 	+ " TEXT NOT NULL, " + 
				COL_description_en 	+ " TEXT NOT NULL, " + 
				COL_description_ru 	+ " TEXT NOT NULL" + 
                " )";

	public CountriesInfo_DBTA_region(Context v_context, SQLiteDatabase v_database)
	{
		m_context = v_context;
		m_database = v_database;
	}
	
	public static void dropData(SQLiteDatabase v_database)
	{
		v_database.execSQL("delete from " + TABLE_NAME);
	}
	
	public long insert(int v_id, 
			String v_find_text, 
			String v_region_en, 
			String v_region_ru, 
			String v_description_en, 
			String v_description_ru)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(COL_id, v_id);
		initialValues.put(COL_find_text, v_find_text);
		initialValues.put(COL_region_en, v_region_en);
		initialValues.put(COL_region_ru, v_region_ru);
		initialValues.put(COL_description_en, v_description_en);
		initialValues.put(COL_description_ru, v_description_ru);
		// Every string column is NOT NULL, so a null argument makes SQLite reject the row and
		// insert return -1, as does an id that is already taken.
		long id = m_database.insert(TABLE_NAME, null, initialValues);
		initialValues.clear();
		return id;
	}
	
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		String sql_rows[] = m_context.getResources().getStringArray(R.array.country_region_insert);
		// Element 0 of the array names the table, and each later element is one values list
		// inserted as-is. The loop stops as soon as STATE reads 0, and true is returned either
		// way.
		for (int i=1; i<sql_rows.length; i++)
		{
			if (m_activity.STATE != 0)
			{
				m_database.execSQL("insert into " + sql_rows[0] + " values(" + sql_rows[i] + ");");
			}
			else
			{
				break;
			}
		}
		sql_rows = null;
		return true;
	}

	/**
	 * Sorting uses SQLite's default byte-wise text collation, so uppercase initials sort before
	 * lowercase ones.
	 */
	public CountriesInfo_cell_region[] select_alphabet_asc_en(){
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_region_en, COL_description_en}
				, null
				, null
				, null
				, null
				, " " + COL_region_en + " asc"
				);
		//------вытаскиваем из курсора --------
		CountriesInfo_cell_region region[] = new CountriesInfo_cell_region[c.getCount()];
		// An empty result gives a zero-length array, since the loop is bounded by getCount.
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++)
		{
			region[i] = new CountriesInfo_cell_region(
					c.getInt(0), 
					c.getString(1), 
					c.getString(2)
					);
			c.moveToNext();
		}
		c.close();
		return region;
	}

	public CountriesInfo_cell_region[] select_alphabet_asc_ru(){
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_region_ru, COL_description_ru}
				, null
				, null
				, null
				, null
				, " " + COL_region_ru + " asc"
				);
		//------вытаскиваем из курсора --------
		CountriesInfo_cell_region region[] = new CountriesInfo_cell_region[c.getCount()];
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++)
		{
			region[i] = new CountriesInfo_cell_region(
					c.getInt(0), 
					c.getString(1), 
					c.getString(2)
					);
			c.moveToNext();
		}
		c.close();
		return region;
	}

	/**
	 * Only "en" and "ru" are told apart; any other code gets English, and a null code throws on
	 * equals.
	 */
	public CountriesInfo_cell_region[] select_alphabet_asc(String m_local)
	{
		if (m_local.equals("en"))
		{
			return select_alphabet_asc_en();
		}
		else
		if (m_local.equals("ru"))
		{
			return select_alphabet_asc_ru();
		}
		else 
		{
			// по умолчанию английский
			return select_alphabet_asc_en();
		}

	}
	
	/**
	 * Selects the same columns as the ascending query, with only the sort direction reversed, so
	 * the regions come back in the opposite order by name.
	 */
	public CountriesInfo_cell_region[] select_alphabet_desc_en(){
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_region_en, COL_description_en}
				, null
				, null
				, null
				, null
				, " " + COL_region_en + " desc"
				);
		//------вытаскиваем из курсора --------
		CountriesInfo_cell_region region[] = new CountriesInfo_cell_region[c.getCount()];
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++)
		{
			region[i] = new CountriesInfo_cell_region(
					c.getInt(0), 
					c.getString(1), 
					c.getString(2)
					);
			c.moveToNext();
		}
		c.close();
		return region;
	}

	public CountriesInfo_cell_region[] select_alphabet_desc_ru(){
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_region_ru, COL_description_ru}
				, null
				, null
				, null
				, null
				, " " + COL_region_ru + " desc"
				);
		//------вытаскиваем из курсора --------
		CountriesInfo_cell_region region[] = new CountriesInfo_cell_region[c.getCount()];
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++)
		{
			region[i] = new CountriesInfo_cell_region(
					c.getInt(0), 
					c.getString(1), 
					c.getString(2)
					);
			c.moveToNext();
		}
		c.close();
		return region;
	}

	public CountriesInfo_cell_region[] select_alphabet_desc(String m_local)
	{
		if (m_local.equals("en"))
		{
			return select_alphabet_desc_en();
		}
		else
		if (m_local.equals("ru"))
		{
			return select_alphabet_desc_ru();
		}
		else 
		{
			// по умолчанию английский
			return select_alphabet_desc_en();
		}

	}
	public CountriesInfo_cell_region selectFromId_en(int v_id)
	{
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_region_en, COL_description_en}
				, COL_id + "='" + v_id + "'"
				, null
				, null
				, null
				, " " + COL_id
				);
		//-------преобразуем в соответствующий класс----------
		c.moveToFirst();
		// The id must exist: with no match the cursor has no current row, and reading column 0
		// throws.
		CountriesInfo_cell_region region =
			new CountriesInfo_cell_region(
					c.getInt(0), 
					c.getString(1), 
					c.getString(2)
					);
		c.close();
		return region;
	}
	
	public CountriesInfo_cell_region selectFromId_ru(int v_id)
	{
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_region_ru, COL_description_ru}
				, COL_id + "='" + v_id + "'"
				, null
				, null
				, null
				, " " + COL_id
				);
		//-------преобразуем в соответствующий класс----------
		c.moveToFirst();
		CountriesInfo_cell_region region =
			new CountriesInfo_cell_region(
					c.getInt(0), 
					c.getString(1), 
					c.getString(2)
					);
		c.close();
		return region;
	}
	
	public CountriesInfo_cell_region selectFromId(String m_local, int v_id)
	{
		if (m_local.equals("en"))
		{
			return selectFromId_en(v_id);
		}
		else
		if (m_local.equals("ru"))
		{
			return selectFromId_ru(v_id);
		}
		else 
		{
			// по умолчанию английский
			return selectFromId_en(v_id);
		}

	}
	
	/**
	 * The text is bound as a parameter and wrapped in %, so "eur" matches any find_text containing
	 * it. An empty string matches every row, and a % or _ in the input acts as a wildcard.
	 * SQLite's LIKE ignores case only for ASCII letters, so Cyrillic matching is case-sensitive.
	 * Results are ordered by id, not by name.
	 */
	public CountriesInfo_cell_region[] selectLikeRegion_en(String v_text){
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_region_en, COL_description_en}
				, COL_find_text + " like ? "
				, new String[]{"%" + v_text + "%"}
				, null
				, null
				, " " + COL_id
				);
		//------вытаскиваем из курсора --------
		CountriesInfo_cell_region region[] = new CountriesInfo_cell_region[c.getCount()];
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++)
		{
			region[i] = new CountriesInfo_cell_region(
					c.getInt(0), 
					c.getString(1), 
					c.getString(2)
					);
			c.moveToNext();
		}
		c.close();
		return region;
	}

	public CountriesInfo_cell_region[] selectLikeRegion_ru(String v_text){
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_region_ru, COL_description_ru}
				, COL_find_text + " like ? "
				, new String[]{"%" + v_text + "%"}
				, null
				, null
				, " " + COL_id
				);
		//------вытаскиваем из курсора --------
		CountriesInfo_cell_region region[] = new CountriesInfo_cell_region[c.getCount()];
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++)
		{
			region[i] = new CountriesInfo_cell_region(
					c.getInt(0), 
					c.getString(1), 
					c.getString(2)
					);
			c.moveToNext();
		}
		c.close();
		return region;
	}

	/**
	 * The locale picks only which name and description columns come back. Both variants search the
	 * same find_text column, so they return the same rows.
	 */
	public CountriesInfo_cell_region[] selectLikeRegion(String m_local, String v_text)
	{
		if (m_local.equals("en"))
		{
			return selectLikeRegion_en(v_text);
		}
		else
		if (m_local.equals("ru"))
		{
			return selectLikeRegion_ru(v_text);
		}
		else 
		{
			// по умолчанию английский
			return selectLikeRegion_en(v_text);
		}

	}

	public long getCount()
	{
		long cnt = 0;
		Cursor c = m_database.query(TABLE_NAME,
				new String[]{"count(*)"}, 
				null, 
				null, 
				null, 
				null, 
				null, 
				null
				);
		// A count(*) query without grouping yields one row, so moveToFirst succeeds and the total
		// is read from column 0.
		if (c.moveToFirst()) 
		{
			cnt = c.getInt(0);
			c.close();
		}
		return cnt;
	}

	//--------как статика--------
	
	public static long Count(SQLiteDatabase p_db)
	{
		long cnt = 0;
		Cursor c = p_db.query(TABLE_NAME,
				new String[]{"count(*)"}, 
				null, 
				null, 
				null, 
				null, 
				null, 
				null
				);
		if (c.moveToFirst()) 
		{
			cnt = c.getInt(0);
			c.close();
		}
		return cnt;
	}
	
	// если таблица полная
	public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase p_db)
	{
		// Full means the row count equals exactly the first value of the country_region_count
		// resource, so a partial or duplicated import both report false.
		int count_prop[] = m_activity.getResources().getIntArray(R.array.country_region_count);
		long count = CountriesInfo_DBTA_region.Count(p_db);
		return count == count_prop[0];
	}


}
