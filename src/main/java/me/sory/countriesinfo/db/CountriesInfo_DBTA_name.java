/*
 * Stores and reads country names in one SQLite table holding English and Russian full and short
 * names plus a search text column. An instance wraps a database and context given by the caller
 * and never opens or closes the database itself. Rows arrive either one by one through insert or
 * in bulk from a string array resource, and isFull compares the stored row count with a count kept
 * in an integer array resource. Each read picks the English or Russian column pair through a
 * locale dispatcher, runs a query and copies every cursor row into a cell of id, full name and
 * short name.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_name;

public class CountriesInfo_DBTA_name {

  public static final String TABLE_NAME = "country_name";
  public static final String COL_id = "_id";
  public static final String COL_find_text = "find_text";
  public static final String COL_full_name_en = "full_name_en";
  public static final String COL_full_name_ru = "full_name_ru";
  public static final String COL_name_en = "name_en";
  public static final String COL_name_ru = "name_ru";
  /**
   * Schema text for the table: _id is an INTEGER primary key, so SQLite uses it as the row id;
   * find_text must be present on every row; and the four name columns may be null.
   */
  public static final String CREATE_TABLE = "create table " + TABLE_NAME
  + " ( " 
  + COL_id + " INTEGER primary key, " 
  + COL_find_text + " TEXT NOT NULL, " 
  + COL_full_name_en + " TEXT NULL, " 
  + COL_full_name_ru + " TEXT NULL, " 
  + COL_name_en + " TEXT NULL, " 
  + COL_name_ru + " TEXT NULL" 
  + ")";

  /**
   * Database handle supplied by the caller and shared by every query and insert in this instance;
   * its lifetime is managed outside this class.
   */
  private SQLiteDatabase m_database;
  /**
   * Used only to reach the resources that hold the bulk insert rows.
   */
  private Context m_context;

  public CountriesInfo_DBTA_name(Context context, SQLiteDatabase database)
  {
    m_context = context;
    m_database = database;
  }

  /**
   * Empties the table but keeps its schema, so later inserts need no create step; it is static so
   * it can run with just a database handle.
   */
  public static void dropData (SQLiteDatabase database)
  {
    database.execSQL("delete from " + TABLE_NAME);
  }

  /**
   * Adds one row with an explicit id and returns the new row id from SQLiteDatabase.insert, which
   * is -1 when the row is rejected, for example on a duplicate _id or a null find_text.
   */
  public long insert(int _id, 
                     String find_text,
                     String full_name_en,
                     String full_name_ru,
                     String name_en,
                     String name_ru                   )
  {
    ContentValues vals = new ContentValues();
    vals.put(COL_id, _id);
    vals.put(COL_find_text, find_text);
    vals.put(COL_full_name_en, full_name_en);
    vals.put(COL_full_name_ru, full_name_ru);
    vals.put(COL_name_en, name_en);
    vals.put(COL_name_ru, name_ru);
    // The second argument is null because vals is never empty, so SQLite never needs a column to
    // force an all-null row.
    long ret = m_database.insert(TABLE_NAME, null, vals);
    vals.clear();
    return ret;
  }

  // The first array entry is the table name, the rest are value rows.
  // Import stops early once the activity state becomes 0.
  public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
  {
    String arr[] = null;
    Resources res = m_context.getResources();
    arr = res.getStringArray(R.array.country_name_insert);


    int i = 0; 
    // The STATE check runs before every row, so an import stopped midway leaves the rows already
    // inserted in place.
    for (i = 1; (i < arr.length 
        && m_activity.STATE != 0 );
        ++i)
    {
      // Each entry is pasted verbatim between the parentheses of its own insert statement, so an
      // array of four entries yields three inserts.
      m_database.execSQL("insert into " + arr[0] + " values(" + arr[i] + ");");
    }
    // Returns true whether every row went in or the loop stopped on STATE; callers cannot tell the
    // two apart from this value.
    return true;
  }

  /**
   * Lists all countries in English ordered by _id; the column order of id, full name and short
   * name must match the getInt(0), getString(1) and getString(2) reads below.
   */
  public CountriesInfo_cell_name[] select_en()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_en,
        COL_name_en,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_id);

    // The array is sized to the row count, so an empty table yields an empty array and the loop
    // body never runs.
    CountriesInfo_cell_name[] ret =
        new CountriesInfo_cell_name[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  /**
   * Russian twin of select_en with the same ordering and cell layout, reading the _ru columns
   * instead.
   */
  public CountriesInfo_cell_name[] select_ru()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_ru,
        COL_name_ru,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_id);

    CountriesInfo_cell_name[] ret =
        new CountriesInfo_cell_name[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  /**
   * Chooses the language by exact string match: "ru" gives Russian, while "en" and any other
   * value, such as "de" or "EN", fall back to English; a null locale throws NullPointerException.
   */
  public CountriesInfo_cell_name[] select(String locale)
  {
    if (locale.equals("en"))
      return select_en();
    else if (locale.equals("ru"))
      return select_ru();
    else
      return select_en();
  }

  /**
   * Orders by the short English name; SQLite sorts null values before any text in ascending order,
   * so rows without a name_en come first.
   */
  public CountriesInfo_cell_name[] select_alfabet_asc_en()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_en,
        COL_name_en,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_name_en);

    CountriesInfo_cell_name[] ret =
        new CountriesInfo_cell_name[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  /**
   * Same as the English ascending list but sorted by the short Russian name and filled from the
   * _ru columns.
   */
  public CountriesInfo_cell_name[] select_alfabet_asc_ru()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_ru,
        COL_name_ru,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_name_ru);

    CountriesInfo_cell_name[] ret =
        new CountriesInfo_cell_name[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  public CountriesInfo_cell_name[] select_alfabet_asc(String locale)
  {
    if (locale.equals("en"))
      return select_alfabet_asc_en();
    else if (locale.equals("ru"))
      return select_alfabet_asc_ru();
    else
      return select_alfabet_asc_en();
  }

  /**
   * Descending order by short English name; here rows with a null name end up last.
   */
  public CountriesInfo_cell_name[] select_alfabet_desc_en()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_en,
        COL_name_en,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_name_en + " desc");

    CountriesInfo_cell_name[] ret =
        new CountriesInfo_cell_name[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  public CountriesInfo_cell_name[] select_alfabet_desc_ru()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_ru,
        COL_name_ru,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_name_ru + " desc");

    CountriesInfo_cell_name[] ret =
        new CountriesInfo_cell_name[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  public CountriesInfo_cell_name[] select_alfabet_desc(String locale)
  {
    if (locale.equals("en"))
      return select_alfabet_desc_en();
    else if (locale.equals("ru"))
      return select_alfabet_desc_ru();
    else
      return select_alfabet_desc_en();
  }

  /**
   * Fetches one country by id. The filter is built as text, so id 5 becomes _id='5', which still
   * matches because the INTEGER column converts the quoted value to a number before comparing.
   */
  public CountriesInfo_cell_name selectFromId_en(int _id)
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_en,
        COL_name_en,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, COL_id +"='" + _id + "'", null, null, null, " " + COL_id);

    CountriesInfo_cell_name ret = new CountriesInfo_cell_name();
    c.moveToFirst();

    // Reads only the first matching row; since _id is the primary key, there is at most one.
    ret = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
    c.close();
    return ret;
  }

  public CountriesInfo_cell_name selectFromId_ru(int _id)
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_ru,
        COL_name_ru,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, COL_id +"='" + _id + "'", null, null, null, " " + COL_id);

    CountriesInfo_cell_name ret = new CountriesInfo_cell_name();
    c.moveToFirst();

    ret = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
    c.close();
    return ret;
  }

  public CountriesInfo_cell_name selectFromId(String locale, int _id)
  {
    if (locale.equals("en"))
      return selectFromId_en(_id);
    else if (locale.equals("ru"))
      return selectFromId_ru(_id);
    else
      return selectFromId_en(_id);
  }

  /**
   * Searches find_text, not the English name columns, for the given text anywhere inside it, so
   * "ran" is bound as "%ran%". Because the argument is bound, quotes in name need no escaping, but
   * % and _ in it still act as wildcards.
   */
  public CountriesInfo_cell_name[] selectLikeName_en(String name)
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_en,
        COL_name_en,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, COL_find_text + " like ? ", new String[] { "%" + name + "%" }, null, null, " " + COL_id);

    CountriesInfo_cell_name[] ret =
        new CountriesInfo_cell_name[c.getCount()];

    c.moveToFirst();
    
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  /**
   * Matches the same find_text column as the English search, so both languages return the same
   * rows and differ only in which name columns fill the cells.
   */
  public CountriesInfo_cell_name[] selectLikeName_ru(String name)
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_full_name_ru,
        COL_name_ru,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, COL_find_text + " like ? ", new String[] { "%" + name + "%" }, null, null, " " + COL_id);

    CountriesInfo_cell_name[] ret =
        new CountriesInfo_cell_name[c.getCount()];

    c.moveToFirst();
    
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_name(c.getInt(0), c.getString(1), c.getString(2));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  public CountriesInfo_cell_name[] selectLikeName(String locale, String name)
  {
    if (locale.equals("en"))
      return selectLikeName_en(name);
    else if (locale.equals("ru"))
      return selectLikeName_ru(name);
    else
      return selectLikeName_en(name);
  }

  /**
   * Counts rows with a count(*) query that always yields one row; the int read is widened to long.
   */
  public long getCount() {
    long count = 0;
    Cursor cursor =
        m_database.query(
                TABLE_NAME,
                new String[] { "count(*)" },
                null, null, null, null,
                null, null
        );

    if (cursor.moveToFirst())
    {
      count = cursor.getInt(0);
      cursor.close();
    }

    return (count);
  }
  
  /**
   * Static copy of getCount for callers that have a database handle but no instance, such as
   * isFull.
   */
  public static long Count(SQLiteDatabase m_database)
  {
    long count = 0;
    Cursor cursor =
        m_database.query(
                TABLE_NAME,
                new String[] { "count(*)" },
                null, null, null, null,
                null, null
        );

    if (cursor.moveToFirst())
    {
      count = cursor.getInt(0);
      cursor.close();
    }

    return (count);
  }
  
  /**
   * Reports true only when the row count equals the first entry of the country_name_count integer
   * array; any other count, higher or lower, gives false.
   */
  public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase db)
  {
    int arr[];
    arr = m_activity.getResources().getIntArray(R.array.country_name_count);
    if (Count(db) == arr[0])
      return true;
    else
      return false;
  }  

}
