/*
 * Checks that each of five screens starts MainActivity and finishes itself, whether its backbtn is
 * clicked or the hardware back key is pressed.
 */
package com.lantafen.roboxcash;

import static com.lantafen.roboxcash.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Test
    public void backButtonAndKeyReturnHome() {
        // Each screen is built twice, once per way back, so the second check can't see the first
        // one's started intent or finishing state.
        for (Class<? extends Activity> screen : List.of(Invite.class, Redeem.class, MathQuiz.class, WatchVideo.class, Spinner.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.backbtn).performClick();
            // The screen's simple name is the assertion message, so a failure names the screen.
            assertEquals(screen.getSimpleName(), MainActivity.class.getName(), next(activity));
            assertTrue(activity.isFinishing());

            activity = Robolectric.buildActivity(screen).setup().get();
            // Both the down and the up event are sent, since back is acted on when the key is
            // released.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(screen.getSimpleName(), MainActivity.class.getName(), next(activity));
            assertTrue(activity.isFinishing());
        }
    }
}
