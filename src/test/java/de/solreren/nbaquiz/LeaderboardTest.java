/*
 * Exercises sending scores to the online leaderboard and reading the online lists back. Before any
 * activity is built, each test points the app at a fresh free port on this machine. The first test
 * starts a server there through reflection, polls its boards by public code until the app's
 * submissions appear, then compares the list screen's rows. The second starts nothing, so both
 * network calls fail. Volley replies are delivered by await, which repeatedly sleeps and drains
 * the main looper; game and result screens come from the helpers of QuizTest and ScoresTest.
 */
package de.solreren.nbaquiz;

import static de.solreren.nbaquiz.NavigationTest.assertOpens;
import static de.solreren.nbaquiz.NavigationTest.next;
import static de.solreren.nbaquiz.QuizTest.answer;
import static de.solreren.nbaquiz.QuizTest.idle;
import static de.solreren.nbaquiz.QuizTest.playLongGame;
import static de.solreren.nbaquiz.QuizTest.results;
import static de.solreren.nbaquiz.QuizTest.startGame;
import static de.solreren.nbaquiz.ScoresTest.row;
import static de.solreren.nbaquiz.ScoresTest.rows;
import static de.solreren.nbaquiz.ScoresTest.showResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import de.solreren.nbaquiz.db.DbHelper2;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Online submission and the online lists, against the dreamlo stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    /**
     * Chosen anew before each test; both board and the dreamlo.url property are built on it.
     */
    private int port;
    private HttpServer server;

    /**
     * Binding to port 0 lets the system pick an unused port. The socket closes on return, so
     * nothing listens there until a test starts its own server, which ScoresTest also relies on.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Before
    public void pointAppAtThisMachine() throws IOException {
        port = freePort();
        System.setProperty("dreamlo.url", "http://127.0.0.1:" + port);
    }

    /**
     * Stops this test's server at once, if one was started, so no test inherits a listening port.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Lets Volley's answers arrive through the main looper until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds, each draining the main looper so callbacks
        // posted from the network thread run. The final assert fails the test if the condition
        // never became true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String board(String publicCode) {
        // Fetches a board as JSON text straight from the server, not through the app.
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/lb/" + publicCode + "/json").openStream()) {
            // The \A delimiter makes the scanner return the whole stream as one token.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (IOException e) {
            // Turned into an AssertionError so a failing fetch inside await fails the test at once
            // instead of being retried.
            throw new AssertionError(e);
        }
    }

    /** Opens the online list from the result screen's button and reads its rows. */
    private static List<String> globalList(ResultActivity result) throws InterruptedException {
        result.findViewById(R.id.buttonViewGlobalHighScoreList).performClick();
        Intent intent = next(result);
        assertOpens(GlobalHighscoreActivity.class, intent);
        // The list activity is built from the intent the button produced; its adapter stays null
        // until the leaderboard answer has arrived.
        ListView list = Robolectric.buildActivity(GlobalHighscoreActivity.class, intent).setup().get().findViewById(R.id.highscore);
        await(() -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            rows.add(row(list, position));
        }
        return rows;
    }

    @Test
    public void scoresOfBothGameTypesAreListedOnTheirOwnBoard() throws Exception {
        // The server gets two private-to-public code pairs, one board per game type, and returns
        // the running HttpServer that stopServer later stops.
        server = (HttpServer) Class.forName("DreamloServer").getMethod("start", int.class, String[].class).invoke(null, port,
                new String[]{"YOUR_DREAMLO_PRIVATE_CODE_NORMAL=YOUR_PUBLIC_CODE_NORMAL", "YOUR_DREAMLO_PRIVATE_CODE_OTHER=YOUR_PUBLIC_CODE_LONG"});
        String today = LocalDate.now().toString();

        Globals.getInstance().setName("Ann Lee");
        // Long games with one and two right answers put scores 1 and 2 on the long board under two
        // names, the second containing a slash.
        showResult(playLongGame(1));
        Globals.getInstance().setName("Bo/2");
        ResultActivity longResult = showResult(playLongGame(2));
        await(() -> board("YOUR_PUBLIC_CODE_LONG").contains("Ann Lee") && board("YOUR_PUBLIC_CODE_LONG").contains("Bo/2"));
        // Rows read rank, name, date and score with the highest score first, so the score 2 leads.
        assertEquals(Arrays.asList("1 Bo/2 " + today + " 2", "2 Ann Lee " + today + " 1"), globalList(longResult));

        // The name is still the second one. Ten right answers at the first tick give 10 × 30 = 300
        // on the normal board, which must not list the long scores.
        QuizActivity quiz = startGame(R.id.Start_Quiz);
        for (int question = 1; question <= 10; question++) {
            answer(quiz, "Right").performClick();
            idle(3500);
        }
        ResultActivity normalResult = showResult(results(quiz));
        await(() -> board("YOUR_PUBLIC_CODE_NORMAL").contains("Bo/2"));
        assertEquals(Arrays.asList("1 Bo/2 " + today + " 300"), globalList(normalResult));
    }

    @Test
    public void withNothingListeningBothScreensShowToastsAndTheScoreIsSavedLocally() throws Exception {
        Globals.getInstance().setName("Cy");
        ResultActivity result = showResult(playLongGame(1));
        // With nothing listening on the port the submission fails with this toast, yet the score
        // still lands in the local long-game table.
        await(() -> "Score could not be saved online. Please check your internet connection.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Cy=1", rows(new DbHelper2(RuntimeEnvironment.getApplication()).viewHighscore()));

        result.findViewById(R.id.buttonViewGlobalHighScoreList).performClick();
        GlobalHighscoreActivity global = Robolectric.buildActivity(GlobalHighscoreActivity.class, next(result)).setup().get();
        await(() -> "Leaderboard could not be loaded. Please check your internet connection.".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed load no adapter is set, so the list stays empty.
        assertNull(((ListView) global.findViewById(R.id.highscore)).getAdapter());
    }
}
