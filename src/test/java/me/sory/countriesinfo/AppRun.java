package me.sory.countriesinfo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app's screens as the launcher and the user would: the main screen with its first-start
 * import, clicks on real views, and the Activity each click starts.
 */
final class AppRun {

    private AppRun() {
    }

    /** Starts the main screen as the launcher does and waits for the first-start import. */
    static ActivityController<CountriesInfo_Activity> startMain() throws InterruptedException {
        ActivityController<CountriesInfo_Activity> main =
                Robolectric.buildActivity(CountriesInfo_Activity.class, launcherIntent()).setup();
        waitForImport(main.get());
        return main;
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    static void waitForImport(CountriesInfo_Activity main) throws InterruptedException {
        if (main.m_ImportDataThread != null) {
            main.m_ImportDataThread.join();
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and returns the Intent the screen started. */
    static Intent click(Activity from, View view) {
        view.performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Starts the Activity an Intent names, with that Intent, and brings it to the front. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** Clicks the view and opens the Activity it starts. */
    static <T extends Activity> T follow(Activity from, View view) throws ClassNotFoundException {
        return open(click(from, view));
    }
}
