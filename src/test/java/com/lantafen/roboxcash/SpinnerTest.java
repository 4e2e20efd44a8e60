/*
 * Plays twelve spins from home, adding up the points each dialog shows, and checks that the total
 * and the count were saved. It then checks that a thirteenth spin is refused and that home counts
 * down the 12-hour spintime break a second at a time. Once the break is past, spincount resets and
 * the spinner opens.
 */
package com.lantafen.roboxcash;

import static com.lantafen.roboxcash.Ui.dialog;
import static com.lantafen.roboxcash.Ui.dialogText;
import static com.lantafen.roboxcash.Ui.idle;
import static com.lantafen.roboxcash.Ui.next;
import static com.lantafen.roboxcash.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpinnerTest {

    @Test
    public void twelveSpinsThenBreakCountedDownAtHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.spin).performClick();
        assertEquals(Spinner.class.getName(), next(home));

        Spinner spinner = Robolectric.buildActivity(Spinner.class).setup().get();
        int won = 0;
        for (int spin = 1; spin <= 12; spin++) {
            spinner.findViewById(R.id.spinbtn).performClick();
            // Four seconds cover the three-second wheel animation that opens the prize dialog.
            idle(4);
            String text = dialogText(R.id.wincointext);
            assertTrue(text, text.matches("You Win \\d+ point"));
            // The prize is random, so its digits are added up instead of predicted.
            won += Integer.parseInt(text.replaceAll("\\D", ""));
            dialog().findViewById(R.id.collectid).performClick();
        }
        assertEquals(won, prefs("RoboxCash").getInt("point", 0));
        assertEquals(12, prefs("RoboxCash").getInt("spincount", 0));
        long spintime = Long.parseLong(prefs("spintime").getString("spintime", "0"));
        // Allows a minute of tolerance, wider than the one second the other break tests allow.
        assertEquals(System.currentTimeMillis() + 12 * 3600_000L, spintime, 60_000);

        spinner.findViewById(R.id.spinbtn).performClick();
        assertEquals("No more for now", ShadowToast.getTextOfLatestToast());

        // during the break home counts down to spintime
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.spin).performClick();
        assertEquals("12:00:00", dialogText(R.id.ll));
        // One idled second lowers the shown countdown by one second.
        idle(1);
        assertEquals("11:59:59", dialogText(R.id.ll));

        // after it the count starts again
        prefs("spintime").edit().putString("spintime", "" + (System.currentTimeMillis() - 1)).commit();
        home.findViewById(R.id.spin).performClick();
        // The reset happens on the tap, before the spinner opens.
        assertEquals(0, prefs("RoboxCash").getInt("spincount", -1));
        assertEquals(Spinner.class.getName(), next(home));
    }
}
