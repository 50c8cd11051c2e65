/*
 * Checks the result screen, the local highscore list and the four score tables. Result screens are
 * built either from a finished game's intent or from a game type set in Globals plus a score
 * extra. Stored values are then read back from the shared preferences and from the table helpers'
 * cursors. Before each test the dreamlo.url property is pointed at a free port with nothing
 * listening, so the result screen's online submission reaches no server.
 */
package de.solreren.nbaquiz;

import static de.solreren.nbaquiz.NavigationTest.assertOpens;
import static de.solreren.nbaquiz.NavigationTest.next;
import static de.solreren.nbaquiz.QuizTest.idle;
import static de.solreren.nbaquiz.QuizTest.playLongGame;
import static de.solreren.nbaquiz.QuizTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import de.solreren.nbaquiz.db.DbHelper10;
import de.solreren.nbaquiz.db.DbHelper15;
import de.solreren.nbaquiz.db.DbHelper2;
import de.solreren.nbaquiz.db.DbHelper25;

import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The result screen, the local highscore list and the score tables. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static ResultActivity showResult(Intent results) {
        return Robolectric.buildActivity(ResultActivity.class, results).setup().get();
    }

    /**
     * Sets the game type first, because the result screen files long and normal scores apart by
     * it, as the tests below show.
     */
    static ResultActivity showResult(String gameType, int score) {
        Globals.getInstance().setGameType(gameType);
        return showResult(new Intent().putExtra("score", score));
    }

    private int storedHighScore(String key) {
        // -1 marks a key that was never written.
        return app.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getInt(key, -1);
    }

    /**
     * Reads column 1 as name and column 2 as score, writes rows as name=score separated by spaces,
     * then closes the cursor; an empty cursor gives an empty string.
     */
    static String rows(Cursor cursor) {
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            rows.append(cursor.getString(1)).append('=').append(cursor.getInt(2)).append(' ');
        }
        cursor.close();
        return rows.toString().trim();
    }

    @Before
    public void noLeaderboardListening() throws IOException {
        System.setProperty("dreamlo.url", "http://127.0.0.1:" + LeaderboardTest.freePort());
    }

    @Test
    public void resultShowsAndStoresTheScoreAndGoesBackToMenu() {
        Globals.getInstance().setName("Ann");
        // recreate rebuilds the screen as on a configuration change; the single stored row shows
        // the score is still saved only once.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, playLongGame(2)).setup().recreate().get();

        assertEquals("Your score: 2", text(result, R.id.totalScoreLabel));
        assertEquals("Highscore: 2", text(result, R.id.highScoreLabel));
        assertEquals("Ann=2", rows(new DbHelper2(app).viewHighscore()));
        // The long game's best is kept under this key.
        assertEquals(2, storedHighScore("highscoreNormal"));

        result.onBackPressed();
        assertOpens(MainActivity.class, next(result));
        result.findViewById(R.id.buttonResultBack).performClick();
        assertOpens(MainActivity.class, next(result));
    }

    @Test
    public void highScoreIsKeptOnlyWhenBeatenAndEachGameTypeApart() {
        Globals.getInstance().setName("Bo");
        showResult("long", 5);
        // A lower score and an equal one both leave the shown best at 5.
        assertEquals("Highscore: 5", text(showResult("long", 3), R.id.highScoreLabel));
        assertEquals("Highscore: 5", text(showResult("long", 5), R.id.highScoreLabel));
        assertEquals(5, storedHighScore("highscoreNormal"));

        assertEquals("Highscore: 4", text(showResult("normal", 4), R.id.highScoreLabel));
        // The normal game's best goes under its own key and leaves the long one untouched.
        assertEquals(4, storedHighScore("highscoreShort"));
        assertEquals(5, storedHighScore("highscoreNormal"));
        // Every result is saved to the table, not just new highscores, and listed best first.
        assertEquals("Bo=5 Bo=5 Bo=3", rows(new DbHelper2(app).viewHighscore()));
        assertEquals("Bo=4", rows(new DbHelper10(app).viewHighscore()));
    }

    @Test
    public void localListShowsTheTenBestOfTheGameTypeRanked() {
        DbHelper10 normal = new DbHelper10(app);
        // Eleven normal scores from 10 to 110, one more than the list shows.
        for (int score = 1; score <= 11; score++) {
            normal.addScore("P" + score, score * 10);
        }
        // A score in the long table, which must not appear in the normal list.
        new DbHelper2(app).addScore("Long", 999);
        Globals.getInstance().setName("Cy");
        // The score 55 goes into the normal table as the result screen is shown.
        ResultActivity result = showResult("normal", 55);
        result.findViewById(R.id.buttonViewLocalHighScoreList).performClick();
        Intent intent = next(result);
        assertOpens(LocalHighscoreActivity.class, intent);
        LocalHighscoreActivity local = Robolectric.buildActivity(LocalHighscoreActivity.class, intent).setup().get();

        ListView list = local.findViewById(R.id.highscore);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("1 P11 110", row(list, 0));
        assertEquals("5 P7 70", row(list, 4));
        // The ranking runs 110, 100, 90, 80, 70, 60, then 55 in seventh place; 20 and 10 fall off
        // the end.
        assertEquals("7 Cy 55", row(list, 6));
        assertEquals("10 P3 30", row(list, 9));
    }

    /** The texts of a highscore row, in the order its layout shows them. */
    static String row(ListView list, int position) {
        // Passing no view to reuse makes the adapter build a fresh row each time.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Each direct child is read as a TextView, so the row layout must hold only text views
            // at its top level.
            texts.append(i == 0 ? "" : " ").append(((TextView) row.getChildAt(i)).getText());
        }
        return texts.toString();
    }

    @Test
    public void localListWithoutScoresShowsToast() {
        Globals.getInstance().setGameType("long");
        LocalHighscoreActivity local = Robolectric.buildActivity(LocalHighscoreActivity.class).setup().get();
        // With an empty long table the screen shows this toast and sets no adapter.
        assertEquals("No Highscores to show", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) local.findViewById(R.id.highscore)).getAdapter());
    }

    @Test
    public void eachScoreTableReturnsItsTenBestFirst() throws Exception {
        for (Class<?> type : new Class[]{DbHelper2.class, DbHelper10.class, DbHelper15.class, DbHelper25.class}) {
            // Reflection lets one loop drive four separate helper classes that share addScore and
            // viewHighscore.
            Object table = type.getConstructor(Context.class).newInstance(app);
            SQLiteOpenHelper helper = (SQLiteOpenHelper) table;
            helper.onUpgrade(helper.getWritableDatabase(), 1, 2); // as a raised DB_VERSION does
            Method add = type.getMethod("addScore", String.class, int.class);
            // Twelve scores in mixed order; the two lowest, 1 and 2, must be cut.
            for (int score : new int[]{7, 3, 12, 1, 9, 4, 11, 2, 8, 5, 10, 6}) {
                add.invoke(table, "N" + score, score);
            }
            // The class name serves as the failure message, so a failing table names itself.
            assertEquals(type.getSimpleName(), "N12=12 N11=11 N10=10 N9=9 N8=8 N7=7 N6=6 N5=5 N4=4 N3=3",
                    rows((Cursor) type.getMethod("viewHighscore").invoke(table)));
        }
    }
}
