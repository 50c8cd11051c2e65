/*
 * Plays quizzes on a simulated clock. startGame taps a start button on the menu and builds the
 * quiz from the resulting intent; answers are picked by button text, and idle advances the main
 * looper's clock so the countdown and the pause after each answer run. The normal game has ten
 * questions scored by seconds left, while the long one counts right answers until the first wrong
 * one. results waits for the switch to the result screen and returns its intent; LeaderboardTest
 * and ScoresTest reuse these helpers.
 */
package de.solreren.nbaquiz;

import static de.solreren.nbaquiz.NavigationTest.assertOpens;
import static de.solreren.nbaquiz.NavigationTest.next;
import static de.solreren.nbaquiz.NavigationTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Normal and long games, started from the menu screen's buttons, up to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The four answer buttons, searched in this order by answer.
     */
    private static final int[] ANSWERS = {R.id.ButtonA, R.id.ButtonB, R.id.ButtonC, R.id.ButtonD};

    /** Taps a start button of the menu screen and opens the quiz that it asks for. */
    static QuizActivity startGame(int startButton) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(startButton).performClick();
        // The quiz is built from the menu's intent so it receives whatever the menu put there; the
        // tap also sets the game type in Globals, as the tests below check.
        return Robolectric.buildActivity(QuizActivity.class, next(main)).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Finds a button by its label, not its position, so tests don't depend on where the right
     * answer sits; fails when no button carries the text.
     */
    static Button answer(QuizActivity quiz, String text) {
        for (int id : ANSWERS) {
            Button button = quiz.findViewById(id);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        throw new AssertionError("no answer " + text);
    }

    static int background(Button button) {
        // The resource id the background was created from, compared with the correct, wrong and
        // normal button drawables.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /** Waits out the pause after an answer, the end of the game and the move to the results. */
    static Intent results(QuizActivity quiz) {
        // 3000 ms of pause after the final answer plus 1500 ms for the move to the result screen.
        idle(3000 + 1500);
        Intent intent = next(quiz);
        assertOpens(ResultActivity.class, intent);
        return intent;
    }

    /** Plays a long game with this many right answers, then a wrong one. */
    static Intent playLongGame(int rightAnswers) {
        // Each right answer is followed by 3500 ms so the next question is up; the wrong answer
        // then ends the game, so playLongGame(2) yields a score of 2.
        QuizActivity quiz = startGame(R.id.Start_Quiz2);
        for (int i = 0; i < rightAnswers; i++) {
            answer(quiz, "Right").performClick();
            idle(3500);
        }
        answer(quiz, "Wrong A").performClick();
        return results(quiz);
    }

    @Test
    public void normalGamePlaysTenQuestionsAndOpensResults() {
        QuizActivity quiz = startGame(R.id.Start_Quiz);
        assertEquals("normal", Globals.getInstance().getGameType());
        for (int question = 1; question <= 10; question++) {
            // The counter reads as question number over ten.
            assertEquals(question + "/10", text(quiz, R.id.nrQuestion));
            Button right = answer(quiz, "Right");
            right.performClick();
            assertEquals(R.drawable.button_correct, background(right));
            // During the pause after an answer all four buttons are locked, so a second tap cannot
            // count.
            for (int id : ANSWERS) {
                assertFalse(quiz.findViewById(id).isClickable());
            }
            // After the tenth question there is no next one to check; results waits out the rest.
            if (question < 10) {
                idle(3500);
                assertTrue(right.isClickable());
                assertEquals(R.drawable.button_normal, background(right));
            }
        }
        // each answer came at the first tick: 31 - 1 seconds
        assertEquals(10 * 30, results(quiz).getIntExtra("score", -1));
    }

    @Test
    public void normalGameScoresSecondsLeftAndNothingForWrongOrLateAnswers() {
        QuizActivity quiz = startGame(R.id.Start_Quiz);
        // The timer starts at 31 and ticks once at start, so four more ticks leave 26 seconds,
        // which become this answer's points.
        idle(4000); // four more ticks
        answer(quiz, "Right").performClick();
        assertEquals("Score: 26", text(quiz, R.id.Score));
        idle(3500);

        Button wrong = answer(quiz, "Wrong B");
        // A wrong answer turns red, also marks the right one, adds nothing and still moves on to
        // the next question.
        wrong.performClick();
        assertEquals(R.drawable.button_wrong, background(wrong));
        assertEquals(R.drawable.button_correct, background(answer(quiz, "Right")));
        idle(3500);
        assertEquals("3/10", text(quiz, R.id.nrQuestion));
        assertEquals("Score: 26", text(quiz, R.id.Score));

        // Letting all 31 seconds run out shows 0, reveals the right answer and locks the buttons,
        // as a wrong answer does.
        idle(31000);
        assertEquals("0", text(quiz, R.id.timerDisplay));
        assertEquals(R.drawable.button_correct, background(answer(quiz, "Right")));
        for (int id : ANSWERS) {
            assertFalse(quiz.findViewById(id).isClickable()); // no late tap during the pause
        }
        idle(3500);
        assertEquals("4/10", text(quiz, R.id.nrQuestion));
        assertEquals("Score: 26", text(quiz, R.id.Score));
        // Only three of ten questions are done, so no result screen has been requested.
        assertNull(next(quiz));
    }

    @Test
    public void longGameCountsRightAnswersUntilTheFirstWrongOne() {
        QuizActivity quiz = startGame(R.id.Start_Quiz2);
        assertEquals("long", Globals.getInstance().getGameType());
        // A long game shows no question counter.
        assertEquals(" ", text(quiz, R.id.nrQuestion));
        // Ten seconds of waiting change nothing: in the long game each right answer adds one point
        // whatever time is left.
        idle(10000);
        answer(quiz, "Right").performClick();
        idle(3500);
        answer(quiz, "Right").performClick();
        idle(3500);
        assertEquals("Score: 2", text(quiz, R.id.Score));

        // A timeout in the long game moves on without ending it or costing points; only a wrong
        // tap ends it.
        idle(31000 + 3500); // a timeout moves on
        assertNull(next(quiz));
        assertEquals("Score: 2", text(quiz, R.id.Score));

        Button wrong = answer(quiz, "Wrong A");
        wrong.performClick();
        assertEquals(R.drawable.button_wrong, background(wrong));
        assertEquals(2, results(quiz).getIntExtra("score", -1));
    }

    @Test
    public void backKeyAsksBeforeLeavingTheGame() {
        QuizActivity quiz = startGame(R.id.Start_Quiz);
        quiz.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(quiz.getString(R.string.title_back_pressed), shadowOf(dialog).getTitle().toString());
        // The negative button closes the dialog and the game goes on; an answer at the first tick
        // still scores 30.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(quiz.isFinishing());
        answer(quiz, "Right").performClick();
        assertEquals("Score: 30", text(quiz, R.id.Score));

        quiz.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(quiz.isFinishing());
        // The time a whole game would take: ten questions of 31 s plus a 3.5 s pause each, plus
        // the wait for results. The counter staying at 1/10 with no result intent shows the game
        // stopped once left.
        idle(10 * (31000 + 3500) + 3000 + 1500); // long enough for the rest of the game
        assertEquals("1/10", text(quiz, R.id.nrQuestion));
        assertNull(next(quiz));
    }
}
