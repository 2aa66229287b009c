/*
 * The shared @Before method starts the main activity, so each test begins with the database
 * filled. Each list test uses open() to read a list's rows, sort it by one dialog item, and check
 * that a list opened again from the menu shows the new order. open() then taps one row to reach a
 * page. check() compares that page's texts and follows its first country row to the country
 * screen. Two further tests cover OK without a tap, which keeps the saved order, and Cancel, which
 * discards a tapped choice.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The region to form-of-government lists of the main menu, their sort dialogs and their pages. */
@RunWith(RobolectricTestRunner.class)
public class ListsSortsAndPagesTest {

    private CountriesInfo_Activity main;

    @Before
    public void start() throws Exception {
        main = AppRun.startMain().get();
    }

    @Test
    public void regions() throws Exception {
        // Sorted alphabetically, Asia is row 0 and Europe row 1, the page opened.
        CountriesInfo_Activity_region page = open(R.id.main_0_btn_13, "1|Europe (3 countries)|2|North America (1 countries)"
                + "|3|South America (1 countries)|4|Asia (1 countries)", 2, "Alphabet (normal)",
                "1|Asia (1 countries)|2|Europe (3 countries)|3|North America (1 countries)|4|South America (1 countries)", 1);
        View frame = page.pages.get(page.viewPager.getCurrentItem());
        TextView description = frame.findViewById(R.id.frame_region_0_tv_description);
        // The description starts at one line and a tap raises its limit.
        assertEquals(1, description.getMaxLines());
        description.performClick();
        assertTrue("a tap expands the description", description.getMaxLines() > 1);
        check(page, frame, "Region: Europe|Description: The western part of Eurasia, from the Atlantic Ocean to the Ural"
                + " Mountains; about 10 million km2.|Countries: |1|France .fr|2|Germany .de|3|Spain .es", "France");
    }

    @Test
    public void oceans() throws Exception {
        // Item 8 puts Pacific first; row 1 opens Atlantic.
        CountriesInfo_Activity_ocean page = open(R.id.main_0_btn_21, "1|Arctic (1 countries)|2|Atlantic (4 countries)"
                + "|3|Pacific (2 countries)", 8, "Maximum depth (descending)",
                "1|Pacific (2 countries)|2|Atlantic (4 countries)|3|Arctic (1 countries)", 1);
        check(page, page.pages.get(page.viewPager.getCurrentItem()), "Ocean: Atlantic|Area: 106.5 millions km2"
                + "\nVolume: 310.4 millions km3\nAverage depth, meters: 3646\nMaximum depth, meters: 8376|Description: The"
                + " second-largest ocean, between the Americas in the west and Europe and Africa in the east., |Washes the"
                + " coast of the following countries: |1|France .fr|2|Spain .es|3|Brazil .br|4|Canada .ca", "France");
    }

    @Test
    public void seas() throws Exception {
        // Item 5 sorts by depth ascending; row 1 opens North.
        CountriesInfo_Activity_sea page = open(R.id.main_0_btn_22, "1|Baltic (1 countries)|2|Japan (1 countries)"
                + "|3|Mediterranean (2 countries)|4|North (2 countries)", 5, "Maximum depth (ascending)",
                "1|Baltic (1 countries)|2|North (2 countries)|3|Japan (1 countries)|4|Mediterranean (2 countries)", 1);
        check(page, page.pages.get(page.viewPager.getCurrentItem()), "Sea: North|Area: 575000 km2\nMaximum depth,"
                + " meters: 725|Washes the coast of the following countries: |1|France .fr|2|Germany .de", "France");
    }

    @Test
    public void languages() throws Exception {
        // Item 3 reverses the alphabet, so row 4 opens French.
        CountriesInfo_Activity_language page = open(R.id.main_0_btn_23, "1|French (2 countries)|2|German (1 countries)"
                + "|3|Spanish (1 countries)|4|Japanese (1 countries)|5|Portuguese (1 countries)|6|English (1 countries)", 3,
                "Alphabet (conversely)", "1|Spanish (1 countries)|2|Portuguese (1 countries)|3|Japanese (1 countries)"
                + "|4|German (1 countries)|5|French (2 countries)|6|English (1 countries)", 4);
        check(page, page.pages.get(page.viewPager.getCurrentItem()), "Language: French|is an official language in the"
                + " following countries: |1|France .fr|2|Canada .ca", "France");
    }

    @Test
    public void currencies() throws Exception {
        // Sorted alphabetically, row 1 opens Euro.
        CountriesInfo_Activity_currency page = open(R.id.main_0_btn_31, "1|Euro (EUR) - 3 countries|2|Yen (JPY) - 1 countries"
                + "|3|Real (BRL) - 1 countries|4|Canadian dollar (CAD) - 1 countries", 2, "Alphabet (normal)",
                "1|Canadian dollar (CAD) - 1 countries|2|Euro (EUR) - 3 countries|3|Real (BRL) - 1 countries"
                + "|4|Yen (JPY) - 1 countries", 1);
        check(page, page.pages.get(page.viewPager.getCurrentItem()), "Currency: Euro|Is the official currency in the"
                + " following countries: |1|France .fr|2|Germany .de|3|Spain .es", "France");
    }

    @Test
    public void organizations() throws Exception {
        // Sorted alphabetically, row 2 opens NATO.
        CountriesInfo_Activity_organization page = open(R.id.main_0_btn_32, "1|UN (6 countries)|2|G7 (4 countries)"
                + "|3|NATO (4 countries)|4|EU (3 countries)", 2, "Alphabet (normal)",
                "1|EU (3 countries)|2|G7 (4 countries)|3|NATO (4 countries)|4|UN (6 countries)", 2);
        check(page, page.pages.get(page.viewPager.getCurrentItem()), "Organization: North Atlantic Treaty Organization"
                + "|Description: Military alliance founded in 1949; 32 member states., |Countries: |1|France .fr"
                + "|2|Germany .de|3|Spain .es|4|Canada .ca", "France");
    }

    @Test
    public void formsOfGovernment() throws Exception {
        // Row 0 is Constitutional monarchy, whose first country is Spain.
        CountriesInfo_Activity_board page = open(R.id.main_0_btn_33, "1|Republic (3 countries)"
                + "|2|Constitutional monarchy (3 countries)", 2, "Alphabet (normal)",
                "1|Constitutional monarchy (3 countries)|2|Republic (3 countries)", 0);
        check(page, page.pages.get(page.viewPager.getCurrentItem()), "Board: Constitutional monarchy|Countries: "
                + "|1|Spain .es|2|Japan .jp|3|Canada .ca", "Spain");
    }

    /**
     * Each list is sorted by item 2 and opened again: OK in its sort dialog without a tap keeps the
     * saved order (the first row shows it) instead of switching back to order 0.
     */
    @Test
    public void okWithoutTapKeepsTheSavedSort() throws Exception {
        // Only five lists are covered here; firstRows[i] is the first name expected for buttons[i]
        // after item 2.
        int[] buttons = {R.id.main_0_btn_21, R.id.main_0_btn_22, R.id.main_0_btn_23, R.id.main_0_btn_32,
                R.id.main_0_btn_33};
        String[] firstRows = {"Pacific (", "Mediterranean (", "English (", "EU (", "Constitutional monarchy ("};
        for (int i = 0; i < buttons.length; i++) {
            View button = main.findViewById(buttons[i]);
            Activity list = AppRun.follow(main, button);
            AppRun.choose(AppRun.dialog(list.findViewById(R.id.main_page_list_0_btn_sort)), 2);
            // The list opened again reads the saved item 2, and its dialog is then closed with OK
            // and no tap.
            list = AppRun.follow(main, button);
            AppRun.dialog(list.findViewById(R.id.main_page_list_0_btn_sort))
                    .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRun.idle();
            // Entry 0 is the row number "1" and entry 1 is the first row's name.
            String first = AppRun.texts(list.findViewById(R.id.main_page_list_0_layout_center_vertical)).get(1);
            assertTrue(first, first.startsWith(firstRows[i]));
        }
    }

    /**
     * In every list a row tapped and then cancelled is not applied later: the dialog shown again
     * checks the saved order, and OK keeps the rows as they were.
     */
    @Test
    public void cancelPutsTheSortBack() throws Exception {
        int[] buttons = {R.id.main_0_btn_12, R.id.main_0_btn_13, R.id.main_0_btn_21, R.id.main_0_btn_22,
                R.id.main_0_btn_23, R.id.main_0_btn_31, R.id.main_0_btn_32, R.id.main_0_btn_33};
        for (int button : buttons) {
            Activity list = AppRun.follow(main, main.findViewById(button));
            String before = rows(list);
            AlertDialog sort = AppRun.dialog(list.findViewById(R.id.main_page_list_0_btn_sort));
            // Item 1 is tapped and then cancelled, so it must not be saved.
            shadowOf(sort).clickOnItem(1);
            sort.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            AppRun.idle();
            sort = AppRun.dialog(list.findViewById(R.id.main_page_list_0_btn_sort));
            // On a fresh app the saved order is item 0, which the dialog shown again must check;
            // before is passed as the failure message.
            assertEquals(before, 0, sort.getListView().getCheckedItemPosition());
            sort.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRun.idle();
            assertEquals(before, rows(list));
        }
    }

    /**
     * Opens a list from the main menu and checks its rows, sorts it by the item with that label, checks
     * that the list opened again keeps that order, and opens the page of one of its rows.
     */
    private <T extends Activity> T open(int button, String rows, int item, String label, String sorted, int row)
            throws Exception {
        View menu = main.findViewById(button);
        Activity list = AppRun.follow(main, menu);
        assertEquals(rows, rows(list));
        AlertDialog sort = AppRun.dialog(list.findViewById(R.id.main_page_list_0_btn_sort));
        assertEquals(label, sort.getListView().getItemAtPosition(item));
        AppRun.choose(sort, item);
        // A list opened anew from the menu shows that the sort choice was saved, not just applied
        // to the old screen.
        list = AppRun.follow(main, menu);
        assertEquals(sorted, rows(list));
        ViewGroup layout = list.findViewById(R.id.main_page_list_0_layout_center_vertical);
        // Child 0 of the list layout holds the rows, and row is the zero-based row tapped.
        return AppRun.follow(list, ((ViewGroup) layout.getChildAt(0)).getChildAt(row));
    }

    /** The row texts of a list screen; the app writes the "c" of "countries" as a Cyrillic letter. */
    private static String rows(Activity list) {
        // Every U+0441 in the joined text is replaced, not only the one in "countries".
        return String.join("|", AppRun.texts(list.findViewById(R.id.main_page_list_0_layout_center_vertical)))
                .replace('\u0441', 'c');
    }

    /** Checks the texts of a page, then taps its first country and checks the country page it opens. */
    private static void check(Activity page, View frame, String texts, String country) throws Exception {
        assertEquals(texts, String.join("|", AppRun.texts(frame)));
        // The tap goes to the parent of the first country item found in the frame, which opens
        // that country's screen.
        Activity opened = AppRun.follow(page, (View) frame.findViewById(R.id.list_item_frame_country_0_l_item).getParent());
        // The country text is looked for inside the opened screen's main_page_0_fon view.
        assertTrue(AppRun.texts(opened.findViewById(R.id.main_page_0_fon)).contains("Country: " + country));
    }
}
