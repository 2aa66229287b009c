/*
 * Opens the app's single SQLite file, trying a folder on external storage first and falling back
 * to the app's internal databases folder when that open throws an SQLException. When the stored
 * version of whichever file opened differs from DB_VERSION, onUpgrade drops the content tables and
 * recreates them empty, leaving the data load to the importers. After success on external storage
 * every file in the internal folder is removed; after the fallback only files whose names contain
 * countriesinfopro are removed. Callers take the open handle from getWritableDatabase and call
 * close when done.
 */
package me.sory.countriesinfo.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

import me.sory.countriesinfo.other.CountriesInfo_Log;

public class CountriesInfo_DBOpenHelper {
	/**
	 * Both paths are static and rewritten by each constructor call from the package name, so they
	 * reflect the last helper created.
	 */
	public static String DB_PATH_PHONE;
	public static String DB_PATH_SD;
	public static final String DB_NAME = "countriesinfo";
	/**
	 * Raising this number makes the next construction drop and rebuild every content table,
	 * emptying them.
	 */
	private static int DB_VERSION = 9;

	private SQLiteDatabase database;
	public static final String DB_TABLE = "country";

	public CountriesInfo_DBOpenHelper(Context context) {
		DB_PATH_PHONE = String.format("/data/data/" + context.getPackageName()
				+ "/databases/");

		DB_PATH_SD = String.format(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/data/data/"
				+ context.getPackageName() + "/databases/");
		// delete old base from sdcard
		try {
			// This is a probe open: if the existing external file cannot be opened it is deleted
			// so the next step can create a fresh one, and a good handle is closed at once.
			database = SQLiteDatabase.openOrCreateDatabase(DB_PATH_SD + DB_NAME,
					null);
			database.close();
		} catch (SQLException sqlException) {
			File db = new File(DB_PATH_SD + DB_NAME);
			if (db.exists()) {
				db.delete();
			}
		}
		// create base from sdcard
		try {
			CountriesInfo_Log.d("","start try");
			// The result of mkdirs is not checked; if the folder cannot be made, the open below
			// throws and control moves to the internal-storage branch.
			File f = new File(DB_PATH_SD);
			if (!f.exists())
				f.mkdirs();
			database = SQLiteDatabase.openOrCreateDatabase(DB_PATH_SD + DB_NAME,
					null);
			CountriesInfo_Log.d("","open or create finish");
			onUpgrade(database, DB_VERSION);
			CountriesInfo_Log.d("","onUpgrade finish-"+database.getVersion()+"_"+DB_VERSION);
			// With the external copy in use, everything in the internal databases folder is
			// deleted, including any earlier internal copy of this file.
			deleteOldDataPhone();
			CountriesInfo_Log.d("","deleteOldData finish");
		} catch (SQLException e) {
			// Only the open can send control here, because onUpgrade catches its own SQLException
			// and the deletion step uses file calls.
			CountriesInfo_Log.d("","start catch");
			File f = new File(DB_PATH_PHONE);
			if (!f.exists())
				f.mkdirs();
			database = SQLiteDatabase.openOrCreateDatabase(DB_PATH_PHONE
					+ DB_NAME, null);
			CountriesInfo_Log.d("","open db phone finish");
			onUpgrade(database, DB_VERSION);
			CountriesInfo_Log.d("","onUpgrade phone finish-"+database.getVersion()+"_"+DB_VERSION);
			// In internal mode the own database file must survive, so only files matching
			// countriesinfopro are removed.
			deleteOldDataPhoneDatabasePro();
			CountriesInfo_Log.d("","deleteOldDatabasePro finish");
		}
	}

	public SQLiteDatabase getWritableDatabase() {
		return database;
	}

	/**
	 * app_language and app_preferences use "if not exists" because onUpgrade never drops them, so
	 * they survive a rebuild. The rest use plain create and would throw if still present;
	 * onUpgrade then catches the error and skips setVersion, so the next start tries again.
	 */
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(CountriesInfo_DBTA_app_language.CREATE_TABLE);
		database.execSQL("create table if not exists country_app_preferences ( _id INTEGER primary key , name TEXT, value TEXT)");
		database.execSQL("create table country_board ( _id INTEGER primary key, find_text TEXT NOT NULL, board_en TEXT NULL, board_ru TEXT NULL)");
		database.execSQL("create table country_capital ( _id INTEGER primary key, find_text TEXT NOT NULL, capital_en TEXT NULL, capital_ru TEXT NULL)");
		database.execSQL("create table country_currency ( _id INTEGER primary key, find_text TEXT NOT NULL, iso TEXT NULL, currency_en TEXT NULL, iso_int INTEGER NULL, currency_ru TEXT NULL, description_en TEXT NULL, description_ru TEXT NULL)");
		database.execSQL("create table country_description ( _id INTEGER primary key, description_en TEXT NULL, description_ru TEXT NULL, population_en TEXT NULL, population_ru TEXT NULL, language_en TEXT NULL, language_ru TEXT NULL, religion_en TEXT NULL, religion_ru TEXT NULL, geography_en TEXT NULL, geography_ru TEXT NULL, climate_en TEXT NULL, climate_ru TEXT NULL, political_status_en TEXT NULL, political_status_ru TEXT NULL, main_attraction_en TEXT NULL, main_attraction_ru TEXT NULL, entry_rule_en TEXT NULL, entry_rule_ru TEXT NULL, custom_regulation_en TEXT NULL, custom_regulation_ru TEXT NULL)");
		database.execSQL("create table country_include_organization ( _id INTEGER primary key, country_id INTEGER NOT NULL, organization_id INTEGER NOT NULL, year INTEGER NULL)");
		database.execSQL("create table country_include_region ( _id INTEGER primary key, country_id INTEGER NOT NULL, region_id INTEGER NOT NULL, pre_region INTEGER NULL)");
		database.execSQL("create table country_language ( _id INTEGER primary key, find_text TEXT NOT NULL, language_en TEXT NOT NULL, language_ru TEXT NOT NULL)");
		database.execSQL("create table country_main ( _id INTEGER primary key, global_name TEXT NOT NULL, area INTEGER NOT NULL, population INTEGER NOT NULL, population_date_update TEXT NULL, population_growth REAL NOT NULL, average_life_mas REAL NOT NULL, average_life_fem REAL NOT NULL, currency INTEGER NOT NULL, phone_code INTEGER NOT NULL, net_zone TEXT NOT NULL, time_zone TEXT NOT NULL, language TEXT NOT NULL, board INTEGER NOT NULL, borders TEXT NULL, sea TEXT NULL, ocean TEXT NULL )");
		database.execSQL("create table country_map ( _id INTEGER primary key, country_id INTEGER, x_s INTEGER, y_s INTEGER, x_f INTEGER, y_f INTEGER, map TEXT, sort_order INTEGER)");
		database.execSQL("create table country_name ( _id INTEGER primary key, find_text TEXT NOT NULL, full_name_en TEXT NULL, full_name_ru TEXT NULL, name_en TEXT NULL, name_ru TEXT NULL)");
		database.execSQL("create table country_ocean ( _id INTEGER primary key, find_text TEXT NOT NULL, ocean_en TEXT NOT NULL, ocean_ru TEXT NOT NULL, area  INTEGER NOT NULL, volume REAL NOT NULL, average_depth INTEGER NOT NULL, maximum_depth INTEGER NOT NULL, description_en TEXT NULL, description_ru TEXT NULL )");
		database.execSQL("create table country_organization ( _id INTEGER primary key, find_text TEXT NOT NULL, abreviature_en TEXT NOT NULL, abreviature_ru TEXT NOT NULL, organization_en TEXT NOT NULL, organization_ru TEXT NOT NULL, description_en TEXT NULL, description_ru TEXT NULL )");
		database.execSQL("create table country_pre_region ( _id INTEGER primary key, pre_region_en TEXT NOT NULL, pre_region_ru TEXT NOT NULL)");
		database.execSQL("create table country_region ( _id INTEGER primary key, find_text TEXT NOT NULL, region_en TEXT NOT NULL, region_ru TEXT NOT NULL, description_en TEXT NOT NULL, description_ru TEXT NOT NULL )");
		database.execSQL("create table country_sea ( _id INTEGER primary key, find_text TEXT NOT NULL, sea_en TEXT NOT NULL, sea_ru TEXT NOT NULL, area INTEGER NOT NULL, maximum_depth INTEGER NOT NULL, ocean_id INTEGER NOT NULL)");
	}

	/**
	 * Any version mismatch, up or down, triggers a full rebuild, and a brand-new file reports
	 * version 0, so it gets its tables on first open. The version is stored only after every
	 * statement succeeds.
	 */
	public void onUpgrade(SQLiteDatabase db, int newVersion) {
		try {
			if (newVersion == db.getVersion())
				return;
			db.execSQL("DROP TABLE IF EXISTS country_board");
			db.execSQL("DROP TABLE IF EXISTS country_capital");
			db.execSQL("DROP TABLE IF EXISTS country_currency");
			db.execSQL("DROP TABLE IF EXISTS country_description");
			db.execSQL("DROP TABLE IF EXISTS country_include_organization");
			db.execSQL("DROP TABLE IF EXISTS country_include_region");
			db.execSQL("DROP TABLE IF EXISTS country_language");
			db.execSQL("DROP TABLE IF EXISTS country_main");
			db.execSQL("DROP TABLE IF EXISTS country_map");
			db.execSQL("DROP TABLE IF EXISTS country_name");
			db.execSQL("DROP TABLE IF EXISTS country_ocean");
			db.execSQL("DROP TABLE IF EXISTS country_organization");
			db.execSQL("DROP TABLE IF EXISTS country_pre_region");
			db.execSQL("DROP TABLE IF EXISTS country_region");
			db.execSQL("DROP TABLE IF EXISTS country_sea");
			onCreate(db);
			db.setVersion(newVersion);
		} catch (SQLException sqlException) {
			CountriesInfo_Log.e(getClass().getName(),"catch onUpgrade");
		}
	}

	/**
	 * listFiles returns null when the folder is missing or unreadable, and then nothing is
	 * deleted.
	 */
	void deleteOldDataPhone() {
		File folder = new File(DB_PATH_PHONE);
		File[] list_file = folder.listFiles();

		if (list_file != null) {
			for (int i = 0; i < list_file.length; i++) {
				File file_delete = new File(DB_PATH_PHONE
						+ list_file[i].getName());
				file_delete.delete();
			}
		}

		list_file = null;
		folder = null;
	}
	
	void deleteOldDataPhoneDatabasePro() {
		File folder = new File(DB_PATH_PHONE);
		File[] list_file = folder.listFiles();

		if (list_file != null) {
			for (int i = 0; i < list_file.length; i++) {
				if(list_file[i].getName().contains("countriesinfopro"))
				{
					File file_delete = new File(DB_PATH_PHONE
							+ list_file[i].getName());
					file_delete.delete();
				}
			}
		}

		list_file = null;
		folder = null;
	}

	/**
	 * The name is joined into the SQL unquoted, so the caller must pass a plain table identifier.
	 */
	public void delete_table(SQLiteDatabase database,String table_name)
	{
		database.execSQL("DROP TABLE IF EXISTS " + table_name);
	}
	
	public void create_table(SQLiteDatabase database,String create_table)
	{
		database.execSQL(create_table);
	}
	
	/**
	 * Afterwards getWritableDatabase returns null, and a second close throws NullPointerException.
	 */
	public void close() {
		database.close();
		database = null;
	}
}
