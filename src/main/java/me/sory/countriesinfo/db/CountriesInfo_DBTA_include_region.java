/*
 * Keeps the link table between countries and regions, each row joining a country_id to a region_id
 * with an optional pre_region value. The insert, bulk import, lookups by row, country or region
 * id, counting and region grouping follow the organization link table. Two static helpers also
 * build a parameterised sub-select of the country ids in a list of regions, along with its bind
 * arguments. The group queries pass each region id to a CountriesInfo_DBTA_region built on the
 * same context and database, returning region cells ordered by how many countries each region
 * holds.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_include_region;
import me.sory.countriesinfo.cell.CountriesInfo_cell_region;

public class CountriesInfo_DBTA_include_region
{
	public static final String TABLE_NAME = "country_include_region";
	
	public static final String COL_id = "_id";
	public static final String COL_country_id = "country_id";
	public static final String COL_region_id = "region_id";
	public static final String COL_pre_region = "pre_region";
	
	public static final String CREATE_TABLE =
							  "create table "
							+ TABLE_NAME
							+ " ( "
							+ COL_id + " INTEGER primary key, "
							+ COL_country_id + " INTEGER NOT NULL, "
							+ COL_region_id + " INTEGER NOT NULL, "
							+ COL_pre_region + " INTEGER NULL)";
							
	private SQLiteDatabase m_database;
	private Context m_context;

	/**
	 * Sub-select of the ids of the countries in the given regions, a list of region ids such as
	 * "1,2,3": one ? per id, bound by regionArgs.
	 */
	static String selectCountryIdInRegions(String regions)
	{
		// Each run of non-comma characters becomes one placeholder, so "1,2,3" gives in (?,?,?)
		// and "12,7" gives in (?,?). regions needs at least one id for the in list to get a
		// placeholder.
		return "select " + COL_country_id + " from " + TABLE_NAME
				+ " where " + COL_region_id + " in (" + regions.replaceAll("[^,]+", "?") + ")";
	}
	
	// The region ids of the list, then the further arguments of the query.
	static String[] regionArgs(String regions, String... more)
	{
		// Splitting on commas yields the ids in the same order as the placeholders made by
		// selectCountryIdInRegions, so both must receive the same regions string for the bindings
		// to line up.
		String[] ids = regions.split(",");
		// copyOf pads the array with nulls to the full length, and arraycopy then overwrites those
		// slots with the extra arguments. For example, "1,2" with "en" gives ["1", "2", "en"].
		String[] args = java.util.Arrays.copyOf(ids, ids.length + more.length);
		System.arraycopy(more, 0, args, ids.length, more.length);
		return args;
	}
	
	public CountriesInfo_DBTA_include_region(Context context, SQLiteDatabase database)
	{
		m_context = context;
		m_database = database;
	}
	
	/**
	 * Empties the table while keeping its schema, so it can be refilled directly.
	 */
	public static void dropData(SQLiteDatabase database)
	{
		database.execSQL("delete from "+TABLE_NAME);
	}
	
	/**
	 * Returns the new row id, equal to _id, or -1 when the insert fails, for instance on a
	 * repeated _id. pre_region_id is an int, so this path never stores null in pre_region.
	 */
	public long insert(
						int _id,
						int country_id,
						int region_id,
						int pre_region_id
						)
	{
		ContentValues cv = new ContentValues();
		cv.put(COL_id, _id);
		cv.put(COL_country_id, country_id);
		cv.put(COL_region_id, region_id);
		cv.put(COL_pre_region, pre_region_id);
		long ret = m_database.insert(TABLE_NAME, null, cv);
		cv.clear();
		return ret;
	}
	
	/**
	 * Bulk import from the country_include_region_insert resource. res[0] names the table, each
	 * later entry is a raw value list, and the loop stops once the activity's STATE is 0, while
	 * the method still returns true.
	 */
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		// first entry is the table name, the rest are value rows
		String res[] = m_context.getResources().getStringArray(R.array.country_include_region_insert);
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
	public CountriesInfo_cell_include_region[] select()
	{
		Cursor cur = m_database.query (
									TABLE_NAME,
									new String[]{
													COL_id,
													COL_country_id,
													COL_region_id,
													COL_pre_region
												},
									null, null, null, null, " "+COL_id
									);
		CountriesInfo_cell_include_region ret[] = new CountriesInfo_cell_include_region[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = new CountriesInfo_cell_include_region(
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
	 * Looks up one row by _id. The id must exist, since the cursor is read right after
	 * moveToFirst.
	 */
	public CountriesInfo_cell_include_region selectFromId(int id)
	{
		Cursor cur = m_database.query (
									TABLE_NAME,
									new String[]{
													COL_id,
													COL_country_id,
													COL_region_id,
													COL_pre_region
												},
									COL_id+"='"+id+"'", null, null, null, " "+COL_id
									);
		cur.moveToFirst();
		CountriesInfo_cell_include_region ret = new CountriesInfo_cell_include_region(
																cur.getInt(0),
																cur.getInt(1),
																cur.getInt(2),
																cur.getInt(3)
															);
		cur.close();
		return ret;
	}
	
	/**
	 * Returns the region links of one country ordered by _id. For example, a country in regions 1
	 * and 5 gives two cells, and a country with no links gives an empty array.
	 */
	public CountriesInfo_cell_include_region[] selectFromCountryId(int country_id)
	{
		Cursor cur = m_database.query (
									TABLE_NAME,
									new String[]{
													COL_id,
													COL_country_id,
													COL_region_id,
													COL_pre_region
												},
									COL_country_id+"='"+country_id+"'", null, null, null, " "+COL_id
									);
		CountriesInfo_cell_include_region ret[] = new CountriesInfo_cell_include_region[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = new CountriesInfo_cell_include_region(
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
	 * Returns the country links of one region. The quoted id still matches through the column's
	 * integer affinity.
	 */
	public CountriesInfo_cell_include_region[] selectFromRegionId(int region_id)
	{
		Cursor cur = m_database.query (
									TABLE_NAME,
									new String[]{
													COL_id,
													COL_country_id,
													COL_region_id,
													COL_pre_region
												},
									COL_region_id+"='"+region_id+"'", null, null, null, " "+COL_id
									);
		CountriesInfo_cell_include_region ret[] = new CountriesInfo_cell_include_region[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = new CountriesInfo_cell_include_region(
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
	 * Groups the links by region, counts the countries in each and orders by that count, largest
	 * first. For example, region 2 with six countries and region 9 with one give [2, 9]. Each id
	 * then costs one lookup through CountriesInfo_DBTA_region.selectFromId in the given language,
	 * and equal counts come back in SQLite's own order.
	 */
	public CountriesInfo_cell_region[] selectRegionGroupFromIncludeRegion_desc(String language)
	{
		Cursor cur = m_database.rawQuery("select region_id, count(*) as count from country_include_region group by region_id order by count desc", null);
		CountriesInfo_DBTA_region dbta_region = new CountriesInfo_DBTA_region(m_context, m_database);
		CountriesInfo_cell_region ret[] = new CountriesInfo_cell_region[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = dbta_region.selectFromId(language, cur.getInt(0));
			cur.moveToNext();
		}
		cur.close();
		return ret;
	}
	
	/**
	 * Same grouping as the _desc variant with the smallest count first, so the example above gives
	 * [9, 2].
	 */
	public CountriesInfo_cell_region[] selectRegionGroupFromIncludeRegion_asc(String language)
	{
		Cursor cur = m_database.rawQuery("select region_id, count(*) as count from country_include_region group by region_id order by count asc", null);
		CountriesInfo_DBTA_region dbta_region = new CountriesInfo_DBTA_region(m_context, m_database);
		CountriesInfo_cell_region ret[] = new CountriesInfo_cell_region[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); ++i)
		{
			ret[i] = dbta_region.selectFromId(language, cur.getInt(0));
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
	 * True only when the row count equals the first value of the country_include_region_count
	 * resource, so a partly imported table reports false.
	 */
	public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase database)
	{
		int v[] = m_activity.getResources().getIntArray(R.array.country_include_region_count);
		return Count(database) == v[0];
	}
}
