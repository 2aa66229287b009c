package me.sory.countriesinfo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.Arrays;

import me.sory.countriesinfo.CountriesInfo_Activity;
import me.sory.countriesinfo.R;
import me.sory.countriesinfo.cell.CountriesInfo_cell_board;
import me.sory.countriesinfo.cell.CountriesInfo_cell_main;

/**
 * Table helper for country_main, one row per country. currency, language, borders, sea and ocean
 * hold comma lists of ids such as "5,12,".
 */
public class CountriesInfo_DBTA_main
{
	private Context m_context;
	private SQLiteDatabase m_database;

	//Table
	public static final String TABLE_NAME = "country_main";

	//Fild
	public static final String COL_id						= "_id";
	public static final String COL_global_name				= "global_name";
	public static final String COL_area						= "area";
	public static final String COL_population				= "population";
	public static final String COL_population_date_update	= "population_date_update";
	public static final String COL_population_growth		= "population_growth";
	public static final String COL_average_life_mas			= "average_life_mas";
	public static final String COL_average_life_fem			= "average_life_fem";
	public static final String COL_currency					= "currency";
	public static final String COL_phone_code				= "phone_code";
	public static final String COL_net_zone					= "net_zone";
	public static final String COL_time_zone				= "time_zone";
	public static final String COL_language					= "language";
	public static final String COL_board					= "board";
	public static final String COL_borders					= "borders";
	public static final String COL_sea						= "sea";
	public static final String COL_ocean					= "ocean";

	/**
	 * currency is declared INTEGER but holds an id list; SQLite keeps such text as text.
	 */
	public static final String CREATE_TABLE =
			"create table " + TABLE_NAME + " ( "
			+ COL_id + " INTEGER primary key, "
			+ COL_global_name + " TEXT NOT NULL, "
			+ COL_area + " INTEGER NOT NULL, "
			+ COL_population + " INTEGER NOT NULL, "
			+ COL_population_date_update + " TEXT NULL, "
			+ COL_population_growth + " REAL NOT NULL, "
			+ COL_average_life_mas + " REAL NOT NULL, "
			+ COL_average_life_fem + " REAL NOT NULL, "
			+ COL_currency + " INTEGER NOT NULL, "
			+ COL_phone_code + " INTEGER NOT NULL, "
			+ COL_net_zone + " TEXT NOT NULL, "
			+ COL_time_zone + " TEXT NOT NULL, "
			+ COL_language + " TEXT NOT NULL, "
			+ COL_board + " INTEGER NOT NULL, "
			+ COL_borders + " TEXT NULL, "
			+ COL_sea + " TEXT NULL, "
			+ COL_ocean + " TEXT NULL )";

	// All 17 columns in the order of the cell constructor; the NULL-able text ones come back as ''.
	private static final String[] COLS = new String[]{
			COL_id,
			COL_global_name,
			COL_area,
			COL_population,
			"ifnull(" + COL_population_date_update + ",'')",
			COL_population_growth,
			COL_average_life_mas,
			COL_average_life_fem,
			COL_currency,
			COL_phone_code,
			COL_net_zone,
			COL_time_zone,
			COL_language,
			COL_board,
			"ifnull(" + COL_borders + ",'')",
			"ifnull(" + COL_sea + ",'')",
			"ifnull(" + COL_ocean + ",'')"};

	//Constructor
	public CountriesInfo_DBTA_main(Context context, SQLiteDatabase database)
	{
		m_context	= context;
		m_database	= database;
	}

	//Drop data
	public static void dropData(SQLiteDatabase db)
	{
		// Empties the table but keeps its schema.
		db.execSQL("delete from " + TABLE_NAME);
	}

	//import from resource
	public boolean importFromRes_v2(CountriesInfo_Activity m_activity)
	{
		// item 0 is the table name, the rest are value rows
		String[] array_insert = m_context.getResources().getStringArray(R.array.country_main_insert);
		for (int i = 1; i < array_insert.length; i++)
		{
			if (m_activity.STATE == 0) break;
			// Each row is pasted as it stands and must hold all 17 values in CREATE_TABLE order,
			// with the id lists quoted as text.
			m_database.execSQL("insert into " + array_insert[0] + " values(" + array_insert[i] + ");");
		}
		array_insert = null;
		return true;
	}

	// Reads every row of the cursor into cells and closes it.
	private CountriesInfo_cell_main[] toCells(Cursor cursor)
	{
		CountriesInfo_cell_main[] cells = new CountriesInfo_cell_main[cursor.getCount()];
		cursor.moveToFirst();
		for (int i = 0; i < cells.length; i++)
		{
			cells[i] = new CountriesInfo_cell_main(
					cursor.getInt(0),
					cursor.getString(1),
					cursor.getDouble(2),
					cursor.getInt(3),
					cursor.getString(4),
					cursor.getDouble(5),
					cursor.getDouble(6),
					cursor.getDouble(7),
					cursor.getString(8),
					cursor.getInt(9),
					cursor.getString(10),
					cursor.getString(11),
					cursor.getString(12),
					cursor.getInt(13),
					cursor.getString(14),
					cursor.getString(15),
					cursor.getString(16));
			// Only queries built with colsWithName carry the 18th column; cells from plain COLS
			// queries leave the name unset.
			if (cursor.getColumnCount() > 17) cells[i].set_name(cursor.getString(17));
			cursor.moveToNext();
		}
		cursor.close();
		return cells;
	}

	// COLS and, as an 18th column, the short name in the app's current language.
	private String[] colsWithName()
	{
		String language = new CountriesInfo_DBTA_app_language(m_context, m_database).selectFromDefaultLanguage().get_language_ext();
		String[] cols = Arrays.copyOf(COLS, COLS.length + 1);
		// A correlated subquery per row. Any language other than "ru" takes the English name, and
		// a country with no name row gets a NULL name.
		cols[COLS.length] = "(select " + (language.equals("ru") ? CountriesInfo_DBTA_name.COL_name_ru : CountriesInfo_DBTA_name.COL_name_en)
				+ " from " + CountriesInfo_DBTA_name.TABLE_NAME + " n where n." + CountriesInfo_DBTA_name.COL_id + "=" + TABLE_NAME + "." + COL_id + ")";
		return cols;
	}

	/**
	 * The id must exist; a missing row throws. The cell carries the name.
	 */
	public CountriesInfo_cell_main selectFromId(int _id)
	{
		return toCells(m_database.query(TABLE_NAME, colsWithName(),
				COL_id + "=?", new String[]{String.valueOf(_id)},
				null, null, null))[0];
	}

	/**
	 * count distinct random countries of the regions (a list of ids such as "1,2,3") that meet the
	 * condition, with their names; fewer when the regions have fewer.
	 */
	private CountriesInfo_cell_main[] selectRandom_Region(int count, String regions, String condition)
	{
		// The condition is appended raw and must start with " and". "limit ?" is the last
		// placeholder, so the count has to be the last bound argument. random() ordering yields
		// each row at most once, so the countries are distinct.
		return toCells(m_database.rawQuery("select " + TextUtils.join(",", colsWithName()) + " from " + TABLE_NAME
				+ " where " + COL_id + " in (" + CountriesInfo_DBTA_include_region.selectCountryIdInRegions(regions) + ")"
				+ condition + " order by random() limit ?",
				CountriesInfo_DBTA_include_region.regionArgs(regions, String.valueOf(count))));
	}

	public CountriesInfo_cell_main[] selectRandomMain_Region(int count, String regions)
	{
		return selectRandom_Region(count, regions, "");
	}

	// only countries with a currency
	public CountriesInfo_cell_main[] selectRandomMain_Region_Currency(int count, String regions)
	{
		// currency is NOT NULL, so an empty string is what marks a country with no currency.
		return selectRandom_Region(count, regions, " and " + COL_currency + "<>''");
	}

	// only countries with a language
	public CountriesInfo_cell_main[] selectRandomMain_Region_Language(int count, String regions)
	{
		return selectRandom_Region(count, regions, " and " + COL_language + "<>''");
	}

	/**
	 * The caller's text is the where clause as it stands; used only to count rows for a rank.
	 */
	public CountriesInfo_cell_main[] selectWhere(String where)
	{
		// where goes in unbound and unescaped; null selects every row.
		return toCells(m_database.query(TABLE_NAME, COLS, where, null, null, null, COL_id));
	}

	//select sort
	public CountriesInfo_cell_main[] select_area_desc()
	{
		// id breaks ties so equal areas keep a stable order.
		return toCells(m_database.query(TABLE_NAME, COLS, null, null, null, null, COL_area + " desc, " + COL_id));
	}

	public CountriesInfo_cell_main[] select_area_asc()
	{
		return toCells(m_database.query(TABLE_NAME, COLS, null, null, null, null, COL_area + " asc, " + COL_id));
	}

	public CountriesInfo_cell_main[] select_population_desc()
	{
		return toCells(m_database.query(TABLE_NAME, COLS, null, null, null, null, COL_population + " desc, " + COL_id));
	}

	public CountriesInfo_cell_main[] select_population_asc()
	{
		return toCells(m_database.query(TABLE_NAME, COLS, null, null, null, null, COL_population + " asc, " + COL_id));
	}

	/**
	 * Average life is (mas+fem)/2 on screen; the sum gives the same order.
	 */
	public CountriesInfo_cell_main[] select_average_life_desc()
	{
		return toCells(m_database.query(TABLE_NAME, COLS, null, null, null, null, "(" + COL_average_life_mas + "+" + COL_average_life_fem + ") desc, " + COL_id));
	}

	public CountriesInfo_cell_main[] select_average_life_asc()
	{
		return toCells(m_database.query(TABLE_NAME, COLS, null, null, null, null, "(" + COL_average_life_mas + "+" + COL_average_life_fem + ") asc, " + COL_id));
	}

	/**
	 * Density is population/area, computed in REAL; an area of 0 gives NULL, which sorts last here.
	 */
	public CountriesInfo_cell_main[] select_density_desc()
	{
		// The cast stops integer division. For example, population 7 over area 2 gives 3.5, not 3.
		return toCells(m_database.query(TABLE_NAME, COLS, null, null, null, null, "cast(" + COL_population + " as real)/" + COL_area + " desc, " + COL_id));
	}

	/**
	 * An area of 0 gives NULL, which sorts first here.
	 */
	public CountriesInfo_cell_main[] select_density_asc()
	{
		return toCells(m_database.query(TABLE_NAME, COLS, null, null, null, null, "cast(" + COL_population + " as real)/" + COL_area + " asc, " + COL_id));
	}

	//select by board
	public CountriesInfo_cell_main[] selectFromBoard(int board_id)
	{
		return toCells(m_database.query(TABLE_NAME, COLS,
				COL_board + "=?", new String[]{String.valueOf(board_id)},
				null, null, COL_id));
	}

	/**
	 * Boards used by some country, most countries first, each looked up in the given language.
	 */
	public CountriesInfo_cell_board[] selectBoardGroupFromMain_count_desc(String language)
	{
		// Boards no country uses are left out; each board is then fetched with its own query in
		// the given language.
		Cursor cursor = m_database.rawQuery("select board, count(*) as count from country_main group by board order by count desc, board", null);
		CountriesInfo_DBTA_board dbta_board = new CountriesInfo_DBTA_board(m_context, m_database);
		CountriesInfo_cell_board[] cells = new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for (int i = 0; i < cells.length; i++)
		{
			cells[i] = dbta_board.selectFromId(language, cursor.getInt(0));
			cursor.moveToNext();
		}
		cursor.close();
		return cells;
	}

	/**
	 * Fewest countries first.
	 */
	public CountriesInfo_cell_board[] selectBoardGroupFromMain_count_asc(String language)
	{
		Cursor cursor = m_database.rawQuery("select board, count(*) as count from country_main group by board order by count asc, board", null);
		CountriesInfo_DBTA_board dbta_board = new CountriesInfo_DBTA_board(m_context, m_database);
		CountriesInfo_cell_board[] cells = new CountriesInfo_cell_board[cursor.getCount()];
		cursor.moveToFirst();
		for (int i = 0; i < cells.length; i++)
		{
			cells[i] = dbta_board.selectFromId(language, cursor.getInt(0));
			cursor.moveToNext();
		}
		cursor.close();
		return cells;
	}

	//select by id lists
	// (','||col||',') like ('%,'||?||',%') finds the id in a comma list, with or without a
	// trailing comma.
	public CountriesInfo_cell_main[] selectFromCurrency(int currency_id)
	{
		// For example, currency "3,40" becomes ",3,40," and matches id 40 or 3, but not 4.
		return toCells(m_database.query(TABLE_NAME, COLS,
				"(','||" + COL_currency + "||',') like ('%,'||?||',%')", new String[]{String.valueOf(currency_id)},
				null, null, COL_id));
	}

	public int selectCountFromCurrencyId(int currency_id)
	{
		Cursor cursor = m_database.rawQuery(
				"select count(*) from " + TABLE_NAME + " where (','||" + COL_currency + "||',') like ('%,'||?||',%')",
				new String[]{String.valueOf(currency_id)});
		// count(*) always returns one row, so moveToFirst needs no check here.
		cursor.moveToFirst();
		int result = cursor.getInt(0);
		cursor.close();
		return result;
	}

	public CountriesInfo_cell_main[] selectFromLanguage(int language_id)
	{
		return toCells(m_database.query(TABLE_NAME, COLS,
				"(','||" + COL_language + "||',') like ('%,'||?||',%')", new String[]{String.valueOf(language_id)},
				null, null, COL_id));
	}

	public int selectCountFromLanguageId(int language_id)
	{
		Cursor cursor = m_database.rawQuery(
				"select count(*) from " + TABLE_NAME + " where (','||" + COL_language + "||',') like ('%,'||?||',%')",
				new String[]{String.valueOf(language_id)});
		cursor.moveToFirst();
		int result = cursor.getInt(0);
		cursor.close();
		return result;
	}

	public CountriesInfo_cell_main[] selectFromOcean(int ocean_id)
	{
		return toCells(m_database.query(TABLE_NAME, COLS,
				"(','||" + COL_ocean + "||',') like ('%,'||?||',%')", new String[]{String.valueOf(ocean_id)},
				null, null, COL_id));
	}

	public CountriesInfo_cell_main[] selectFromSea(int sea_id)
	{
		return toCells(m_database.query(TABLE_NAME, COLS,
				"(','||" + COL_sea + "||',') like ('%,'||?||',%')", new String[]{String.valueOf(sea_id)},
				null, null, COL_id));
	}

	public static long Count(SQLiteDatabase db)
	{
		long result_count = 0;
		Cursor cursor = db.query(TABLE_NAME, new String[]{"count(*)"}, null, null, null, null, null);
		if (cursor.moveToFirst()) result_count = cursor.getInt(0);
		cursor.close();
		return result_count;
	}

	//Compare Count inRes and InTable
	public static boolean isFull(CountriesInfo_Activity m_activity, SQLiteDatabase db)
	{
		int[] c_res = m_activity.getResources().getIntArray(R.array.country_main_count);
		// Item 0 of country_main_count is the expected row count, compared for exact equality.
		return Count(db) == c_res[0];
	}
}
