package me.sory.countriesinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        CountriesInfo_Activity main = AppRun.startMain().get();
        System.out.println("== " + main.getTitle() + " ==");
        print(main.findViewById(R.id.main_0_fon));
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
