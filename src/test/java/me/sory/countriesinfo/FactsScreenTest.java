/*
 * Tests of the interesting-facts screen, each opened by start() with an explicit Intent. The first
 * test checks the rows: each fact is numbered and followed by a one-pixel separator. It then
 * checks the share, settings, about, exit and general buttons. The second test runs on an xhdpi
 * screen and steps the text size with the A+ and A- buttons. It checks that the chosen size
 * carries over to a new start and that shrinking stops at a lower bound.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The interesting-facts screen, started by the host with an explicit Intent (after the main menu filled the database). */
@RunWith(RobolectricTestRunner.class)
public class FactsScreenTest {

    private static CountriesInfo_Activity_facts start() throws Exception {
        return AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CountriesInfo_Activity_facts.class));
    }

    /** Text size of the first fact row. */
    private static float size(CountriesInfo_Activity_facts facts) {
        // Child 0 is the first fact row; separators sit at the odd positions.
        return ((TextView) facts.m_list_layout.getChildAt(0)).getTextSize();
    }

    @Test
    public void showsNumberedFactsAndItsButtonsWork() throws Exception {
        AppRun.startMain();
        CountriesInfo_Activity_facts facts = start();
        String[] array = facts.getResources().getStringArray(R.array.facts);
        LinearLayout list = facts.m_list_layout;
        assertEquals("Интересные Факты", AppRun.text(facts, R.id.main_facts_0_tv_name));
        // Each fact adds a row and a separator, so n facts give 2n children.
        assertEquals(2 * array.length, list.getChildCount());
        for (int i = 0; i < array.length; i++) {
            // Fact i sits at child 2i with three spaces and its 1-based number, for example "   1.
            // " plus the first fact.
            assertEquals("   " + (i + 1) + ". " + array[i], ((TextView) list.getChildAt(2 * i)).getText().toString());
            assertEquals("separator", 1, list.getChildAt(2 * i + 1).getLayoutParams().height);
        }

        // The share button starts a chooser wrapping an ACTION_SEND Intent.
        Intent share = AppRun.click(facts, facts.findViewById(R.id.main_facts_0_btn_share));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Приложение CountriesInfo", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(AppRun.follow(facts, facts.findViewById(R.id.main_facts_0_btn_settings))
                instanceof CountriesInfo_Activity_preference);
        assertTrue(AppRun.follow(facts, facts.findViewById(R.id.main_facts_0_btn_about))
                instanceof CountriesInfo_Activity_about);
        facts.findViewById(R.id.main_facts_0_btn_exit).performClick();
        assertTrue(facts.isFinishing());
        CountriesInfo_Activity_facts again = start();
        // A fresh instance is needed because the first one is already finishing.
        again.findViewById(R.id.main_facts_0_btn_general).performClick();
        assertTrue(again.isFinishing());
    }

    /** On a dense screen too the rows take the percentage of the control's size, in pixels. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void fontSizeStepsAndIsKeptForTheNextStart() throws Exception {
        CountriesInfo_Activity_facts facts = start();
        // The control view's size is the 100 percent base against which the rows are compared.
        float base = ((TextView) facts.findViewById(R.id.main_facts_0_tv_control)).getTextSize();
        assertEquals("100 percent at first", base, size(facts), 0.01f);
        facts.findViewById(R.id.main_facts_0_btn_a_plus).performClick();
        // One A+ step takes the rows from 100 to 120 percent.
        assertEquals(base * 1.2f, size(facts), 0.01f);
        facts = start();
        assertEquals("kept for the next start", base * 1.2f, size(facts), 0.01f);

        // Six A- steps from 120 go 100, 90, 75, 60, 45, and the sixth leaves the size at 45.
        for (int i = 0; i < 6; i++) {
            facts.findViewById(R.id.main_facts_0_btn_a_minus).performClick();
        }
        assertEquals("120, 100, 90, 75, 60, 45 and no further", base * 0.45f, size(facts), 0.01f);
    }
}
