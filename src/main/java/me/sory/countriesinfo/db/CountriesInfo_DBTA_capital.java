/*
 * Stores capital names in English and Russian under one id per row, with find_text kept as a NOT
 * NULL column. It fills and checks the table the same way as the board table: a string resource of
 * insert values, a count resource for isFull, and en and ru read variants with a dispatcher that
 * falls back to English. selectRandomCapital_Region also draws random capitals of countries in
 * chosen regions. For that it reads the language from the app language table and builds its id
 * filter with CountriesInfo_DBTA_include_region.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_capital;

public class CountriesInfo_DBTA_capital 
{
	/**
	 * Needed both for the import resources and to open the app language table in
	 * selectRandomCapital_Region.
	 */
	private Context m_context;
	private SQLiteDatabase m_database;
	
	//Table
	public static final String TABLE_NAME="country_capital";
	
	//Fild
	public static final String COL_id				="_id";
	public static final String COL_find_text		="find_text";
	public static final String COL_capital_en		="capital_en";
	public static final String COL_capital_ru		="capital_ru";
	
	public static final String CREATE_TABLE=
			"create table "+TABLE_NAME+" ( "
					+COL_id+" INTEGER primary key, "
					+COL_find_text+" TEXT NOT NULL, "
					+COL_capital_en+" TEXT NULL, "
					+COL_capital_ru+" TEXT NULL)";
					
	
	//Constructor
	public CountriesInfo_DBTA_capital(Context context, SQLiteDatabase database)
	{
		m_context	=context;
		m_database	=database;
	}
	
	//Method
	
	public static void dropData(SQLiteDatabase db)
	{
		// Deletes all rows and keeps the table.
		db.execSQL("delete from "+TABLE_NAME);
	}
	

	//insert into TABLE
	public long insert(int _id, String find_text, String capital_en, String capital_ru) 
	{
		// Returns the new row id, or -1 when the insert fails, as on a duplicate id.
		ContentValues values = new ContentValues();
		long result = -1;
		values.put(COL_id, _id);
		values.put(COL_find_text,find_text);
		values.put(COL_capital_en,capital_en);
		values.put(COL_capital_ru,capital_ru);
		result = m_database.insert(TABLE_NAME, null, values);
		values.clear();
		return result;
	}
	
	//import from resource
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		// Always true, even when the loop below stops early, so isFull is what tells a complete
		// import.
		boolean result=true;
		
		String[] array_insert = m_context.getResources().getStringArray(R.array.country_capital_insert);
		// Item 0 names the table, so the inserts start at item 1.
		for(int i=1; i<array_insert.length; i++)
        {
        	// Stops once the activity's STATE field reads 0, keeping the rows inserted so far.
        	if(m_activity.STATE == 0) break;
        	m_database.execSQL("insert into "+array_insert[0]+" values("+array_insert[i]+");");
        }
        
        array_insert=null;
        
		return result;
	}
				
	//select
	public CountriesInfo_cell_capital[] select_en()
	{

		// Every row in _id order; an empty table gives an empty array.
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_capital_en}, 
				null, null, null, null, " "+COL_id);
		CountriesInfo_cell_capital[] cells = new CountriesInfo_cell_capital[cursor.getCount()];
		cursor.moveToFirst();
		for (int i=0;i<cursor.getCount();i++)
		{
			cells[i] = new CountriesInfo_cell_capital
					(
							cursor.getInt(0),
							cursor.getString(1)
					);
			cursor.moveToNext();
		}
		cursor.close();			
		return cells;
		
	}
	
	public CountriesInfo_cell_capital[] select_ru()
	{

		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_capital_ru}, 
				null, null, null, null, " "+COL_id);
		CountriesInfo_cell_capital[] cells = new CountriesInfo_cell_capital[cursor.getCount()];
		cursor.moveToFirst();
		for (int i=0;i<cursor.getCount();i++)
		{
			cells[i] = new CountriesInfo_cell_capital
					(
							cursor.getInt(0),
							cursor.getString(1)
					);
			cursor.moveToNext();
		}
		cursor.close();			
		return cells;
		
	}
	
	/**
	 * language must not be null; any value other than "en" or "ru" falls back to English.
	 */
	public CountriesInfo_cell_capital[] select(String language)
	{
		CountriesInfo_cell_capital[] cells=null;
		
		if (language.equals("en")) cells=select_en();
		else if (language.equals("ru")) cells=select_ru();
		else cells=select_en();
		
		return cells;
	}
	
	//select from _id
	public CountriesInfo_cell_capital selectFromId_en(int _id)
	{
		// Returns null when no row has this id; the quoted id still matches because of the
		// column's INTEGER affinity.
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_capital_en}, 
				COL_id+"='"+_id+"'",
				null, null, null, " "+COL_id);
		CountriesInfo_cell_capital cell;
		if(cursor.moveToFirst()) 
		{
			cell =
					new CountriesInfo_cell_capital(
							cursor.getInt(0),
							cursor.getString(1)
							);
		}
		else cell = null;
		cursor.close();
		return cell;
	}
	
	public CountriesInfo_cell_capital selectFromId_ru(int _id)
	{
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_capital_ru}, 
				COL_id+"='"+_id+"'",
				null, null, null, " "+COL_id);
		CountriesInfo_cell_capital cell;
		if(cursor.moveToFirst()) 
		{
			cell =
					new CountriesInfo_cell_capital(
							cursor.getInt(0),
							cursor.getString(1)
							);
		}
		else cell = null;
		cursor.close();
		return cell;
	}
	
	/**
	 * Same dispatch as select, for a single id.
	 */
	public CountriesInfo_cell_capital selectFromId(String language, int _id)
	{
		CountriesInfo_cell_capital cell;
		
		if (language.equals("en")) cell=selectFromId_en(_id);
		else if (language.equals("ru")) cell=selectFromId_ru(_id);
		else cell=selectFromId_en(_id);
		
		return cell;
	}
	
	/**
	 * count distinct random capitals of the countries in the regions (a list of ids such as
	 * "1,2,3"), in the app's current language; get_id() is the country id.
	 */
	public CountriesInfo_cell_capital[] selectRandomCapital_Region(int count, String regions)
	{
		// The language comes from the stored default language, not from a parameter, and anything
		// other than "ru" selects the English column.
		String language = new CountriesInfo_DBTA_app_language(m_context, m_database).selectFromDefaultLanguage().get_language_ext();
		// "order by random() limit ?" returns at most count rows, each a distinct id because _id
		// is the primary key. The limit placeholder comes last in the statement, so its value must
		// come last in the array regionArgs builds, after the arguments for the region subquery.
		Cursor cursor = m_database.rawQuery("select " + COL_id + ", " + (language.equals("ru") ? COL_capital_ru : COL_capital_en)
				+ " from " + TABLE_NAME + " where " + COL_id + " in (" + CountriesInfo_DBTA_include_region.selectCountryIdInRegions(regions) + ")"
				+ " order by random() limit ?",
				CountriesInfo_DBTA_include_region.regionArgs(regions, String.valueOf(count)));
		// The array is sized from the rows actually returned, so asking for 10 from regions with
		// only 6 countries gives 6 cells.
		CountriesInfo_cell_capital[] cells = new CountriesInfo_cell_capital[cursor.getCount()];
		cursor.moveToFirst();
		for (int i = 0; i < cells.length; i++)
		{
			cells[i] = new CountriesInfo_cell_capital(cursor.getInt(0), cursor.getString(1));
			cursor.moveToNext();
		}
		cursor.close();
		return cells;
	}
	
		
	//get Count Table
	public long getCount() 
	{
		long result_count = 0;
		// count(*) yields one row, so the result is the number of capitals stored.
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
	 * Static form used by isFull, which has no instance.
	 */
	public static long Count(SQLiteDatabase db) 
	{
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

	
	//Compare Count inRes and InTable
	public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase db)
	{
		//Count in Res
		int c_res[] = m_activity.getResources().getIntArray(R.array.country_capital_count);
		//Count in Table
		long c_table = Count(db);
		
		boolean result_compare = false;
		
		// Exact equality with the first item of the count resource; a partial import gives false.
		if(c_table == c_res[0]) result_compare = true;
		
		return result_compare;
	}

}
