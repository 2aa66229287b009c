/*
 * Robolectric tests of the main activity's first start, driven through the ActivityController from
 * AppRun.startMain. The first test checks three things after the first start: each of the sixteen
 * table classes reports its table full, the import dialog is hidden, and each menu label reads as
 * expected. It then builds a second instance over the same database and expects no import thread
 * and no dialog. The second test keeps the import thread blocked behind a transaction opened on
 * the test thread. While it is blocked, the test runs the activity through a pause-to-resume cycle
 * and checks that the same thread object is still referenced.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_board;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_capital;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_currency;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_description;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_include_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_language;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_main;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_map;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_name;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_ocean;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_organization;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_pre_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_region;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_sea;

@RunWith(RobolectricTestRunner.class)
public class CountriesInfo_ActivityTest {

    @Test
    public void firstStartFillsEveryTableAndShowsTheMenu() throws Exception {
        ActivityController<CountriesInfo_Activity> controller = AppRun.startMain();
        CountriesInfo_Activity main = controller.get();
        // The activity's own helper is used so the checks read the database the import wrote to.
        SQLiteDatabase db = main.dbOpenHelper.getWritableDatabase();

        // Each isFull call takes the context and the database; one assertion per table means a
        // failure names the table that stayed empty.
        assertTrue(CountriesInfo_DBTA_app_language.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_board.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_capital.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_currency.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_description.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_include_organization.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_include_region.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_language.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_main.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_map.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_name.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_ocean.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_organization.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_pre_region.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_region.isFull(main, db));
        assertTrue(CountriesInfo_DBTA_sea.isFull(main, db));
        // The dialog getter must return an object here, because a dismissed dialog still answers
        // isShowing; the second start below leaves it null instead.
        assertFalse("the import dialog is dismissed", main.getProgressdialog_import().isShowing());

        // Each label is read by view id, which ties ids such as main_0_tv_name_12 to the section
        // text shown on that tile.
        assertEquals("Countries Info Free", AppRun.text(main, R.id.main_0_app_name));
        assertEquals("Find", AppRun.text(main, R.id.main_0_tv_name_11));
        assertEquals("Countries", AppRun.text(main, R.id.main_0_tv_name_12));
        assertEquals("Region's", AppRun.text(main, R.id.main_0_tv_name_13));
        assertEquals("Ocean", AppRun.text(main, R.id.main_0_tv_name_21));
        assertEquals("Sea", AppRun.text(main, R.id.main_0_tv_name_22));
        assertEquals("Language", AppRun.text(main, R.id.main_0_tv_name_23));
        assertEquals("Currency", AppRun.text(main, R.id.main_0_tv_name_31));
        assertEquals("Organization's", AppRun.text(main, R.id.main_0_tv_name_32));
        assertEquals("Board", AppRun.text(main, R.id.main_0_tv_name_33));

        // A fresh activity built within the same test finds the tables filled by the first start.
        CountriesInfo_Activity again =
                Robolectric.buildActivity(CountriesInfo_Activity.class, AppRun.launcherIntent()).setup().get();
        // Both fields stay null, so the fill check runs before any thread or dialog is created.
        assertNull("a second start imports nothing", again.m_ImportDataThread);
        assertNull(again.getProgressdialog_import());
    }

    /** Leaving and coming back while the first-start import runs does not start a second import. */
    @Test
    public void comingBackDuringTheImportStartsNoSecondOne() throws Exception {
        // Only create() is called here, so the import has not started yet when the transaction
        // below is opened.
        ActivityController<CountriesInfo_Activity> controller =
                Robolectric.buildActivity(CountriesInfo_Activity.class, AppRun.launcherIntent()).create();
        SQLiteDatabase db = controller.get().dbOpenHelper.getWritableDatabase();
        db.beginTransaction(); // holds the import's first write
        // start and resume launch the import thread, whose first write waits on the open
        // transaction, so the thread is still alive during the lifecycle cycle below.
        controller.start().resume();
        Thread first = controller.get().m_ImportDataThread;
        // assertSame compares references, so a new thread started by restart or the second resume
        // would fail the check even if it did the same work.
        controller.pause().stop().restart().resume();
        assertSame(first, controller.get().m_ImportDataThread);
        // Ending the transaction without marking it successful rolls back the test's empty
        // transaction and lets the blocked import continue.
        db.endTransaction();
        // join waits until the import thread ends, so the table check below sees its finished
        // writes.
        first.join();
        AppRun.idle();
        assertTrue(CountriesInfo_DBTA_sea.isFull(controller.get(), db));
    }
}
