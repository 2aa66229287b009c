/*
 * Stores and reads international organizations in one SQLite table with English and Russian
 * abbreviations, names and descriptions plus a search text column. An instance wraps a
 * caller-supplied database and context. Rows come from insert or in bulk from a string array
 * resource, exist probes whether the table can be queried, and isFull compares the row count with
 * a count kept in an integer array resource. Each read goes through a locale dispatcher that picks
 * the _en or _ru column set and copies every cursor row into a cell of id, abbreviation,
 * organization name and description.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_organization;
import me.sory.countriesinfo.other.CountriesInfo_Log;

public class CountriesInfo_DBTA_organization {

  public static final String TABLE_NAME = "country_organization";
  public static final String COL_id = "_id";
  public static final String COL_find_text = "find_text";
  public static final String COL_abreviature_en = "abreviature_en";
  public static final String COL_abreviature_ru = "abreviature_ru";
  public static final String COL_organization_en = "organization_en";
  public static final String COL_organization_ru = "organization_ru";
  public static final String COL_description_en = "description_en";
  public static final String COL_description_ru = "description_ru";
  /**
   * Schema text: _id is the INTEGER primary key; find_text and both abbreviations and both
   * organization names are required on every row; and only the descriptions may be null.
   */
  public static final String CREATE_TABLE = "create table " + TABLE_NAME
  + " ( " 
  + COL_id + " INTEGER primary key, " 
  + COL_find_text + " TEXT NOT NULL, " 
  + COL_abreviature_en + " TEXT NOT NULL, " 
  + COL_abreviature_ru + " TEXT NOT NULL, " 
  + COL_organization_en + " TEXT NOT NULL, " 
  + COL_organization_ru + " TEXT NOT NULL, " 
  + COL_description_en + " TEXT NULL, " 
  + COL_description_ru + " TEXT NULL " 
  + ")";

  /**
   * Caller-supplied handle shared by all queries and inserts; this class never opens or closes it.
   */
  private SQLiteDatabase m_database;
  /**
   * Used only to reach the bulk insert resource.
   */
  private Context m_context;

  public CountriesInfo_DBTA_organization(Context context, SQLiteDatabase database)
  {
    m_context = context;
    m_database = database;
  }

  /**
   * Checks whether the table exists by running a query on it; any exception, not only a missing
   * table, is reported as false.
   */
  public boolean exist()
  {
    try
    {
      // Null columns selects every column; the cursor is closed at once because only whether the
      // query throws matters.
      m_database.query(TABLE_NAME, null, null, null, null, null, null).close();
      return true;
    }
    catch(Exception e)
    {
      // Only a debug log records the failure; the exception itself is not passed on.
      CountriesInfo_Log.d("exist", TABLE_NAME + " doesn't exist :(((");
    }
    return false;
  }

  /**
   * Deletes every row but keeps the table; it is static so it works with only a database handle.
   */
  public static void dropData (SQLiteDatabase database)
  {
    database.execSQL("delete from " + TABLE_NAME);
  }

  /**
   * Adds one row with an explicit id and returns the new row id, or -1 from SQLiteDatabase.insert
   * when the row is rejected, for example a duplicate _id or a null in any NOT NULL column such as
   * abreviature_ru.
   */
  public long insert(int _id, 
                     String find_text,
                     String abreviature_en,
                     String abreviature_ru,
                     String organization_en,
                     String organization_ru,
                     String description_en,
                     String description_ru                   )
  {
    ContentValues vals = new ContentValues();
    vals.put(COL_id, _id);
    vals.put(COL_find_text, find_text);
    vals.put(COL_abreviature_en, abreviature_en);
    vals.put(COL_abreviature_ru, abreviature_ru);
    vals.put(COL_organization_en, organization_en);
    vals.put(COL_organization_ru, organization_ru);
    vals.put(COL_description_en, description_en);
    vals.put(COL_description_ru, description_ru);
    // The second argument is null because vals always holds values, so no column is needed to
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
    arr = res.getStringArray(R.array.country_organization_insert);


    int i = 0; 
    // STATE is checked before each row, so an early stop keeps whatever rows were already
    // inserted.
    for (i = 1; (i < arr.length 
        && m_activity.STATE != 0 );
        ++i)
    {
      // Each entry is placed verbatim inside the values parentheses of a separate statement; an
      // array of five entries gives four inserts.
      m_database.execSQL("insert into " + arr[0] + " values(" + arr[i] + ");");
    }
    // True is returned both after a full import and after a STATE stop, so the result does not
    // show whether every row went in.
    return true;
  }

  /**
   * Lists every organization by English abbreviation ascending. The selected order of id,
   * abbreviation, name and description is the order the cell constructor receives them, so adding
   * or reordering columns means changing the getInt and getString indexes.
   */
  public CountriesInfo_cell_organization[] select_abreviature_asc_en()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_abreviature_en,
        COL_organization_en,
        COL_description_en,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_abreviature_en + " asc");

    // Sized from the row count, so an empty table gives an empty array and the loop body never
    // runs.
    CountriesInfo_cell_organization[] ret =
        new CountriesInfo_cell_organization[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_organization(
               c.getInt(0),
               c.getString(1),
               c.getString(2),
               c.getString(3));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  /**
   * Russian twin of the ascending list, sorted by abreviature_ru; since abbreviations are NOT
   * NULL, no null ordering comes into play.
   */
  public CountriesInfo_cell_organization[] select_abreviature_asc_ru()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_abreviature_ru,
        COL_organization_ru,
        COL_description_ru,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_abreviature_ru + " asc");

    CountriesInfo_cell_organization[] ret =
        new CountriesInfo_cell_organization[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_organization(
              c.getInt(0),
              c.getString(1),
              c.getString(2),
              c.getString(3));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  /**
   * "ru" selects Russian; "en" and every other string fall back to English, and a null locale
   * throws NullPointerException.
   */
  public CountriesInfo_cell_organization[] select_abreviature_asc(String locale)
  {
    if (locale.equals("en"))
      return select_abreviature_asc_en();
    else if (locale.equals("ru"))
      return select_abreviature_asc_ru();
    else
      return select_abreviature_asc_en();
  }

  /**
   * Reverse of the ascending English list; rows with equal abbreviations come back in no order
   * fixed by this query.
   */
  public CountriesInfo_cell_organization[] select_abreviature_desc_en()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_abreviature_en,
        COL_organization_en,
        COL_description_en,
     };



    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_abreviature_en + " desc");

    CountriesInfo_cell_organization[] ret =
        new CountriesInfo_cell_organization[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_organization(
              c.getInt(0),
              c.getString(1),
              c.getString(2),
              c.getString(3));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  /**
   * Russian descending list with the same four-column cell layout.
   */
  public CountriesInfo_cell_organization[] select_abreviature_desc_ru()
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_abreviature_ru,
        COL_organization_ru,
        COL_description_ru,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, null, null, null, null, " " + COL_abreviature_ru + " desc");

    CountriesInfo_cell_organization[] ret =
        new CountriesInfo_cell_organization[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_organization(
              c.getInt(0),
              c.getString(1),
              c.getString(2),
              c.getString(3));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  public CountriesInfo_cell_organization[] select_abreviature_desc(String locale)
  {
    if (locale.equals("en"))
      return select_abreviature_desc_en();
    else if (locale.equals("ru"))
      return select_abreviature_desc_ru();
    else
      return select_abreviature_desc_en();
  }

  /**
   * Fetches one organization by id: id 12 becomes the filter _id='12', and the quoted text still
   * matches because the INTEGER column converts it to a number before comparing.
   */
  public CountriesInfo_cell_organization selectFromId_en(int _id)
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_abreviature_en,
        COL_organization_en,
        COL_description_en,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, COL_id +"='" + _id + "'", null, null, null, " " + COL_id);


    // Only the first row is read; the primary key allows at most one match.
    c.moveToFirst();

    CountriesInfo_cell_organization ret = new CountriesInfo_cell_organization(
              c.getInt(0),
              c.getString(1),
              c.getString(2),
              c.getString(3));
    c.close();
    return ret;
  }

  public CountriesInfo_cell_organization selectFromId_ru(int _id)
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_abreviature_ru,
        COL_organization_ru,
        COL_description_ru,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, COL_id +"='" + _id + "'", null, null, null, " " + COL_id);


    c.moveToFirst();

    CountriesInfo_cell_organization ret = new CountriesInfo_cell_organization(
              c.getInt(0),
              c.getString(1),
              c.getString(2),
              c.getString(3));
    c.close();
    return ret;
  }

  /**
   * Same fallback rule as the list dispatchers, with English for anything but "ru".
   */
  public CountriesInfo_cell_organization selectFromId(String locale, int _id)
  {
    if (locale.equals("en"))
      return selectFromId_en(_id);
    else if (locale.equals("ru"))
      return selectFromId_ru(_id);
    else
      return selectFromId_en(_id);
  }

  /**
   * Searches find_text, not the abbreviation or name columns, for name anywhere inside it, so "UN"
   * is bound as "%UN%". Binding keeps quotes in name harmless, but % and _ still work as
   * wildcards, and SQLite's LIKE ignores case only for ASCII letters.
   */
  public CountriesInfo_cell_organization[] selectLikeOrganization_en(String name)
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_abreviature_en,
        COL_organization_en,
        COL_description_en,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, COL_find_text + " like ? ", new String[] { "%" + name + "%" }, null, null, " " + COL_id);

    CountriesInfo_cell_organization[] ret =
        new CountriesInfo_cell_organization[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_organization(
              c.getInt(0),
              c.getString(1),
              c.getString(2),
              c.getString(3));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  /**
   * Uses the same find_text filter as the English search, so both return the same rows and differ
   * only in which language columns fill the cells.
   */
  public CountriesInfo_cell_organization[] selectLikeOrganization_ru(String name)
  {
    String[] columns = new String[] { 
        COL_id, 
        COL_abreviature_ru,
        COL_organization_ru,
        COL_description_ru,
     };

    Cursor c = m_database.query(TABLE_NAME, columns, COL_find_text + " like ? ", new String[] { "%" + name + "%" }, null, null, " " + COL_id);

    CountriesInfo_cell_organization[] ret =
        new CountriesInfo_cell_organization[c.getCount()];

    c.moveToFirst();
    int i = 0;
    for (i = 0; i < c.getCount(); ++i)
    {
      ret[i] = new CountriesInfo_cell_organization(
              c.getInt(0),
              c.getString(1),
              c.getString(2),
              c.getString(3));
      c.moveToNext();
    }

    c.close();
    return ret;
  }

  public CountriesInfo_cell_organization[] selectLikeOrganization(String locale, String name)
  {
    if (locale.equals("en"))
      return selectLikeOrganization_en(name);
    else if (locale.equals("ru"))
      return selectLikeOrganization_ru(name);
    else
      return selectLikeOrganization_en(name);
  }

  /**
   * A count(*) query always returns one row; its int value is widened to the long result.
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
   * Static form of getCount for use without an instance, as isFull does.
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
   * True only when the row count exactly equals the first entry of the country_organization_count
   * integer array; a partial or larger table gives false.
   */
  public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase db)
  {
    int arr[];
    arr = m_activity.getResources().getIntArray(R.array.country_organization_count);
    if (Count(db) == arr[0])
      return true;
    else
      return false;
  }  

}
