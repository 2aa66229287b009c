/*
 * Tests of the search screen opened from menu button 11. The typed text and the ticked category
 * boxes decide which groups the result list shows. A tap on a country row opens the country pager
 * over every country hit, at the tapped one. An empty field shows a toast and opens nothing, and
 * the map button opens the map at the first matching country.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindScreenSearchTest {

    /** The search screen as main menu button 11 opens it, with the text typed in. */
    private static CountriesInfo_Activity_find find(String text) throws Exception {
        CountriesInfo_Activity main = AppRun.startMain().get();
        CountriesInfo_Activity_find find = AppRun.follow(main, main.findViewById(R.id.main_0_btn_11));
        find.m_autocomplete_tv.setText(text);
        return find;
    }

    /**
     * performClick toggles each box; the tests untick them, which relies on the boxes starting
     * ticked.
     */
    private static void untick(CountriesInfo_Activity_find find, int... ids) {
        for (int id : ids) {
            ((CheckBox) find.findViewById(id)).performClick();
        }
    }

    private static ViewGroup results(CountriesInfo_Activity_find_list list) {
        return (ViewGroup) list.findViewById(R.id.main_find_0_layout_center_vertical);
    }

    /** The texts of the result list, without the country counts of the rows. */
    private static String hits(CountriesInfo_Activity_find_list list) {
        // The regex drops " (N countries)" from the row texts; its first letter is matched by "."
        // so a Cyrillic "с" there is removed too.
        return AppRun.texts(results(list)).toString().replaceAll(" \\(\\d+ .ountries\\)", "");
    }

    @Test
    public void twoTickedCategoriesShowTheirHitsAndATapOpensThePage() throws Exception {
        // Only the country and language boxes stay ticked after the six boxes below are unticked.
        CountriesInfo_Activity_find find = find("an");
        untick(find, R.id.main_find_0_chkb_region, R.id.main_find_0_chkb_ocean, R.id.main_find_0_chkb_sea,
                R.id.main_find_0_chkb_currency, R.id.main_find_0_chkb_organization, R.id.main_find_0_chkb_board);
        CountriesInfo_Activity_find_list list = AppRun.follow(find, find.m_go);
        assertEquals("[Countries, 1, France .fr, 2, Germany .de, 3, Japan .jp, 4, Canada .ca,"
                + " Language, 1, German, 2, Spanish, 3, Japanese]", hits(list));
        // Result child 1 holds the country rows under the "Countries" header, and its child 1 is
        // Germany's row.
        ViewGroup countries = (ViewGroup) results(list).getChildAt(1);
        CountriesInfo_Activity_country page = AppRun.follow(list, countries.getChildAt(1));
        // The pager gets every country hit, in its list order, and opens at index 1, Germany.
        assertArrayEquals(new int[] {1, 2, 4, 6}, page.getIntent().getIntArrayExtra("protocol_list_id"));
        assertEquals(1, page.viewPager.getCurrentItem());
        assertTrue(AppRun.texts(page.viewPager).contains("Country: Germany"));
    }

    @Test
    public void russianTextInAnyCaseWithATrailingSpaceFindsItsHits() throws Exception {
        // Mixed-case Cyrillic with a trailing space still finds France and French.
        CountriesInfo_Activity_find find = find("фРАНц ");
        CountriesInfo_Activity_find_list list = AppRun.follow(find, find.m_go);
        assertEquals("[Countries, 1, France .fr, Language, 1, French]", hits(list));
    }

    @Test
    public void emptyFieldShowsTheToastAndOpensNothing() throws Exception {
        // A field holding only spaces counts as empty.
        CountriesInfo_Activity_find find = find("  ");
        find.m_go.performClick();
        AppRun.idle();
        assertEquals("Error! Empty search box!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    @Test
    public void mapButtonOpensTheMapAtTheFirstMatchingCountry() throws Exception {
        // "er" matches Germany, id 2, first among the countries.
        CountriesInfo_Activity_find find = find("er");
        Intent intent = AppRun.click(find, find.m_map);
        assertEquals(2, intent.getIntExtra(CountriesInfo_Activity_map.PROTOCOL_ID, 0));
        CountriesInfo_Activity_map map = AppRun.open(intent);
        assertEquals("Germany", map.title.getText().toString());
    }
}
