/*
 * Keeps app settings as name/value text rows in one SQLite table, meant to hold one row per
 * setting name. Each setting has a getter that looks its row up by name, mostly through
 * selectSortUniversal, and a setter that writes through insert_update. insert_update inserts the
 * row when the name is absent and otherwise rewrites its value. Integer settings are stored as
 * decimal text, so callers parse the value string of the returned cell. The font size, quiz
 * question count and quiz regions getters write a default row on first read and then read it back.
 * All instance methods use the database handed to the constructor.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.cell.CountriesInfo_cell_app_preferences;

public class CountriesInfo_DBTA_app_preferences
{
	public static final String TABLE_NAME = "country_app_preferences";
	public static final String COL_id = "_id";			//1
	public static final String COL_name = "name";		//2
	public static final String COL_value = "value";		//3

	/**
	 * "if not exists" makes a repeated run against an existing database do nothing. Because _id is
	 * an INTEGER primary key, SQLite assigns it when an insert leaves it out. Names carry no
	 * unique constraint, so one row per name holds only while writes go through insert_update.
	 */
	public static final String CREATE_TABLE =
			    "create table if not exists "+TABLE_NAME+" ( "
			    //NUMBER
				+COL_id+" INTEGER primary key , "
				//STRING
				+COL_name+" TEXT, "
				+COL_value+" TEXT"
			+")";
	
	/**
	 * Shared handle for every instance query; the static methods take their own database instead.
	 */
	public SQLiteDatabase m_database;
	
	public CountriesInfo_DBTA_app_preferences(SQLiteDatabase a_database)
	{
		m_database=a_database;
	}

	public static void dropData(SQLiteDatabase db)
	{
		// Removes every row but keeps the table, so the getters that write defaults store them
		// again on their next read.
		db.execSQL("delete from "+TABLE_NAME);
	}
	
	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails, for example when a row with
	 * this id already exists.
	 */
	public long insert(int id, String name, String value ) 
    {
    	ContentValues values = new ContentValues();
		long result = -1;
		values.put(COL_id, id);
		values.put(COL_name, name);
		values.put(COL_value, value);
		result = m_database.insert(TABLE_NAME, null, values);
		values.clear();
		return result;
    }

	/**
	 * Leaves _id out so SQLite picks the next row id; insert_update uses this form for names it
	 * has not stored yet.
	 */
	public long insert(String name, String value )
	{
		ContentValues values = new ContentValues();
		long result = -1;
		values.put(COL_name, name);
		values.put(COL_value, value);
		result = m_database.insert(TABLE_NAME, null, values);
		values.clear();
		return result;
	}

	public CountriesInfo_cell_app_preferences[] select()
	{
		String[] columns={COL_id,COL_name,COL_value};
		// Rows come back ordered by _id; the column indexes 0, 1 and 2 used below follow the order
		// of the columns array.
		Cursor cursor = m_database.query(TABLE_NAME,columns, null, null, null, null, " "+COL_id);

		CountriesInfo_cell_app_preferences[] cells = new CountriesInfo_cell_app_preferences[cursor.getCount()];
		// An empty table yields null rather than an empty array, so callers must check for null.
		if(cursor.moveToFirst())
		{
			for ( int i=0; i<cursor.getCount(); i++)
			{
				cells[i] = new CountriesInfo_cell_app_preferences( cursor.getInt(0), cursor.getString(1), cursor.getString(2));
				cursor.moveToNext();
			}
		}
		else
		{
			cells = null;
		}
		cursor.close();
		return cells;
	}

	public CountriesInfo_cell_app_preferences selectFromId(int id) 
	{
		String[] columns={COL_id,COL_name,COL_value};
		// Requires a row with this id to exist, because the cursor is read right after moveToFirst
		// without a check.
		Cursor cursor = m_database.query(TABLE_NAME,columns, COL_id+"='"+id+"'", null, null, null, " "+COL_id);

		cursor.moveToFirst();
		CountriesInfo_cell_app_preferences cell = new CountriesInfo_cell_app_preferences( cursor.getInt(0), cursor.getString(1), cursor.getString(2));
		cursor.close();
		
		return cell;
	}
	

	public CountriesInfo_cell_app_preferences selectFromDefaultFon()
	{
		// Returns null until insertDefaultFon has stored a value.
		return selectSortUniversal("default_fon");
	}
	
	public void insertDefaultFon(int int_default_fon)
	{
		// Prefixing with "" turns the int into decimal text, so 3 is stored as "3".
		insert_update("default_fon", ""+int_default_fon);
	}

	public CountriesInfo_cell_app_preferences selectSortCountry()
	{
		return selectSortUniversal("default_sort_country");
	}
	
	public void insertSortCountry(int int_default_sort_country)
	{
		insert_update("default_sort_country", ""+int_default_sort_country);
	}



	public CountriesInfo_cell_app_preferences selectSortRegion()
	{
		return selectSortUniversal("default_sort_region");
	}
	
	public void insertSortRegion(int int_default_sort_region)
	{
		insert_update("default_sort_region", ""+int_default_sort_region);
	}



	public CountriesInfo_cell_app_preferences selectSortOcean()
	{
		return selectSortUniversal("default_sort_ocean");
	}
	
	public void insertSortOcean(int int_default_sort_ocean)
	{
		insert_update("default_sort_ocean", ""+int_default_sort_ocean);
	}



	public CountriesInfo_cell_app_preferences selectSortSea()
	{
		return selectSortUniversal("default_sort_sea");
	}
	
	public void insertSortSea(int int_default_sort_sea)
	{
		insert_update("default_sort_sea", ""+int_default_sort_sea);
	}



	public CountriesInfo_cell_app_preferences selectSortLanguage()
	{
		return selectSortUniversal("default_sort_language");
	}
	
	public void insertSortLanguage(int int_default_sort_language)
	{
		insert_update("default_sort_language", ""+int_default_sort_language);
	}



	public CountriesInfo_cell_app_preferences selectSortCurrency()
	{
		return selectSortUniversal("default_sort_currency");
	}
	
	public void insertSortCurrency(int int_default_sort_currency)
	{
		insert_update("default_sort_currency", ""+int_default_sort_currency);
	}



	public CountriesInfo_cell_app_preferences selectSortOrganization()
	{
		return selectSortUniversal("default_sort_organization");
	}
	
	public void insertSortOrganization(int int_default_sort_organization)
	{
		insert_update("default_sort_organization", ""+int_default_sort_organization);
	}



	public CountriesInfo_cell_app_preferences selectSortBoard()
	{
		return selectSortUniversal("default_sort_board");
	}
	
	/**
	 * Shared lookup behind most getters: it finds a row by its setting name and returns it as a
	 * cell, or null when none matches. The name is placed inside quotes in the where clause, so
	 * the keys are the literal names used in this class.
	 */
	public CountriesInfo_cell_app_preferences selectSortUniversal(String name)
	{
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_name, COL_value}, 
				COL_name+"='"+name+"'",
				null, null, null, null);
		CountriesInfo_cell_app_preferences cell;
		if(cursor.moveToFirst())
		{
			cell =
				new CountriesInfo_cell_app_preferences(
						cursor.getInt(0),
						cursor.getString(1),
						cursor.getString(2)
						);
		}
		else cell = null;
		cursor.close();
		return cell;
	}
	
	public void insertSortBoard(int int_default_sort_board)
	{
		insert_update("default_sort_board", ""+int_default_sort_board);
	}
	
	
	
	public CountriesInfo_cell_app_preferences selectDefaultLanguageApp()
	{
		// Same lookup as selectSortUniversal("default_language_app"), but it tests the row count
		// instead of moveToFirst; it still returns null when unset.
		Cursor cursor=m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_name, COL_value}, 
				COL_name+"='default_language_app'",
				null, null, null, null);
		
		CountriesInfo_cell_app_preferences cell_general=null;
		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			cell_general =
				new CountriesInfo_cell_app_preferences(
						cursor.getInt(0),
						cursor.getString(1),
						cursor.getString(2)
						);
		}
		cursor.close();
		return cell_general;
	}
	
	public void insertDefaultLanguageApp(String language_app)
	{
		// The string is stored as given, with no int conversion.
		insert_update("default_language_app", language_app);
	}
	
	
	
	/**
	 * Font size of the text screens, a percentage of their base size. No screen sets it before the
	 * first one reads it, so 100 is stored and returned when no row exists.
	 */
	public CountriesInfo_cell_app_preferences selectFontSize()
	{
		CountriesInfo_cell_app_preferences cell = selectSortUniversal("font_size");
		// The second lookup reads back the row just written, so the first call returns a cell
		// whose value is "100".
		if(cell == null)
		{
			insertFontSize(100);
			cell = selectSortUniversal("font_size");
		}
		return cell;
	}
	
	public void insertFontSize(int int_font_size)
	{
		insert_update("font_size", ""+int_font_size);
	}
	
	
	
	/**
	 * Number of questions of a quiz round. No screen sets it, so 10 is stored and returned when no
	 * row exists.
	 */
	public CountriesInfo_cell_app_preferences selectQuizQuestionCount()
	{
		CountriesInfo_cell_app_preferences cell = selectSortUniversal("quiz_count_questions");
		if(cell == null)
		{
			// The default is written directly as the text "10" through insert_update.
			insert_update("quiz_count_questions", "10");
			cell = selectSortUniversal("quiz_count_questions");
		}
		return cell;
	}
	
	/**
	 * Regions the quiz takes its countries from, each id followed by a comma ("1,2,3,4,"). No
	 * screen sets it, so every region of country_region is stored and returned when no row exists.
	 */
	public CountriesInfo_cell_app_preferences selectQuizRegions()
	{
		CountriesInfo_cell_app_preferences cell = selectSortUniversal("quiz_regions");
		if(cell == null)
		{
			// The default lists region ids in id order, each followed by a comma: ids 1, 2 and 3
			// give "1,2,3,". An empty region table stores "".
			String regions = "";
			Cursor cursor = m_database.query(CountriesInfo_DBTA_region.TABLE_NAME,
					new String[]{CountriesInfo_DBTA_region.COL_id}, null, null, null, null, CountriesInfo_DBTA_region.COL_id);
			// A fresh cursor sits before the first row, so the first moveToNext lands on row one
			// and the loop visits every row.
			while(cursor.moveToNext())
				regions += cursor.getInt(0) + ",";
			cursor.close();
			insert_update("quiz_regions", regions);
			cell = selectSortUniversal("quiz_regions");
		}
		return cell;
	}
	
	
	
	public CountriesInfo_cell_app_preferences selectStarHelp()
	{
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_name, COL_value}, 
				COL_name+"='count_star_help'",
				null, null, null, null);
		CountriesInfo_cell_app_preferences cell;
		// Returns null when no star count is stored yet.
		if(cursor.getCount()>0) 
		{
			cursor.moveToFirst();
			cell =
				new CountriesInfo_cell_app_preferences(
						cursor.getInt(0),
						cursor.getString(1),
						cursor.getString(2)
						);
		}
		else cell = null;
		cursor.close();
		return cell;
	}
	
	public void insertStarHelp(int int_count_star_help)
	{
		insert_update("count_star_help", ""+int_count_star_help);
	}
	public void insertStarHelpMinus(int int_count_star_help)
	{
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_name, COL_value}, 
				COL_name+"='count_star_help'",
				null, null, null, null);
		
		// With no row yet, the argument becomes the starting count. Otherwise the argument is
		// ignored and the stored count drops by one.
		if(cursor.getCount()==0)
			insert("count_star_help",""+int_count_star_help);
		else
		{
			cursor.moveToFirst();
			// The stored value must parse as an int, or Integer.parseInt throws
			// NumberFormatException.
			int count_stars = Integer.parseInt(cursor.getString(2));
			// The count never goes below zero: a stored "3" becomes "2", and "0" stays "0".
			if(count_stars>0)
				count_stars=count_stars-1;
			m_database.execSQL("update "+TABLE_NAME+" set "+
					COL_value+"='"+count_stars+"'"+
					"where "+
					COL_name+"='count_star_help';"
					);
		}
		cursor.close();
	}



	public void insert_update(String name, String value)
	{
		// Central write path for every setter. It inserts the name with a new id when no row has
		// it, and otherwise updates the value of every row with that name.
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_name, COL_value}, 
				COL_name+"='"+name+"'",
				null, null, null, null);
		
		if(cursor.getCount()==0)
			insert(name,value);
		else
			m_database.execSQL("update "+TABLE_NAME+" set "+
					COL_value+"='"+value+"'"+
					"where "+
					COL_name+"='"+name+"';"
					);
		cursor.close();
	}



	public long getCount() {
		long result_count = 0;
		// count(*) always yields exactly one row, so the result is the number of stored settings.
		Cursor cursor = m_database.query(TABLE_NAME,
    		    new String[] {"count(*)"},
    		     null,
    		     null, null, null, null, null);
       if(cursor.moveToFirst())
       {
    	   result_count=cursor.getInt(0);
    	   cursor.close();
       }
       return result_count;
    }
	
	/**
	 * Static form of getCount for callers that hold only a database, not an instance.
	 */
	public static long Count(SQLiteDatabase db) {
		long result_count = 0;
		Cursor cursor = db.query(TABLE_NAME,
    		    new String[] {"count(*)"},
    		     null,
    		     null, null, null, null, null);
       if(cursor.moveToFirst())
       {
    	   result_count=cursor.getInt(0);
    	   cursor.close();
       }
       

       return result_count;
    }
}
