/*
 * Keeps the link table between countries and organizations: each row ties a country_id to an
 * organization_id with an optional year, keyed by _id. Rows come in one by one through insert or
 * in bulk from a string-array resource, and are read back as
 * CountriesInfo_cell_include_organization values, either all of them or filtered by row, country
 * or organization id. The two group queries count countries per organization. They pass each
 * organization id to a CountriesInfo_DBTA_organization built on the same context and database, and
 * return organization cells ordered by that count.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_include_organization;
import me.sory.countriesinfo.cell.CountriesInfo_cell_organization;
import me.sory.countriesinfo.other.CountriesInfo_Log;

public class CountriesInfo_DBTA_include_organization
{
	public static final String TABLE_NAME = "country_include_organization";
	
	public static final String COL_id = "_id";
	public static final String COL_country_id = "country_id";
	public static final String COL_organization_id = "organization_id";
	public static final String COL_year = "year";
	
	/**
	 * country_id and organization_id are NOT NULL, so a row lacking either is rejected; year may
	 * be null.
	 */
	public static final String CREATE_TABLE =
							  "create table "
							+ TABLE_NAME
							+ " ( "
							+ COL_id + " INTEGER primary key, "
							+ COL_country_id + " INTEGER NOT NULL, "
							+ COL_organization_id + " INTEGER NOT NULL, "
							+ COL_year + " INTEGER NULL)";
	
	private SQLiteDatabase m_database;
	private Context m_context;

	public CountriesInfo_DBTA_include_organization(Context context, SQLiteDatabase database)
	{
		m_context = context;
		m_database = database;
	}
	
	/**
	 * Tries a query over the whole table and closes the cursor at once. Any exception, not only a
	 * missing table, is logged and turns the result into false.
	 */
	public boolean exist()
	{
		boolean ret = false;
		try
		{
			m_database.query (
				TABLE_NAME,
				null,
				null, null, null, null, null
				).close();
			ret = true;
		} catch (Exception e)
		{
			CountriesInfo_Log.d("exist", TABLE_NAME+" doesn't exist :(((");
			ret = false;
		}
		return ret;
	}
	
	public static void dropData(SQLiteDatabase database)
	{
		database.execSQL("delete from "+TABLE_NAME);
	}
	
	/**
	 * Returns the new row id, equal to _id because _id is INTEGER primary key, or -1 when the
	 * insert fails, for instance on a repeated _id. year is an int here, so this path always
	 * stores a value and never null.
	 */
	public long insert(
						int _id,
						int country_id,
						int organization_id,
						int year
						)
	{
		ContentValues cv = new ContentValues();
		cv.put(COL_id, _id);
		cv.put(COL_country_id, country_id);
		cv.put(COL_organization_id, organization_id);
		cv.put(COL_year, year);
		long ret = m_database.insert(TABLE_NAME, null, cv);
		cv.clear();
		return ret;
	}
	
	/**
	 * Same bulk import as the description table: res[0] names the table, each later entry is
	 * spliced in as a raw value list, and the loop stops once the activity's STATE is 0 while
	 * still returning true.
	 */
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		// first entry is the table name, the rest are value rows
		String res[] = m_context.getResources().getStringArray(R.array.country_include_organization_insert);
		for ( int i = 1; i < res.length && m_activity.STATE != 0; ++i)
		{
			m_database.execSQL("insert into "+res[0]+" values("+res[i]+");");
		}
		res = null;
		return true;
	}
	
	/**
	 * Returns every link row ordered by _id, one cell per row; an empty table gives an empty
	 * array.
	 */
	public CountriesInfo_cell_include_organization[] select()
	{
		Cursor cur = m_database.query (
									TABLE_NAME,
									new String[]{
													COL_id,
													COL_country_id,
													COL_organization_id,
													COL_year
												},
									null, null, null, null, " "+COL_id
									);
		CountriesInfo_cell_include_organization ret[] = new CountriesInfo_cell_include_organization[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = new CountriesInfo_cell_include_organization(
																cur.getInt(0),
																cur.getInt(1),
																cur.getInt(2),
																cur.getInt(3)
															);
			cur.moveToNext();
		}
		cur.close();
		return ret;
	}
	
	/**
	 * Looks up one row by _id. The id must exist, since the cursor is read straight after
	 * moveToFirst.
	 */
	public CountriesInfo_cell_include_organization selectFromId(int id)
	{
		Cursor cur = m_database.query (
									TABLE_NAME,
									new String[]{
													COL_id,
													COL_country_id,
													COL_organization_id,
													COL_year
												},
									COL_id+"='"+id+"'", null, null, null, " "+COL_id
									);
		cur.moveToFirst();
		CountriesInfo_cell_include_organization ret = new CountriesInfo_cell_include_organization(
																cur.getInt(0),
																cur.getInt(1),
																cur.getInt(2),
																cur.getInt(3)
															);
		cur.close();
		return ret;
	}
	
	/**
	 * Returns all organization links of one country ordered by _id. For example, country 4 linked
	 * to organizations 2 and 9 gives two cells, and a country with no links gives an empty array.
	 */
	public CountriesInfo_cell_include_organization[] selectFromCountryId(int country_id)
	{
		Cursor cur = m_database.query (
									TABLE_NAME,
									new String[]{
													COL_id,
													COL_country_id,
													COL_organization_id,
													COL_year
												},
									COL_country_id+"='"+country_id+"'", null, null, null, " "+COL_id
									);
		CountriesInfo_cell_include_organization ret[] = new CountriesInfo_cell_include_organization[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = new CountriesInfo_cell_include_organization(
																cur.getInt(0),
																cur.getInt(1),
																cur.getInt(2),
																cur.getInt(3)
															);
			cur.moveToNext();
		}
		cur.close();
		return ret;
	}
	
	/**
	 * Returns all country links of one organization. The quoted id in the where clause still
	 * matches through the column's integer affinity.
	 */
	public CountriesInfo_cell_include_organization[] selectFromOrganizationId(int organization_id)
	{
		Cursor cur = m_database.query (
									TABLE_NAME,
									new String[]{
													COL_id,
													COL_country_id,
													COL_organization_id,
													COL_year
												},
									COL_organization_id+"='"+organization_id+"'", null, null, null, " "+COL_id
									);
		CountriesInfo_cell_include_organization ret[] = new CountriesInfo_cell_include_organization[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = new CountriesInfo_cell_include_organization(
																cur.getInt(0),
																cur.getInt(1),
																cur.getInt(2),
																cur.getInt(3)
															);
			cur.moveToNext();
		}
		cur.close();
		return ret;
	}
	
	/**
	 * Groups the links by organization, counts the countries in each and orders by that count,
	 * largest first. For example, organization 3 with five countries and organization 8 with two
	 * give [3, 8]. Each id then costs one more lookup through
	 * CountriesInfo_DBTA_organization.selectFromId in the given language. Organizations with equal
	 * counts come back in whatever order SQLite returns them.
	 */
	public CountriesInfo_cell_organization[] selectOrganizationGroupFromIncludeOrganization_desc(String language)
	{
		Cursor cur = m_database.rawQuery("select organization_id, count(*) as count from country_include_organization group by organization_id order by count desc", null);
		CountriesInfo_DBTA_organization dbta_organization = new CountriesInfo_DBTA_organization(m_context, m_database);
		CountriesInfo_cell_organization ret[] = new CountriesInfo_cell_organization[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = dbta_organization.selectFromId(language, cur.getInt(0));
			cur.moveToNext();
		}
		cur.close();
		return ret;
	}
	
	/**
	 * Same grouping as the _desc variant but with the smallest count first, so the example above
	 * gives [8, 3].
	 */
	public CountriesInfo_cell_organization[] selectOrganizationGroupFromIncludeOrganization_asc(String language)
	{
		Cursor cur = m_database.rawQuery("select organization_id, count(*) as count from country_include_organization group by organization_id order by count asc", null);
		CountriesInfo_DBTA_organization dbta_organization = new CountriesInfo_DBTA_organization(m_context, m_database);
		CountriesInfo_cell_organization ret[] = new CountriesInfo_cell_organization[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = dbta_organization.selectFromId(language, cur.getInt(0));
			cur.moveToNext();
		}
		cur.close();
		return ret;
	}
	
	/**
	 * Counts rows with count(*), giving 0 when the cursor has no first row.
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
	 * True only when the row count equals the first value of the
	 * country_include_organization_count resource.
	 */
	public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase database)
	{
		int v[] = m_activity.getResources().getIntArray(R.array.country_include_organization_count);
		return Count(database) == v[0];
	}
}
