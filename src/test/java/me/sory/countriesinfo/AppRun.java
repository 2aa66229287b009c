package me.sory.countriesinfo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app's screens as the launcher and the user would: the main screen with its first-start
 * import, clicks on real views, the dialogs they open, the Activity each click starts and the
 * drawn map.
 */
final class AppRun {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private AppRun() {
    }

    /** Starts the main screen as the launcher does and waits for the first-start import. */
    static ActivityController<CountriesInfo_Activity> startMain() throws InterruptedException {
        ActivityController<CountriesInfo_Activity> main =
                Robolectric.buildActivity(CountriesInfo_Activity.class, launcherIntent()).setup();
        // The thread is null when no import was started, and then there is nothing to wait for.
        if (main.get().m_ImportDataThread != null) {
            main.get().m_ImportDataThread.join();
        }
        // Runs the work queued on the main looper during the join, so the screen is returned in
        // its settled state.
        idle();
        return main;
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and returns the Intent that the screen, or a row through the application, started. */
    static Intent click(Activity from, View view) {
        view.performClick();
        idle();
        // getNextStartedActivity removes the Intent it returns, so each started Intent can be read
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Starts the Activity an Intent names, with that Intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The Intent must name an explicit component; otherwise getComponent returns null and this
        // throws NullPointerException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** Clicks the view and opens the Activity it starts. */
    static <T extends Activity> T follow(Activity from, View view) throws ClassNotFoundException {
        return open(click(from, view));
    }

    /** Clicks the view and returns the dialog it shows. */
    static AlertDialog dialog(View view) {
        view.performClick();
        idle();
        // Returns null if the click showed no dialog; the cast fails if the latest dialog is not
        // an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps an item of a choice dialog, then OK. */
    static void choose(AlertDialog dialog, int item) {
        shadowOf(dialog).clickOnItem(item);
        // clickOnItem only selects the item; OK is what applies it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Draws the map view as the screen would; its onDraw computes the crop a tap is mapped through. */
    static Bitmap draw(View map) {
        // The view must already be laid out, since a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap screen = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(screen));
        return screen;
    }

    /** The dark blue the map fills the selected country with. */
    private static boolean dark(int pixel) {
        // For example, RGB (20, 40, 160) counts as selected, but (20, 80, 160) does not, because
        // its green is 60 or more.
        return Color.green(pixel) < 60 && Color.blue(pixel) > 120;
    }

    static boolean selected(Bitmap screen, int[] at) {
        // at is {x, y} in the view's pixels and must lie inside the bitmap.
        return dark(screen.getPixel(at[0], at[1]));
    }

    static int selectedPixels(Bitmap screen) {
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        int count = 0;
        for (int pixel : pixels) {
            count += dark(pixel) ? 1 : 0;
        }
        return count;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // Both INVISIBLE and GONE views are skipped along with their whole subtree, even children
        // that are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses of TextView, such as Button, are collected too.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
