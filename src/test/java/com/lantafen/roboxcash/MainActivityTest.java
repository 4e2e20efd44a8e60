/*
 * Tests the home screen. The daily check-in pays 50 points once per day and records the day as a
 * yyyyMMdd number. The rate, how-to and telegram cards open view intents, while taps made before
 * the activity has started open nothing.
 */
package com.lantafen.roboxcash;

import static com.lantafen.roboxcash.Ui.dialog;
import static com.lantafen.roboxcash.Ui.dialogText;
import static com.lantafen.roboxcash.Ui.prefs;
import static com.lantafen.roboxcash.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void dailyCheckInOncePerDay() {
        // Starting from 7 makes the bonus visible in the total: 7 + 50 = 57.
        prefs("RoboxCash").edit().putInt("point", 7).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("7", text(home, R.id.tv_point));

        home.findViewById(R.id.dailychecking).performClick();
        assertEquals("Collect your \n 50  Bonus ! ", dialogText(R.id.dollartext));
        dialog().findViewById(R.id.collectid).performClick();
        assertEquals(57, prefs("RoboxCash").getInt("point", 0));
        assertEquals("57", text(home, R.id.tv_point));
        // The day is stored as today's yyyyMMdd digits parsed to an int, not as a string.
        assertEquals(Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())),
                prefs("RoboxCash").getInt("server_date", 0));

        // A second tap on the same day only shows a toast, and the points stay at 57.
        home.findViewById(R.id.dailychecking).performClick();
        assertEquals("No more for today...", ShadowToast.getTextOfLatestToast());
        assertEquals(57, prefs("RoboxCash").getInt("point", 0));
    }

    @Test
    public void linksOpenStorePageAndDatabaseLinks() {
        // taps before the database has answered open nothing, and don't crash
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity home = controller.get();
        home.findViewById(R.id.howtowork).performClick();
        home.findViewById(R.id.telegram).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // Only after start and resume may links open; the test expects the database links to have
        // loaded by then.
        controller.start().resume().visible();

        int[] cards = {R.id.rateus, R.id.howtowork, R.id.telegram};
        String[] links = {"https://play.google.com/store/apps/details?id=com.lantafen.roboxcash",
                "https://example.com/how-to-work", "https://example.com/telegram"};
        // cards and links are parallel arrays, so index i pairs each card with its expected URL.
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
    }
}
