/*
 * Runs each quiz activity through a two-question round against the six-country data set and checks
 * the result screen it leads to. All tests share the preferences wrapper built in fillDatabase,
 * writing quiz_count_questions and quiz_regions before or during a round, and the quiz reads them
 * when it opens or refreshes. Expected texts come from indexing GLOBAL, NAMES and ANSWERS with the
 * quiz's _id value minus one. Each round answers its first question with the correct_id button and
 * its second with another button, so every result reads 1 / 2. The rows are rebuilt here in the
 * same order, and refreshStartsANewRound then checks that the activity started a fresh round.
 */
package me.sory.countriesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import me.sory.countriesinfo.db.CountriesInfo_DBTA_app_preferences;
import me.sory.countriesinfo.other.CountriesInfo_TXT;

/**
 * The quizzes, started by the host with an explicit Intent after the main menu filled the database,
 * answered through a short round of two questions (one right, one wrong) into the result screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizRoundsTest {

    /**
     * GLOBAL, NAMES and every ANSWERS row share one order: a question whose _id is 4 is read at
     * index 3, giving japan, Japan and, for kind 0, Tokyo;.
     */
    static final String[] GLOBAL = {"france", "germany", "spain", "japan", "brazil", "canada"};
    static final String[] NAMES = {"France", "Germany", "Spain", "Japan", "Brazil", "Canada"};
    /** Per quiz kind, the right answer's button text of each country of the data set. */
    static final String[][] ANSWERS = {
        {"Paris;", "Berlin;", "Madrid;", "Tokyo;", "Brasília;", "Ottawa;"},
        {"Euro (EUR) ;", "Euro (EUR) ;", "Euro (EUR) ;", "Yen (JPY) ;", "Real (BRL) ;", "Canadian dollar (CAD) ;"},
        {"French ;", "German ;", "Spanish ;", "Japanese ;", "Portuguese ;", "English, French ;"},
        {"643 801 км2;", "357 592 км2;", "505 990 км2;", "377 975 км2;", "8 515 767 км2;", "9 984 670 км2;"},
        {"68 373 433 чел.;", "84 669 326 чел.;", "48 592 909 чел.;", "124 352 000 чел.;", "203 080 756 чел.;",
            "40 097 761 чел.;"}};

    /**
     * Built from the started main activity's open helper, so values written here land in the
     * database the quiz activities read.
     */
    CountriesInfo_DBTA_app_preferences prefs;

    @Before
    public void fillDatabase() throws Exception {
        prefs = new CountriesInfo_DBTA_app_preferences(AppRun.startMain().get().dbOpenHelper.getWritableDatabase());
    }

    /**
     * Carries no extras; the plain quiz needs a "quiz" int added for its kind, while the flag quiz
     * is opened without one.
     */
    static Intent quiz(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Yields the resource id the button's background was inflated from, so a status button's state
     * can be compared with R.drawable.quiz_green or quiz_gray.
     */
    static int status(View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void everyQuizKindRoundEndsInItsResult() throws Exception {
        // With two questions stored, the second answer ends the round and opens the result.
        prefs.insert_update("quiz_count_questions", "2");
        CountriesInfo_Activity_quiz quiz = null;
        // Kinds 0 to 4 index both the ANSWERS rows and the quiz question list.
        for (int kind = 0; kind < 5; kind++) {
            String k = "kind " + kind;
            // A new activity is opened per kind; quiz keeps the last one, for kind 4, for the
            // refresh check after the loop.
            quiz = AppRun.open(quiz(CountriesInfo_Activity_quiz.class).putExtra("quiz", kind));
            String[] row = new String[2];
            for (int q = 0; q < 2; q++) {
                int id = quiz._id[q];
                String right = ANSWERS[kind][id - 1];
                // The header is the kind's question line, a newline, then the country name.
                assertEquals(k, CountriesInfo_TXT.get_quiz_question_list()[kind] + "\n" + NAMES[id - 1],
                        AppRun.text(quiz, R.id.main_quiz_0_tv_name));
                assertEquals(k, right, quiz.btn_variantes[quiz.correct_id[q]].getText().toString());
                // The map's selected value equals the question's _id, so the highlighted country
                // is the one being asked.
                assertEquals(k + ": the map shows the question's country", id, quiz.map_frame.drawSurface.selected);
                // A result row is number, name and answer without semicolons, e.g. "1. Japan:
                // Tokyo\n" for kind 0.
                row[q] = (q + 1) + ". " + NAMES[id - 1] + ": " + right.replace(";", "") + "\n";
                if (q == 0) {
                    quiz.btn_variantes[quiz.correct_id[0]].performClick();
                    // A right answer turns the first status green and shows "name: answer" in the
                    // status text.
                    assertEquals(k, R.drawable.quiz_green, status(quiz.btn_status[0]));
                    assertEquals(k, NAMES[id - 1] + ": " + right.replace(";", ""), AppRun.text(quiz, R.id.main_quiz_0_tv_status));
                    row[0] += "Правильно, ваш ответ: " + right.replace(";", "");
                }
            }
            // (correct_id + 1) % 4 always picks a button other than the right one, e.g. 3 gives 0,
            // and the quiz scores it as wrong.
            Button wrong = quiz.btn_variantes[(quiz.correct_id[1] + 1) % 4];
            row[1] += "Не правильно, ваш ответ: " + wrong.getText().toString().replace(";", "");
            // The click on the second answer is expected to open the result activity, which
            // AppRun.follow returns.
            CountriesInfo_Activity_quiz_result result = AppRun.follow(quiz, wrong);
            assertEquals(k, "Ваш Результат: 1 / 2", AppRun.text(result, R.id.main_quiz_result_0_tv_name));
            assertEquals(k, Arrays.asList(row), AppRun.texts(result.findViewById(R.id.main_quiz_result_center)));
        }
        // The last quiz has already gone on to a new round after its result, which the helper
        // checks.
        refreshStartsANewRound(quiz, quiz.btn_variantes, quiz.btn_status);
    }

    /** After the round's end a new one runs; one answer in it, then refresh starts another. */
    static void refreshStartsANewRound(android.app.Activity quiz, View[] answers, View[] status) {
        // A gray first status shows the round after the result starts with nothing answered.
        assertEquals(R.drawable.quiz_gray, status(status[0]));
        answers[0].performClick();
        // Any answer, right or wrong, moves the first status away from gray.
        assertTrue(status(status[0]) != R.drawable.quiz_gray);
        // Refresh resets the first status to gray and the status text back to the start prompt.
        quiz.findViewById(R.id.main_quiz_0_btn_refresh).performClick();
        assertEquals(R.drawable.quiz_gray, status(quiz.findViewById(R.id.main_quiz_0_btn_status_1)));
        assertEquals(CountriesInfo_TXT.start_quiz, AppRun.text(quiz, R.id.main_quiz_0_tv_status));
    }

    @Test
    public void flagQuizRoundWithDefaultAndStoredPreferences() throws Exception {
        // Opened with no question count and no regions stored.
        CountriesInfo_Activity_quiz_flag quiz = AppRun.open(quiz(CountriesInfo_Activity_quiz_flag.class));
        LinearLayout row = quiz.findViewById(R.id.main_quiz_center_status);
        // The status row has one child per question, ten by default.
        assertEquals("10 questions when none are stored", 10, row.getChildCount());
        assertEquals("every region when none are stored", "1,2,3,4,", prefs.selectQuizRegions().get_value_string());
        prefs.insert_update("quiz_count_questions", "2");
        // Regions 1 and 3 narrow the pool to exactly four countries, so every question offers
        // those same four.
        prefs.insert_update("quiz_regions", "1,3,");
        // Refresh reads the stored values again, so the new count applies without reopening the
        // activity.
        quiz.findViewById(R.id.main_quiz_0_btn_refresh).performClick();
        assertEquals(2, row.getChildCount());
        String[] rows = new String[2];
        for (int q = 0; q < 2; q++) {
            int id = quiz._id[q];
            assertEquals(NAMES[id - 1] + ";", quiz.btn_variantes[quiz.correct_id[q]].getText().toString());
            String[] shownNames = new String[4];
            for (int v = 0; v < 4; v++) {
                shownNames[v] = quiz.btn_variantes[v].getText().toString();
            }
            // Sorting drops the button order, so the check ignores which button holds the right
            // answer.
            Arrays.sort(shownNames);
            assertEquals("the four countries of Europe and South America",
                    Arrays.asList("Brazil;", "France;", "Germany;", "Spain;"), Arrays.asList(shownNames));
            Bitmap flag = BitmapFactory.decodeStream(quiz.getAssets().open("flag/" + GLOBAL[id - 1] + ".png"));
            Bitmap shown = ((BitmapDrawable) ((ImageView) quiz.findViewById(R.id.main_quiz_flag_0_iv_flag)).getDrawable()).getBitmap();
            // Only the top-left pixel is compared between the shown bitmap and the asset named by
            // the country's global name.
            assertEquals("the flag of " + NAMES[id - 1], flag.getPixel(0, 0), shown.getPixel(0, 0));
            // the flag quiz sends the global names as the countries
            rows[q] = (q + 1) + ". " + GLOBAL[id - 1] + ": " + NAMES[id - 1] + "\n";
            // The row starts as, for example, "1. france: France\n".
            if (q == 0) {
                quiz.btn_variantes[quiz.correct_id[0]].performClick();
                assertEquals(R.drawable.quiz_green, status(quiz.btn_status[0]));
                // Unlike the other quizzes, the status text holds only the country name.
                assertEquals(NAMES[id - 1], AppRun.text(quiz, R.id.main_quiz_0_tv_status));
                rows[0] += "Правильно, ваш ответ: " + NAMES[id - 1];
            }
        }
        Button wrong = quiz.btn_variantes[(quiz.correct_id[1] + 1) % 4];
        rows[1] += "Не правильно, ваш ответ: " + wrong.getText().toString().replace(";", "");
        CountriesInfo_Activity_quiz_result result = AppRun.follow(quiz, wrong);
        assertEquals("Ваш Результат: 1 / 2", AppRun.text(result, R.id.main_quiz_result_0_tv_name));
        assertEquals(Arrays.asList(rows), AppRun.texts(result.findViewById(R.id.main_quiz_result_center)));
        refreshStartsANewRound(quiz, quiz.btn_variantes, quiz.btn_status);
    }

    @Test
    public void quizMapHighlightsACountryAndZooms() throws Exception {
        // Kind 3 is used just to get a quiz with a map.
        CountriesInfo_Activity_quiz quiz = AppRun.open(quiz(CountriesInfo_Activity_quiz.class).putExtra("quiz", 3));
        View map = quiz.map_frame.drawSurface;
        // Counts highlighted pixels in a drawing of the map view; zooming in should enlarge the
        // highlighted area.
        int shown = AppRun.selectedPixels(AppRun.draw(map));
        assertTrue("highlighted: " + shown, shown > 0);
        quiz.findViewById(R.id.map_0_btn_scale_plus).performClick();
        int larger = AppRun.selectedPixels(AppRun.draw(map));
        assertTrue(shown + " < " + larger, larger > shown);
        quiz.findViewById(R.id.map_0_btn_scale_minus).performClick();
        // The first minus undoes the plus and the second goes below the starting scale, so fewer
        // pixels show than at first.
        quiz.findViewById(R.id.map_0_btn_scale_minus).performClick();
        int smaller = AppRun.selectedPixels(AppRun.draw(map));
        assertTrue(smaller + " < " + shown, smaller < shown);
    }
}
