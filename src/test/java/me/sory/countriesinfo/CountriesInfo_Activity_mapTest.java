/*
 * Tests of the map screen opened from a country page or by an explicit Intent. Private fields of
 * the drawing view (cut, scale, real_l, real_t) are read by reflection to turn a country's box
 * from the map table into a screen point. These fields hold the values of the last draw, so each
 * test draws before it computes any point. Drawn bitmaps then show which country is selected,
 * zooming changes the count of selected pixels, and taps pick countries. The info button opens the
 * chosen country's page.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import me.sory.countriesinfo.cell.CountriesInfo_cell_map;
import me.sory.countriesinfo.db.CountriesInfo_DBTA_map;
import me.sory.countriesinfo.map.Point;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountriesInfo_Activity_mapTest {

    private static View view(CountriesInfo_Activity_map map) {
        // The drawing view is the first child of the map layout.
        return ((ViewGroup) map.findViewById(R.id.map_0_layout_map)).getChildAt(0);
    }

    /**
     * Reflection reads a field declared on the view's own class; inherited fields are not found by
     * getDeclaredField.
     */
    private static Object field(View map, String name) throws Exception {
        Field field = map.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(map);
    }

    /** The screen point of a bitmap point, through the crop, scale and offsets of the last draw. */
    private static int[] screen(View map, double x, double y) throws Exception {
        Point cut = (Point) field(map, "cut");
        float scale = (Float) field(map, "scale");
        // screen = (bitmap - cut) * scale + offset; for x = 500, cut.x = 300, scale = 1.5 and
        // real_l = 10 this gives 200 * 1.5 + 10 = 310, and the int cast truncates any fraction.
        return new int[] {(int) ((x - cut.x) * scale) + (Integer) field(map, "real_l"),
                (int) ((y - cut.y) * scale) + (Integer) field(map, "real_t")};
    }

    /** The screen point of the centre of the country's first map row, moved down by dy bitmap pixels. */
    private static int[] centre(CountriesInfo_Activity_map map, int country, int dy) throws Exception {
        // Only the first map row of the country is used, even when the country has more than one.
        CountriesInfo_cell_map row = new CountriesInfo_DBTA_map(map, map.dbOpenHelper.getWritableDatabase())
                .selectFromCountry(country)[0];
        // The midpoint of the row's box, for example (100 + 140) / 2 = 120; dy is added in bitmap
        // pixels before scaling.
        return screen(view(map), (row.get_x_s() + row.get_x_f()) / 2.0,
                (row.get_y_s() + row.get_y_f()) / 2.0 + dy);
    }

    private static void tap(View map, int[] at) {
        // DOWN at 0 ms and UP at 10 ms at the same point make a short tap with no movement.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0], at[1], 0));
        AppRun.idle();
    }

    @Test
    public void mapShowsTheCountryZoomsSelectsAnotherAndOpensItsPage() throws Exception {
        CountriesInfo_Activity main = AppRun.startMain().get();
        CountriesInfo_Activity_country_list list = AppRun.follow(main, main.findViewById(R.id.main_0_btn_12));
        CountriesInfo_Activity_country page = AppRun.follow(list, list.layout.getChildAt(2));
        CountriesInfo_Activity_map map =
                AppRun.follow(page, page.pages.get(2).findViewById(R.id.frame_country_0_img_map));
        assertEquals("France", AppRun.text(map, R.id.main_map_0_tv_count_center));
        View drawn = view(map);
        // Drawing first fills the fields that centre reads below.
        Bitmap screen = AppRun.draw(drawn);
        int[] france = centre(map, 1, 0);
        int[] germany = centre(map, 2, 0);
        // The map opened for France shows France selected at its centre and Germany not.
        assertTrue(AppRun.selected(screen, france));
        assertFalse(AppRun.selected(screen, germany));

        // Plus then minus must give back exactly the pixel count from before, so zoom out undoes
        // zoom in.
        int before = AppRun.selectedPixels(screen);
        map.findViewById(R.id.map_0_btn_scale_plus).performClick();
        int zoomed = AppRun.selectedPixels(AppRun.draw(drawn));
        map.findViewById(R.id.map_0_btn_scale_minus).performClick();
        assertTrue(zoomed > before);
        assertEquals(before, AppRun.selectedPixels(AppRun.draw(drawn)));

        // The point was computed before the zoom; the test relies on plus then minus restoring the
        // same view, as the equal pixel count above shows.
        tap(drawn, germany);
        assertEquals("Germany", AppRun.text(map, R.id.main_map_0_tv_count_center));
        screen = AppRun.draw(drawn);
        assertTrue(AppRun.selected(screen, germany));
        assertFalse(AppRun.selected(screen, france));

        Intent info = AppRun.click(map, map.findViewById(R.id.map_0_btn_info));
        // The info Intent carries a one-element id list holding only Germany's id 2.
        assertArrayEquals(new int[] {2}, info.getIntArrayExtra("protocol_list_id"));
        CountriesInfo_Activity_country germanyPage = AppRun.open(info);
        View frame = germanyPage.pages.get(0);
        assertTrue(AppRun.texts(frame).contains("Country: Germany"));
        // On a page opened from the map, a tap on the map image finishes the page.
        frame.findViewById(R.id.frame_country_0_img_map).performClick();
        assertTrue(germanyPage.isFinishing());
    }

    @Test
    public void aTapOnNoCountryKeepsTheSelection() throws Exception {
        // startMain fills the database before the map is opened directly.
        AppRun.startMain();
        CountriesInfo_Activity_map map = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                CountriesInfo_Activity_map.class).putExtra(CountriesInfo_Activity_map.PROTOCOL_ID, 2));
        View drawn = view(map);
        AppRun.draw(drawn);
        // Germany's centre is computed after the draw above, so it uses that draw's scale and
        // offsets.
        int[] germany = centre(map, 2, 0);
        tap(drawn, centre(map, 2, -20)); // above Germany's box, on the sea
        assertEquals("Germany", AppRun.text(map, R.id.main_map_0_tv_count_center));
        assertTrue(AppRun.selected(AppRun.draw(drawn), germany));
        // The info button still leads to Germany after the tap that selected nothing.
        CountriesInfo_Activity_country page = AppRun.follow(map, map.findViewById(R.id.map_0_btn_info));
        assertTrue(AppRun.texts(page.pages.get(0)).contains("Country: Germany"));
    }
}
