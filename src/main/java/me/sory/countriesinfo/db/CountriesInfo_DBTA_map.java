/*
 * Stores and reads map rectangles in the country_map table, where each row ties a country id to a
 * box from (x_s, y_s) to (x_f, y_f), along with a map text and a sort order. Rows arrive through
 * insert, or in bulk from two string-array resources of SQL value tuples, and isFull compares the
 * row count with a count resource. Reads copy each cursor row into a CountriesInfo_cell_map with
 * all eight columns in table order. selectFromPoint hit-tests a point against the boxes, while
 * selectMaxXF and selectMaxYF return the farthest box edges.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_map;
import me.sory.countriesinfo.map.Point;

public class CountriesInfo_DBTA_map {

	private SQLiteDatabase m_database;
	private Context m_context;

	public static final String TABLE_NAME = "country_map";
	public static final String COL_id = "_id";
	public static final String COL_country_id = "country_id";
	public static final String COL_x_s = "x_s";
	public static final String COL_y_s = "y_s";
	public static final String COL_x_f = "x_f";
	public static final String COL_y_f = "y_f";
	public static final String COL_map = "map";
	public static final String COL_order = "sort_order";

	/**
	 * The id is supplied by the caller as the primary key, so inserting an existing id makes
	 * insert return -1.
	 */
	public static final String CREATE_TABLE = 
			"create table " + TABLE_NAME +
			" ( " +
			COL_id+			" INTEGER primary key, " +
			COL_country_id+	" INTEGER, " +
			COL_x_s+		" INTEGER, " + 
			COL_y_s+		" INTEGER, " + 
			COL_x_f+		" INTEGER, " + 
			COL_y_f+		" INTEGER, " + 
			COL_map+		" TEXT, " +
			COL_order+		" INTEGER" +
			")";

	public CountriesInfo_DBTA_map(Context con, SQLiteDatabase DataBase) {
		m_context = con;
		m_database = DataBase;
	}

	////////////////////////// Other /////////////////////////////
	public static void dropData(SQLiteDatabase db) {
		db.execSQL("delete from " + TABLE_NAME);
	}

	////////////////////////// Insert ///////////////////////////
	public long insert(int id, int country_id, int x_s, int y_s, 
			int x_f, int y_f, String map, int order) {

		ContentValues cv = new ContentValues();
		cv.put(COL_id, id);
		cv.put(COL_country_id, country_id);
		cv.put(COL_x_s, x_s);
		cv.put(COL_y_s, y_s);
		cv.put(COL_x_f, x_f);
		cv.put(COL_y_f, y_f);
		cv.put(COL_map, map);
		cv.put(COL_order, order);

		long result = m_database.insert(TABLE_NAME, null, cv);
		cv.clear();
		return result;
	}

	////////////////////////// Load ///////////////////////////
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity) {
		// As with the other tables, index 0 of each array holds the table name and each later
		// entry is one values tuple pasted verbatim into the SQL.
		String cmi[] = m_context.getResources().getStringArray(R.array.country_map_insert_1);

		for(int i = 1; i < cmi.length; i++) {
			if(m_activity.STATE == 0) break;
			m_database.execSQL("insert into " + cmi[0] + " values(" + cmi[i] + ");");
		}

		cmi = null;
		// Drops the first array and requests garbage collection before the second array is read,
		// so the first can be reclaimed rather than both being held together.
		System.gc();

		cmi = m_context.getResources().getStringArray(R.array.country_map_insert_2);
		// If STATE became 0 during the first loop, this loop stops at its first check, although
		// the second array has already been read.
		for(int i = 1; i < cmi.length; i++) {
			if(m_activity.STATE == 0) break;
			m_database.execSQL("insert into " + cmi[0] + " values(" + cmi[i] + ");");
		}

		cmi = null;

		return true;
	}

	//get all base info for selected array
	public CountriesInfo_cell_map[] select() {
		// Rows come back sorted by sort_order, which is the order callers receive the boxes.
		String order = " " + COL_order;
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_country_id, COL_x_s, COL_y_s, COL_x_f, COL_y_f, COL_map, COL_order},
				null, null,
				null, null,
				order);

		CountriesInfo_cell_map[] m = new CountriesInfo_cell_map[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_map(cur.getInt(0),
					cur.getInt(1),
					cur.getInt(2),
					cur.getInt(3),
					cur.getInt(4),
					cur.getInt(5),
					cur.getString(6),
					cur.getInt(7));

			cur.moveToNext();
		}
		cur.close();

		return m;
	}

	public CountriesInfo_cell_map[] select_limit(String limit) {
		// limit goes straight into the LIMIT clause, for example "0,10" for the first ten rows by
		// sort_order; a null limit returns every row.
		String order = " " + COL_order + " ";
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_country_id, COL_x_s, COL_y_s, COL_x_f, COL_y_f, COL_map, COL_order},
				null, null,
				null, null,
				order, limit);

		CountriesInfo_cell_map[] m = new CountriesInfo_cell_map[cur.getCount()];

		// move to first position
		cur.moveToFirst();

		for(int i = 0; i < cur.getCount(); i++) {
			m[i] = new CountriesInfo_cell_map(cur.getInt(0),
					cur.getInt(1),
					cur.getInt(2),
					cur.getInt(3),
					cur.getInt(4),
					cur.getInt(5),
					cur.getString(6),
					cur.getInt(7));

			cur.moveToNext();
		}
		cur.close();

		return m;
	}

	public CountriesInfo_cell_map selectFromId(int id) {
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_country_id, COL_x_s, COL_y_s, COL_x_f, COL_y_f, COL_map, COL_order},
				COL_id +"='" + id + "'", null,
				null, null,
				" " + COL_id);
		// The cursor is read without checking moveToFirst, so the id must exist.
		cur.moveToFirst();
		CountriesInfo_cell_map nf = new CountriesInfo_cell_map(cur.getInt(0),
				cur.getInt(1),
				cur.getInt(2),
				cur.getInt(3),
				cur.getInt(4),
				cur.getInt(5),
				cur.getString(6),
				cur.getInt(7));

		cur.close();
		return nf;
	}

	// rows whose rectangle strictly contains the point; null if none
	public CountriesInfo_cell_map[] selectFromPoint(Point coord) {
		// Coordinates are cast to int, truncating toward zero, and compared strictly. For a box
		// with x_s 10 and x_f 20, x values of 15 and 19.9 (read as 19) hit, while 10 and 20.5
		// (read as 20) miss, so points on an edge never match. Backticks quote the column names
		// for SQLite.
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_country_id, COL_x_s, COL_y_s, COL_x_f, COL_y_f, COL_map, COL_order},
				(int)coord.x +">`"+COL_x_s+"` and "+
				(int)coord.y +">`"+COL_y_s+"` and "+
				(int)coord.x +"<`"+COL_x_f+"` and "+
				(int)coord.y +"<`"+COL_y_f+"`", null,
				null, null,
				" " + COL_id);

		// This returns null rather than an empty array when nothing matches.
		if(cur.moveToFirst()) {
			CountriesInfo_cell_map[] nf = new CountriesInfo_cell_map[cur.getCount()];

			for(int i = 0; i < cur.getCount(); i++) {
				nf[i] = new CountriesInfo_cell_map(cur.getInt(0),
						cur.getInt(1),
						cur.getInt(2),
						cur.getInt(3),
						cur.getInt(4),
						cur.getInt(5),
						cur.getString(6),
						cur.getInt(7));
				cur.moveToNext();
			}

			cur.close();


			return nf;
		}

		cur.close();
		return null;
	}

	public CountriesInfo_cell_map[] selectFromCountry(int country_id) {
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_country_id, COL_x_s, COL_y_s, COL_x_f, COL_y_f, COL_map, COL_order},
				COL_country_id +"='" + country_id + "'", null,
				null, null,
				" " + COL_id);

		// Returns null rather than an empty array when the country has no boxes, so callers must
		// check for null.
		if(cur.getCount() > 0) {
			CountriesInfo_cell_map[] array = new CountriesInfo_cell_map[cur.getCount()];

			cur.moveToFirst();
			for(int i = 0; i < cur.getCount(); i++) {
				array[i] = new CountriesInfo_cell_map(cur.getInt(0),
						cur.getInt(1),
						cur.getInt(2),
						cur.getInt(3),
						cur.getInt(4),
						cur.getInt(5),
						cur.getString(6),
						cur.getInt(7));
				cur.moveToNext();
			}

			cur.close();
			return array;
		}
		cur.close();
		return null;

	}

	public int selectMaxXF() {
		// Sorting by x_f descending with LIMIT 0,1 gives the largest x_f. An empty table gives 0.
		String order = " " + COL_x_f + " desc";
		// The query fetches full rows, but only column 4, x_f, of the top row is read.
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_country_id, COL_x_s, COL_y_s, COL_x_f, COL_y_f, COL_map, COL_order},
				null, null,
				null, null,
				order, " 0,1 ");

		int res = 0;
		if(cur.moveToFirst()) res = cur.getInt(4);
		cur.close();
		return res;
	}

	public int selectMaxYF() {
		// Same as selectMaxXF but for y_f, which is read from column 5; an empty table gives 0.
		String order = " " + COL_y_f + " desc";
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[]{COL_id, COL_country_id, COL_x_s, COL_y_s, COL_x_f, COL_y_f, COL_map, COL_order},
				null, null,
				null, null,
				order, " 0,1 ");

		int res = 0;
		if(cur.moveToFirst()) res = cur.getInt(5);
		cur.close();
		return res;
	}

	////////////////// other //////////////////////
	public long getCount() {
		long res = 0;
		Cursor cur = m_database.query(
				TABLE_NAME,
				new String[] { "count(*)" },
				null, null,
				null, null,
				null, null);
		// Stays 0 when the count query yields no row.
		if(cur.moveToFirst()) {
			res = cur.getInt(0);
			cur.close();
		}
		return res;
	}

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
		// Compares the total row count with the first entry of country_map_count; a stopped import
		// or extra rows make this false.
		int[] loadedCount = m_activity.getResources().getIntArray(R.array.country_map_count);
		return Count(db) == loadedCount[0];
	}
}
