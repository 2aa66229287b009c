/*
 * Tests of the country list opened from menu button 12: its count, its rows, the flag bitmap in
 * each row, and the ten-entry sort dialog. NATIVE graphics mode decodes real bitmaps, so each
 * row's flag can be compared pixel by pixel with its asset. A chosen sort is checked again on a
 * list opened anew from the menu, so the choice outlives the list activity.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountriesInfo_Activity_country_listTest {

    private static CountriesInfo_Activity_country_list open(CountriesInfo_Activity main) throws Exception {
        return AppRun.follow(main, main.findViewById(R.id.main_0_btn_12));
    }

    /**
     * Joins each row's texts with "|": the row number, then the name with its domain or its sort
     * value.
     */
    private static String rows(CountriesInfo_Activity_country_list list) {
        return String.join("|", AppRun.texts(list.m_list_layout));
    }

    /**
     * item is the zero-based position in the sort dialog's list.
     */
    private static void sort(CountriesInfo_Activity_country_list list, int item) {
        AppRun.choose(AppRun.dialog(list.findViewById(R.id.main_page_list_0_btn_sort)), item);
    }

    @Test
    public void listsTheCountriesWithFlagsAndKeepsTheChosenSort() throws Exception {
        CountriesInfo_Activity main = AppRun.startMain().get();
        CountriesInfo_Activity_country_list list = open(main);
        assertEquals("Countries List (6)", AppRun.text(list, R.id.main_page_list_0_tv_count_center));
        // The default order is alphabetical ascending, with the domain after each name.
        assertEquals("1|Brazil .br|2|Canada .ca|3|France .fr|4|Germany .de|5|Japan .jp|6|Spain .es", rows(list));
        String[] flags = {"brazil", "canada", "france", "germany", "japan", "spain"};
        for (int i = 0; i < 6; i++) {
            ImageView flag = list.layout.getChildAt(i).findViewById(R.id.list_item_frame_country_0_img_flag);
            // sameAs compares size, config and every pixel against the small flag asset named for
            // that row.
            assertTrue(flags[i], ((BitmapDrawable) flag.getDrawable()).getBitmap().sameAs(
                    BitmapFactory.decodeStream(list.getAssets().open("flag_small/" + flags[i] + ".png"))));
        }

        AlertDialog dialog = AppRun.dialog(list.findViewById(R.id.main_page_list_0_btn_sort));
        ListAdapter items = dialog.getListView().getAdapter();
        // The descending and ascending choices for density sit at positions 8 and 9, and area
        // descending at 2.
        assertEquals(10, items.getCount());
        assertEquals("Area (descending)", items.getItem(2));
        assertEquals("Population density (descending)", items.getItem(8));
        assertEquals("Population density (ascending)", items.getItem(9));
        AppRun.choose(dialog, 2);
        // Sorting by area switches the value after each name to whole km2.
        String byArea = "1|Canada 9984670 km2|2|Brazil 8515767 km2|3|France 643801 km2|4|Spain 505990 km2"
                + "|5|Japan 377975 km2|6|Germany 357592 km2";
        assertEquals(byArea, rows(list));
        // A list opened anew from the menu shows the same order, so the choice is stored outside
        // the list activity.
        assertEquals(byArea, rows(open(main)));
    }

    @Test
    public void sortsByNameAndByDensityBothWays() throws Exception {
        CountriesInfo_Activity_country_list list = open(AppRun.startMain().get());
        sort(list, 1);
        // Item 1 reverses the alphabetical order.
        assertEquals("1|Spain .es|2|Japan .jp|3|Germany .de|4|France .fr|5|Canada .ca|6|Brazil .br", rows(list));
        sort(list, 8);
        // Density is shown with two decimals; item 8 puts the densest first and item 9 the
        // sparsest.
        assertEquals("1|Japan 329.00 ppl./km2|2|Germany 236.78 ppl./km2|3|France 106.20 ppl./km2"
                + "|4|Spain 96.04 ppl./km2|5|Brazil 23.85 ppl./km2|6|Canada 4.02 ppl./km2", rows(list));
        sort(list, 9);
        assertEquals("1|Canada 4.02 ppl./km2|2|Brazil 23.85 ppl./km2|3|Spain 96.04 ppl./km2"
                + "|4|France 106.20 ppl./km2|5|Germany 236.78 ppl./km2|6|Japan 329.00 ppl./km2", rows(list));
    }
}
