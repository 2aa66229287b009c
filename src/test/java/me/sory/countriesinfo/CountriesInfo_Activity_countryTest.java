/*
 * Tests of the country page reached from the country list, which pages through every listed
 * country in a ViewPager. A tap on the third list row opens France among six countries. The tests
 * check the page counter, France's fact texts and the population text that expands on a tap, then
 * step the left and right buttons. A second test removes one capital row first and checks that the
 * capital line keeps its title with an empty value.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountriesInfo_Activity_countryTest {

    /**
     * pages is indexed by the ViewPager's current item, which gives the frame on screen now.
     */
    private static View shown(CountriesInfo_Activity_country page) {
        return page.pages.get(page.viewPager.getCurrentItem());
    }

    /**
     * Joins left button, centre and right button with "|"; on item index 2 of 6 the left shows 2
     * pages before and the right shows 6 - 2 - 1 = 3 after, giving " < 2|Total pages: 6|3 > ".
     */
    private static String top(CountriesInfo_Activity_country page) {
        return AppRun.text(page, R.id.main_page_0_btn_count_left) + "|"
                + AppRun.text(page, R.id.main_page_0_tv_count_center) + "|"
                + AppRun.text(page, R.id.main_page_0_btn_count_right);
    }

    @Test
    public void aTappedRowOpensItsCountryAmongAllListed() throws Exception {
        CountriesInfo_Activity main = AppRun.startMain().get();
        CountriesInfo_Activity_country_list list = AppRun.follow(main, main.findViewById(R.id.main_0_btn_12));
        // Child 2 is the third row, France in the default order Brazil, Canada, France.
        CountriesInfo_Activity_country page = AppRun.follow(list, list.layout.getChildAt(2));
        assertEquals(" < 2|Total pages: 6|3 > ", top(page));
        View france = shown(page);
        // The texts are joined with newlines so each fact becomes a substring check, including
        // facts that sit inside a longer line such as "Mediterranean, North seas".
        String all = String.join("\n", AppRun.texts(france));
        for (String fact : new String[] {"Country: France", "Full name: French Republic", "Region: Western Europe",
                "Board: Republic", "Capital: Paris", "Area: 643801.00 km2 (3 in the world)",
                "Population: 68 373 433 ppl. (2024, 4 in the world)", "Population growth: 0.30 %",
                "Average life expectancy: 82.85 years", "Population density: 106.20 ppl./km2",
                "Official language: French", "Currency: Euro (EUR/978);", "International phone code: 33",
                "Zone in Internet: .fr", "Time zone: UTC+1 (CET)", "UN (from 1945 ), EU (from 1958 ), NATO",
                "Access to the seas and oceans: Atlantic ocean", "Mediterranean, North seas",
                "Share land borders: Germany, Spain", "Geography: Plains", "Climate: Oceanic",
                "Religion: Mostly Christian", "Political condition: Semi-presidential", "Main Attractions: The Eiffel",
                "Description: France is"}) {
            assertTrue(fact, all.contains(fact));
        }
        // France's frame carries neither view, so findViewById returns null for both.
        assertNull(france.findViewById(R.id.frame_country_0_tv_entry_rule));
        assertNull(france.findViewById(R.id.frame_country_0_tv_custom_regulation));

        TextView population = france.findViewById(R.id.frame_country_0_tv_population);
        // The collapsed text is cut mid-word; a click swaps in the full text that ends with the
        // largest city.
        assertTrue(population.getText().toString().endsWith("the large"));
        population.performClick();
        assertTrue(population.getText().toString().endsWith("the largest city is Paris."));

        // One step right moves to item 3 (Germany): 3 pages before, 6 - 3 - 1 = 2 after.
        page.findViewById(R.id.main_page_0_btn_count_right).performClick();
        AppRun.idle();
        assertEquals(" < 3|Total pages: 6|2 > ", top(page));
        assertTrue(AppRun.texts(shown(page)).contains("Country: Germany"));
        // Two steps left from item 3 reach item 1 (Canada): 1 page before and 4 after.
        page.findViewById(R.id.main_page_0_btn_count_left).performClick();
        page.findViewById(R.id.main_page_0_btn_count_left).performClick();
        AppRun.idle();
        assertEquals(" < 1|Total pages: 6|4 > ", top(page));
        assertTrue(AppRun.texts(shown(page)).contains("Country: Canada"));
    }

    @Test
    public void aCountryWithNoCapitalRowShowsTheTitleAlone() throws Exception {
        CountriesInfo_Activity main = AppRun.startMain().get();
        // The capital row with _id 1 is removed before the list opens; the assertion below ties
        // that row to France.
        main.dbOpenHelper.getWritableDatabase().delete("country_capital", "_id=?", new String[] {"1"});
        CountriesInfo_Activity_country_list list = AppRun.follow(main, main.findViewById(R.id.main_0_btn_12));
        View france = shown(AppRun.follow(list, list.layout.getChildAt(2)));
        String facts = ((TextView) france.findViewById(R.id.frame_country_0_tv_full_name_region_board_capital_area))
                .getText().toString();
        // The "Capital: " title stays with no value and is followed directly by the newline and
        // the Area line.
        assertTrue(facts, facts.startsWith("Full name: French Republic") && facts.contains("Capital: \nArea"));
    }
}
