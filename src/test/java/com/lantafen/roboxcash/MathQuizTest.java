/*
 * Plays the math quiz from home through a full round. An empty or wrong answer is refused, and
 * each of eleven right answers pays 10 points 20 seconds after collecting. The twelfth pays a
 * 100-point bonus within two minutes and sets a 12-hour break. Home then refuses the quiz until
 * the deadline has passed, after which it resets the count.
 */
package com.lantafen.roboxcash;

import static com.lantafen.roboxcash.Ui.dialog;
import static com.lantafen.roboxcash.Ui.dialogText;
import static com.lantafen.roboxcash.Ui.idle;
import static com.lantafen.roboxcash.Ui.next;
import static com.lantafen.roboxcash.Ui.prefs;
import static com.lantafen.roboxcash.Ui.text;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MathQuizTest {
    private MathQuiz quiz;

    /**
     * Types the answer and submits it, as a user would.
     */
    private void answer(String answer) {
        ((EditText) quiz.findViewById(R.id.inputid)).setText(answer);
        quiz.findViewById(R.id.submitid).performClick();
    }

    /**
     * The two numbers are random, so the expected answer is their sum read off the screen.
     */
    private String sum() {
        return "" + (Integer.parseInt(text(quiz, R.id.math1)) + Integer.parseInt(text(quiz, R.id.math2)));
    }

    @Test
    public void elevenAnswersAndBonusThenBreakCountedDownAtHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.mathquiz).performClick();
        assertEquals(MathQuiz.class.getName(), next(home));
        quiz = Robolectric.buildActivity(MathQuiz.class).setup().get();

        answer("");
        assertEquals(" Enter your answer ", ((EditText) quiz.findViewById(R.id.inputid)).getError().toString());
        // Appending a digit makes the answer wrong for any sum; for example, 7 becomes 71.
        answer(sum() + "1");
        assertEquals("Sorry ! Try again", ShadowToast.getTextOfLatestToast());

        for (int right = 1; right <= 11; right++) {
            answer(sum());
            assertEquals("You Win 10 point", dialogText(R.id.wincointext));
            dialog().findViewById(R.id.collectid).performClick();
            // Idling 19 and then 1 more second pins the payout to the 20-second mark: after 19 the
            // count still has its old value, after 20 it is updated.
            idle(19);
            assertEquals(right - 1, prefs("RoboxCash").getInt("mathcount", 0));
            idle(1);
            assertEquals(right, prefs("RoboxCash").getInt("mathcount", 0));
            assertEquals(10 * right, prefs("RoboxCash").getInt("point", 0));
        }
        answer(sum());
        assertEquals("Collect your \n  100  Bonus ! ", dialogText(R.id.wincointext));
        dialog().findViewById(R.id.collectid).performClick();
        idle(120);
        assertEquals(12, prefs("RoboxCash").getInt("mathcount", 0));
        // Eleven answers at 10 points plus the 100 bonus: 110 + 100 = 210.
        assertEquals(210, prefs("RoboxCash").getInt("point", 0));
        long mathtime = Long.parseLong(prefs("mathtime").getString("mathtime", "0"));
        // The break deadline must be about 12 hours ahead, within one second.
        assertEquals(System.currentTimeMillis() + 12 * 3600_000L, mathtime, 1000);

        answer(sum());
        assertEquals("No More for Now", ShadowToast.getTextOfLatestToast());

        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.mathquiz).performClick();
        assertEquals("12:00:00", dialogText(R.id.ll));

        // Moving the deadline one millisecond into the past ends the break, so the next tap resets
        // mathcount to 0 and opens the quiz.
        prefs("mathtime").edit().putString("mathtime", "" + (System.currentTimeMillis() - 1)).commit();
        home.findViewById(R.id.mathquiz).performClick();
        assertEquals(0, prefs("RoboxCash").getInt("mathcount", -1));
        assertEquals(MathQuiz.class.getName(), next(home));
    }
}
