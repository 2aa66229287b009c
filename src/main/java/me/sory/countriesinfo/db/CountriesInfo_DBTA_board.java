/*
 * Stores board names in English and Russian under one id per row, plus a find_text column that is
 * used only for searching. The table is filled from a string resource: its first item names the
 * target table and each later item supplies the values of one insert. isFull compares the row
 * count with a count resource to tell whether that import finished. Reads come in en and ru
 * variants that return cells of id and name. A dispatcher taking a language string picks the
 * variant and falls back to English for any language other than "ru". Sorted reads order by the
 * name column, and search reads match find_text with LIKE whatever the language.
 */
package me.sory.countriesinfo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_board;
import me.sory.countriesinfo.other.CountriesInfo_Log;

public class CountriesInfo_DBTA_board 
{
	/**
	 * Used only to reach resources during import; queries go through m_database.
	 */
	private Context m_context;
	private SQLiteDatabase m_database;
	
	//Table
	public static final String TABLE_NAME="country_board";
	
	//Fild
	public static final String COL_id		="_id";
	public static final String COL_find_text="find_text";
	public static final String COL_board_en	="board_en";
	public static final String COL_board_ru	="board_ru";
	
	/**
	 * Unlike the preferences table this statement has no "if not exists", so running it against an
	 * existing table throws; exist() checks first. find_text must be filled for every row, while
	 * both name columns may be null.
	 */
	public static final String CREATE_TABLE=
			"create table "+TABLE_NAME+" ( "
					+COL_id+" INTEGER primary key, "
					+COL_find_text+" TEXT NOT NULL, "
					+COL_board_en+" TEXT NULL, "
					+COL_board_ru+" TEXT NULL)";
					
	
	//Constructor
	public CountriesInfo_DBTA_board(Context context, SQLiteDatabase database)
	{
		m_context	=context;
		m_database	=database;
	}
	
	//Method
	public boolean exist()
	{
		
		// Runs a full query and closes it at once. Any exception, such as a missing table, is
		// logged and reported as false.
		boolean result=false;
		try {
		    m_database.query(TABLE_NAME, null, null, null, null, null, null).close();
		    result=true;
		} catch (Exception e) {
			CountriesInfo_Log.d("exist",TABLE_NAME+" doesn't exist :(((");
			
		}
		return result;
	}
	
	//Drop data
	public static void dropData(SQLiteDatabase db)
	{
		// Empties the table but keeps its structure, so the import can run again.
		db.execSQL("delete from "+TABLE_NAME);
	}
	

	//insert into TABLE
	public long insert(int _id, String find_text, String board_en, String board_ru) 
	{
		// Returns the new row id, or -1 when the insert fails, for example when the id already
		// exists.
		ContentValues values = new ContentValues();
		long result = -1;
		values.put(COL_id, _id);
		values.put(COL_find_text,find_text);
		values.put(COL_board_en,board_en);
		values.put(COL_board_ru,board_ru);
		result = m_database.insert(TABLE_NAME, null, values);
		values.clear();
		return result;
	}
	
	//import from resource
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		// Always returns true, even when the loop stops early, so only isFull tells whether every
		// row arrived.
		boolean result_import=true;
		String[] array_insert = m_context.getResources().getStringArray(R.array.country_board_insert);
		// Starts at 1 because item 0 is the table name; an array of three items runs two inserts.
		for(int i=1; i<array_insert.length; i++)
        {
        	// Stops as soon as the activity's STATE field reads 0, leaving whatever rows were
        	// already inserted.
        	if(m_activity.STATE == 0) break;
        	m_database.execSQL("insert into "+array_insert[0]+" values("+array_insert[i]+");");
        }
        
        array_insert=null;
        
		return result_import;
	}
				
	//select
	public CountriesInfo_cell_board[] select_en()
	{
		// Every row in _id order; an empty table gives an empty array, because the loop bound is
		// the count of zero.
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_board_en}, 
				null, null, null, null, " "+COL_id);
		CountriesInfo_cell_board[] cells = new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for (int i=0;i<cursor.getCount();i++)
		{
			cells[i] = new CountriesInfo_cell_board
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
	 * Same as select_en but reads the Russian column, so ids match across languages.
	 */
	public CountriesInfo_cell_board[] select_ru()
	{
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_board_ru}, 
				null, null, null, null, " "+COL_id);
		CountriesInfo_cell_board[] cells = new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for (int i=0;i<cursor.getCount();i++)
		{
			cells[i] = new CountriesInfo_cell_board
			(
					cursor.getInt(0),
					cursor.getString(1)
			);
			cursor.moveToNext();
		}
		cursor.close();			
		return cells;
	}
	
	public CountriesInfo_cell_board[] select(String language)
	{
		CountriesInfo_cell_board[] cells=null;
		
		// language must not be null, because equals is called on it.
		if (language.equals("en")) cells=select_en();
		else if (language.equals("ru")) cells=select_ru();
		else cells=select_en();
		
		return cells;
	}
	
	//select sort asc
	public CountriesInfo_cell_board[] select_alphabet_asc_en()
	{
		// SQLite's default BINARY collation compares bytes, so uppercase names sort before
		// lowercase ones.
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_board_en}, 
				null, null, null, null, " "+COL_board_en+" asc");
		CountriesInfo_cell_board[] cells = new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for (int i=0;i<cursor.getCount();i++)
		{
			cells[i] = new CountriesInfo_cell_board
			(
					cursor.getInt(0),
					cursor.getString(1)
			);
			cursor.moveToNext();
		}
		cursor.close();			
		return cells;
	}

	public CountriesInfo_cell_board[] select_alphabet_asc_ru()
	{
		// Russian names ordered by their bytes, with the same collation rule as the English
		// variant.
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_board_ru}, 
				null, null, null, null, " "+COL_board_ru+" asc");
		CountriesInfo_cell_board[] cells = new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for (int i=0;i<cursor.getCount();i++)
		{
			cells[i] = new CountriesInfo_cell_board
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
	 * Same dispatch as select: "ru" gets Russian and every other value gets English.
	 */
	public CountriesInfo_cell_board[] select_alphabet_asc(String language)
	{
		CountriesInfo_cell_board[] cells=null;
		
		if (language.equals("en")) cells=select_alphabet_asc_en();
		else if (language.equals("ru")) cells=select_alphabet_asc_ru();
		else cells=select_alphabet_asc_en();
		
		return cells;
	}

	//select sort desc
	public CountriesInfo_cell_board[] select_alphabet_desc_en()
	{
		// Reverse of the ascending English order, under the same byte collation.
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_board_en}, 
				null, null, null, null, " "+COL_board_en+" desc");
		CountriesInfo_cell_board[] cells = new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for (int i=0;i<cursor.getCount();i++)
		{
			cells[i] = new CountriesInfo_cell_board
			(
					cursor.getInt(0),
					cursor.getString(1)
			);
			cursor.moveToNext();
		}
		cursor.close();			
		return cells;
	}

	public CountriesInfo_cell_board[] select_alphabet_desc_ru()
	{
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_board_ru}, 
				null, null, null, null, " "+COL_board_ru+" desc");
		CountriesInfo_cell_board[] cells = new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for (int i=0;i<cursor.getCount();i++)
		{
			cells[i] = new CountriesInfo_cell_board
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
	 * Same dispatch as select, for the descending order.
	 */
	public CountriesInfo_cell_board[] select_alphabet_desc(String language)
	{
		CountriesInfo_cell_board[] cells=null;
		
		if (language.equals("en")) cells=select_alphabet_desc_en();
		else if (language.equals("ru")) cells=select_alphabet_desc_ru();
		else cells=select_alphabet_desc_en();
		
		return cells;
	}

	public CountriesInfo_cell_board selectFromId_en(int _id)
	{
		// The id is compared as quoted text. SQLite applies the column's INTEGER affinity to '5'
		// before comparing, so it still matches the row with id 5.
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_board_en}, 
				COL_id+"='"+_id+"'",
				null, null, null, " "+COL_id);
		CountriesInfo_cell_board cell;
		// Returns null when no row has this id.
		if(cursor.moveToFirst())
		{
			cell =
				new CountriesInfo_cell_board(
						cursor.getInt(0),
						cursor.getString(1)
						);
		}
		else cell = null;
		cursor.close();
		return cell;
	}
	
	public CountriesInfo_cell_board selectFromId_ru(int _id)
	{
		Cursor cursor = m_database.query(TABLE_NAME,
				new String[]{COL_id, COL_board_ru}, 
				COL_id+"='"+_id+"'",
				null, null, null, " "+COL_id);
		CountriesInfo_cell_board cell;
		if(cursor.moveToFirst())
		{
			cell =
				new CountriesInfo_cell_board(
						cursor.getInt(0),
						cursor.getString(1)
						);
		}
		else cell = null;
		cursor.close();
		return cell;
	}

	/**
	 * Falls back to English for any language other than "ru"; language must not be null.
	 */
	public CountriesInfo_cell_board selectFromId(String language, int _id)
	{
		CountriesInfo_cell_board cell;
		
		if (language.equals("en")) cell=selectFromId_en(_id);
		else if (language.equals("ru")) cell=selectFromId_ru(_id);
		else cell=selectFromId_en(_id);
		
		return cell;
	}
	
	public CountriesInfo_cell_board[] selectLikeBoard_en(String text_like) 
	{
		// The pattern is bound as an argument and wrapped in %, so any row whose find_text
		// contains the text matches. An empty text matches every row, and % or _ inside text_like
		// act as wildcards.
		Cursor cursor=m_database.query(TABLE_NAME,
    			new String[]{
    				COL_id,
    				COL_board_en,
    				},
    			COL_find_text+" like ? ",
    			new String[]{"%"+text_like+"%"},
    			null,
    			null,
    			" "+COL_id);
		
		CountriesInfo_cell_board[] cells=new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for(int i=0;i<cursor.getCount();i++)
		{
			cells[i]=new CountriesInfo_cell_board
					(
						cursor.getInt(0),
						cursor.getString(1)
					);
			cursor.moveToNext();
		}
		cursor.close();
		return cells;
	}
	
	public CountriesInfo_cell_board[] selectLikeBoard_ru(String text_like) 
	{
		// Searches the same find_text column as the English variant and differs only in the name
		// returned.
		Cursor cursor=m_database.query(TABLE_NAME,
    			new String[]{
    				COL_id,
    				COL_board_ru,
    				},
    			COL_find_text+" like ? ",
    			new String[]{"%"+text_like+"%"},
    			null,
    			null,
    			" "+COL_id);
		
		CountriesInfo_cell_board[] cells=new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for(int i=0;i<cursor.getCount();i++)
		{
			cells[i]=new CountriesInfo_cell_board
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
	 * Dispatches the search the same way as select.
	 */
	public CountriesInfo_cell_board[] selectLikeBoard(String language,String text_like) 
	{
		CountriesInfo_cell_board[] cells=null;
		
		if (language.equals("en")) cells=selectLikeBoard_en(text_like);
		else if (language.equals("ru")) cells=selectLikeBoard_ru(text_like);
		else cells=selectLikeBoard_en(text_like);
		
		return cells;
	}
	
	//get Count Table
	public long getCount() 
	{
		long result_count = 0;
		// count(*) always returns a single row, so the result is the row count.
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
	 * Static form for callers that hold only a database; isFull uses it.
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
		int c_res[] = m_activity.getResources().getIntArray(R.array.country_board_count);
		//Count in Table
		long c_table = Count(db);
		
		// True only when the table holds exactly the number in the first item of the count
		// resource, fewer or more both give false.
		boolean result_compare = false;
		
		if(c_table == c_res[0]) result_compare = true;
		
		return result_compare;
	}
}
