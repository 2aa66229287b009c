/*
 * Checks the main menu's settings, about screen, share buttons and help icon across restarts of
 * one main activity and fresh starts of another. The choose helper drives the settings screen
 * while the main activity is paused and stopped, then restarts it, so later assertions see what
 * main shows on its return. newStart builds a separate main activity from the launcher intent to
 * show what a new start reads back from storage. The Russian radio choice changes texts on the
 * main menu, the country list, the about screen and the share chooser.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutShareAndHelpStarTest {

    /** Opens the settings from the main menu, which is stopped meanwhile, taps the radio and comes back. */
    private static void choose(ActivityController<CountriesInfo_Activity> main, int radio) throws Exception {
        // Settings is reached by clicking main's settings button; follow returns the screen it
        // opened.
        CountriesInfo_Activity_preference settings =
                AppRun.follow(main.get(), main.get().findViewById(R.id.main_0_btn_settings));
        // Main is stopped before the radio click, and the restart and resume after it are when
        // main has to show the new choice.
        main.pause().stop();
        ((RadioButton) settings.findViewById(radio)).performClick();
        // Idling runs work posted by the click before main comes back.
        AppRun.idle();
        main.restart().resume();
        AppRun.idle();
    }

    private static CountriesInfo_Activity newStart() {
        // setup runs the full create, start and resume, giving a second activity rather than a
        // restart of the first.
        CountriesInfo_Activity main =
                Robolectric.buildActivity(CountriesInfo_Activity.class, AppRun.launcherIntent()).setup().get();
        AppRun.idle();
        return main;
    }

    private static Activity countryList(Activity main) throws Exception {
        // Button 12 opens the country list.
        return AppRun.follow(main, main.findViewById(R.id.main_0_btn_12));
    }

    private static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int helpIcon(Activity main) {
        return resourceOf(((ImageButton) main.findViewById(R.id.main_0_btn_help)).getDrawable());
    }

    @Test
    public void languageSwitchShowsOnTheMainMenuAndTheCountryListAndSurvivesANewStart() throws Exception {
        ActivityController<CountriesInfo_Activity> main = AppRun.startMain();
        choose(main, R.id.main_preference_0_radio_ru);
        assertEquals("Страны", AppRun.text(main.get(), R.id.main_0_tv_name_12));
        Activity list = countryList(main.get());
        // The count (6) matches the six countries of the data set, and the first row shows
        // Brazil's Russian name with its domain.
        assertEquals("Список Стран (6)", AppRun.text(list, R.id.main_page_list_0_tv_count_center));
        assertEquals("Бразилия .br", AppRun.text(list, R.id.list_item_frame_country_0_tv_name));

        // A new start still shows Russian, so the choice was stored, not just kept in the running
        // activity.
        CountriesInfo_Activity again = newStart();
        assertEquals("Поиск", AppRun.text(again, R.id.main_0_tv_name_11));
        // Switching back goes through the first controller, which is still running.
        choose(main, R.id.main_preference_0_radio_en);
        assertEquals("Countries", AppRun.text(main.get(), R.id.main_0_tv_name_12));
    }

    @Test
    public void backgroundChoiceIsKeptAfterARestart() throws Exception {
        ActivityController<CountriesInfo_Activity> main = AppRun.startMain();
        choose(main, R.id.main_preference_0_radio_fon_blue);
        CountriesInfo_Activity again = newStart();
        // The stored background applies both on the new start's main screen and on the list screen
        // opened from it.
        assertEquals(R.drawable.fon_world_blue, resourceOf(again.ll_fon.getBackground()));
        View listFon = countryList(again).findViewById(R.id.main_page_list_0_fon);
        assertEquals(R.drawable.fon_world_blue, resourceOf(listFon.getBackground()));
    }

    @Test
    public void aboutShowsItsTextsAndSendsMailWebAndStoreIntents() throws Exception {
        ActivityController<CountriesInfo_Activity> main = AppRun.startMain();
        choose(main, R.id.main_preference_0_radio_ru);
        // The help button opens the about screen.
        Activity about = AppRun.follow(main.get(), main.get().findViewById(R.id.main_0_btn_help));
        assertEquals("Инфо:", AppRun.text(about, R.id.main_about_0_tv_about));

        Intent chooser = AppRun.click(about, about.findViewById(R.id.main_about_0_btn_mailto));
        // The mail button starts a chooser whose wrapped intent is a mail send to one address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"contact@atlas-site.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent web = AppRun.click(about, about.findViewById(R.id.main_about_0_btn_go_to_www));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://atlas-site.example", web.getDataString());
        // The store button views the app's own store page by package name.
        Intent store = AppRun.click(about, about.findViewById(R.id.main_about_0_btn_go_to_google));
        assertEquals("https://play.google.com/store/apps/details?id=me.sory.countriesinfo", store.getDataString());
    }

    @Test
    public void shareSendsTheChooserWithTheSubjectAndTextOfTheCurrentLanguage() throws Exception {
        ActivityController<CountriesInfo_Activity> main = AppRun.startMain();
        // Before any choice the share texts are English.
        assertShare(main.get(), R.id.main_0_btn_send, "Share using:", "CountriesInfo app");
        choose(main, R.id.main_preference_0_radio_ru);
        // After the Russian choice the list screen's share button sends Russian texts.
        assertShare(countryList(main.get()), R.id.main_page_list_0_btn_send, "Поделитесь через:", "Приложение CountriesInfo");
    }

    /**
     * The sent text is the subject, a space and the store page link.
     */
    private static void assertShare(Activity screen, int button, String title, String subject) {
        Intent chooser = AppRun.click(screen, screen.findViewById(button));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(subject, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(subject + " https://play.google.com/store/apps/details?id=me.sory.countriesinfo",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpStarShowsUntilAboutIsOpenedAndReturnsAfterThirtyStarts() throws Exception {
        ActivityController<CountriesInfo_Activity> main = AppRun.startMain();
        assertEquals(R.drawable.ic_menu_help_star_48, helpIcon(main.get()));
        // The star shows on the first start and on a separate new start while about has never been
        // opened.
        assertEquals(R.drawable.ic_menu_help_star_48, helpIcon(newStart()));

        // Opening about once replaces the star with the plain icon.
        AppRun.follow(main.get(), main.get().findViewById(R.id.main_0_btn_help));
        // Thirty restarts of the same activity keep the plain icon; the thirty-first brings the
        // star back.
        for (int start = 1; start <= 30; start++) {
            main.pause().stop().restart().resume();
            assertEquals(R.drawable.ic_menu_help_48, helpIcon(main.get()));
        }
        main.pause().stop().restart().resume();
        assertEquals(R.drawable.ic_menu_help_star_48, helpIcon(main.get()));
    }
}
