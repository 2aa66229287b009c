/*
 * Manages the pre-region lookup table, where each row holds an integer id plus an English and a
 * Russian name. Rows are added one at a time through insert or in bulk from a string-array
 * resource. They are read back as cell objects in one language, chosen by a locale code that falls
 * back to English. The static Count and isFull work on a bare database handle, so a caller can
 * check the table against its expected size before building an instance.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_pre_region;

public class CountriesInfo_DBTA_pre_region {
	private SQLiteDatabase m_database;
	private Context m_context;
	public static final String TABLE_NAME = "country_pre_region";
	public static final String COL_id = "_id";
	public static final String COL_pre_region_en = "pre_region_en";
	public static final String COL_pre_region_ru = "pre_region_ru";
	/**
	 * Because _id is INTEGER primary key, it aliases the SQLite rowid, so ids must be unique
	 * across rows.
	 */
	public static final String CREATE_TABLE =
				"create table " + TABLE_NAME + " ( " + 
				COL_id 	+ " INTEGER primary key, " + 
				COL_pre_region_en 	+ " TEXT NOT NULL, " + 
				COL_pre_region_ru 	+ " TEXT NOT NULL" + 
                ")";

	public CountriesInfo_DBTA_pre_region(Context v_context, SQLiteDatabase v_database)
	{
		m_context = v_context;
		m_database = v_database;
	}
	
	/**
	 * Deletes every row but keeps the table, so a later import can refill it without recreating
	 * the schema.
	 */
	public static void dropData(SQLiteDatabase v_database)
	{
		v_database.execSQL("delete from " + TABLE_NAME);
	}
	
	public long insert(int v_id, 
			String v_pre_region_en, 
			String v_pre_region_ru)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(COL_id, v_id);
		initialValues.put(COL_pre_region_en, v_pre_region_en);
		initialValues.put(COL_pre_region_ru, v_pre_region_ru);
		// Returns the new row id, which equals v_id here, or -1 when SQLite rejects the row, for
		// example because of a duplicate id.
		long id = m_database.insert(TABLE_NAME, null, initialValues);
		initialValues.clear();
		return id;
	}
	
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		String sql_rows[] = m_context.getResources().getStringArray(R.array.country_pre_region_insert);
		// Element 0 of the resource array names the target table, and each later element is a
		// ready values list. For example, {"t", "1,'a','b'"} runs insert into t
		// values(1,'a','b');. STATE is checked before every row, and once it reads 0 the remaining
		// rows are skipped. True is returned either way, so only a count comparison such as isFull
		// shows whether the import finished.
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

	public CountriesInfo_cell_pre_region[] select_en(){
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_pre_region_en}
				, null
				, null
				, null
				, null
				, " " + COL_id
				);
		//------вытаскиваем из курсора --------
		CountriesInfo_cell_pre_region pre_region[] = new CountriesInfo_cell_pre_region[c.getCount()];
		// On an empty table the loop runs zero times and the method returns an empty array, not
		// null.
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++)
		{
			pre_region[i] = new CountriesInfo_cell_pre_region(
					c.getInt(0), 
					c.getString(1)
					);
			c.moveToNext();
		}
		c.close();
		return pre_region;
	}

	public CountriesInfo_cell_pre_region[] select_ru(){
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_pre_region_ru}
				, null
				, null
				, null
				, null
				, " " + COL_id
				);
		//------вытаскиваем из курсора --------
		CountriesInfo_cell_pre_region pre_region[] = new CountriesInfo_cell_pre_region[c.getCount()];
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++)
		{
			pre_region[i] = new CountriesInfo_cell_pre_region(
					c.getInt(0), 
					c.getString(1)
					);
			c.moveToNext();
		}
		c.close();
		return pre_region;
	}

	/**
	 * Only the exact codes "en" and "ru" are matched; any other code, such as "de", gets English
	 * names, and a null code throws on equals.
	 */
	public CountriesInfo_cell_pre_region[] select(String m_local)
	{
		if (m_local.equals("en"))
		{
			return select_en();
		}
		else
		if (m_local.equals("ru"))
		{
			return select_ru();
		}
		else 
		{
			// по умолчанию английский
			return select_en();
		}
	}
	
	public CountriesInfo_cell_pre_region selectFromId_en(int v_id)
	{
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_pre_region_en}
				, COL_id + "='" + v_id + "'"
				, null
				, null
				, null
				, " " + COL_id
				);
		//-------преобразуем в соответствующий класс----------
		c.moveToFirst();
		// The id must exist: with no matching row the cursor stays before the first row, and
		// reading column 0 throws.
		CountriesInfo_cell_pre_region pre_region =
			new CountriesInfo_cell_pre_region(
					c.getInt(0), 
					c.getString(1)
					);
		c.close();
		return pre_region;
	}
	
	public CountriesInfo_cell_pre_region selectFromId_ru(int v_id)
	{
		Cursor c = m_database.query(TABLE_NAME, 
				  new String[]{COL_id, COL_pre_region_ru}
				, COL_id + "='" + v_id + "'"
				, null
				, null
				, null
				, " " + COL_id
				);
		//-------преобразуем в соответствующий класс----------
		c.moveToFirst();
		CountriesInfo_cell_pre_region pre_region =
			new CountriesInfo_cell_pre_region(
					c.getInt(0), 
					c.getString(1)
					);
		c.close();
		return pre_region;
	}
	
	public CountriesInfo_cell_pre_region selectFromId(String m_local, int v_id)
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
		int count_prop[] = m_activity.getResources().getIntArray(R.array.country_pre_region_count);
		long count = CountriesInfo_DBTA_pre_region.Count(p_db);
		// The expected total is the first value of a separate integer-array resource. The table
		// counts as full only on an exact match, so both fewer and more rows give false.
		return count == count_prop[0];
	}


}
