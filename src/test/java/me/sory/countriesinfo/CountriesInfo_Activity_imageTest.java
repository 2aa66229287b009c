/*
 * Tests that a country page's flag and coat images show their assets and open a full-image screen,
 * and that a tap on that image closes it. NATIVE graphics mode lets the shown bitmaps be compared
 * pixel by pixel with assets decoded from the same asset paths.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountriesInfo_Activity_imageTest {

    /**
     * Decodes the asset and compares size, config and pixels with the bitmap the view shows; the
     * drawable must be a BitmapDrawable or the cast fails.
     */
    private static boolean shows(ImageView view, String asset) throws Exception {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(
                BitmapFactory.decodeStream(view.getContext().getAssets().open(asset)));
    }

    @Test
    public void flagAndCoatOpenTheCountrysImageAndATapClosesIt() throws Exception {
        CountriesInfo_Activity main = AppRun.startMain().get();
        CountriesInfo_Activity_country_list list = AppRun.follow(main, main.findViewById(R.id.main_0_btn_12));
        // Child 3 is Germany's row, and pages.get(3) is Germany's frame, because the page holds
        // every listed country in list order.
        CountriesInfo_Activity_country page = AppRun.follow(list, list.layout.getChildAt(3));
        View germany = page.pages.get(3);
        ImageView flag = germany.findViewById(R.id.frame_country_0_img_flag);
        ImageView coat = germany.findViewById(R.id.frame_country_0_img_coat);
        // The page shows the small flag, while the image screen below shows the full one from
        // flag/.
        assertTrue(shows(flag, "flag_small/germany.png"));
        assertTrue(shows(coat, "coat/germany.png"));

        CountriesInfo_Activity_image image = AppRun.follow(page, flag);
        assertEquals("Flag: Germany", AppRun.text(image, R.id.main_image_0_tv_count_center));
        assertTrue(shows(image.img, "flag/germany.png"));
        // A tap on the image finishes the screen.
        image.img.performClick();
        assertTrue(image.isFinishing());

        image = AppRun.follow(page, coat);
        assertEquals("Emblem: Germany", AppRun.text(image, R.id.main_image_0_tv_count_center));
        // The coat uses the same coat/ asset on the page and on the image screen.
        assertTrue(shows(image.img, "coat/germany.png"));
    }
}
