package me.sory.countriesinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: starts the launcher screen under Robolectric, lets the
 * first-start import finish and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CountriesInfoStart {

    @Test
    public void start() throws Exception {
        // startMain waits for the import thread, so nothing is printed until the import has
        // finished.
        CountriesInfo_Activity main = AppRun.startMain().get();
        System.out.println("== " + main.getTitle() + " ==");
        // Only the visible TextViews under main_0_fon are printed, in layout order.
        for (String text : AppRun.texts(main.findViewById(R.id.main_0_fon))) {
            System.out.println(text);
        }
    }
}
