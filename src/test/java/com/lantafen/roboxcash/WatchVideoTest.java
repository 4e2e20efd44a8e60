/*
 * Plays the watch-video screen through eleven ads at 10 points each, each paid 20 seconds after
 * collecting. The next tap shows the bonus row, whose 100 points arrive within two minutes along
 * with a 12-hour break. It also checks that a destroyed screen no longer receives database updates
 * and that home then shows the countdown.
 */
package com.lantafen.roboxcash;

import static com.lantafen.roboxcash.Ui.dialog;
import static com.lantafen.roboxcash.Ui.dialogText;
import static com.lantafen.roboxcash.Ui.idle;
import static com.lantafen.roboxcash.Ui.next;
import static com.lantafen.roboxcash.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoTest {

    @Test
    public void elevenAdsAndBonusThenBreakCountedDownAtHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.watchvideo).performClick();
        assertEquals(WatchVideo.class.getName(), next(home));
        ActivityController<WatchVideo> controller = Robolectric.buildActivity(WatchVideo.class).setup();
        WatchVideo watch = controller.get();
        // The bonus row starts hidden and appears only once eleven ads are counted.
        View bonusRow = watch.findViewById(R.id.layoutforbonus);
        assertEquals(View.GONE, bonusRow.getVisibility());

        for (int ad = 1; ad <= 11; ad++) {
            watch.findViewById(R.id.watchads).performClick();
            assertEquals("You Win 10 point", dialogText(R.id.wincointext));
            dialog().findViewById(R.id.collectid).performClick();
            // Idling 19 and then 1 more second shows the points land exactly at the 20-second
            // mark.
            idle(19);
            assertEquals(10 * (ad - 1), prefs("RoboxCash").getInt("point", 0));
            idle(1);
            assertEquals(10 * ad, prefs("RoboxCash").getInt("point", 0));
        }
        assertEquals(11, prefs("RoboxCash").getInt("watchadscount", 0));
        watch.findViewById(R.id.watchads).performClick();
        // The twelfth tap shows the bonus row instead of another ad prize.
        assertEquals(View.VISIBLE, bonusRow.getVisibility());

        watch.findViewById(R.id.getbonus).performClick();
        assertEquals("Collect your \n 100  Bonus ! ", dialogText(R.id.wincointext));
        dialog().findViewById(R.id.collectid).performClick();
        idle(1);
        // After collecting, the bonus button stops taking clicks while the payout is pending.
        assertFalse(watch.findViewById(R.id.getbonus).isClickable());
        idle(119);
        // 110 from ads plus the 100 bonus gives 210, reached within 120 seconds of collecting.
        assertEquals(210, prefs("RoboxCash").getInt("point", 0));
        long watchtime = Long.parseLong(prefs("watchtime").getString("watchtime", "0"));
        assertEquals(System.currentTimeMillis() + 12 * 3600_000L, watchtime, 1000);
        watch.findViewById(R.id.getbonus).performClick();
        // With the break set, the bonus button refuses with a toast and pays nothing more.
        assertEquals("No more for now", ShadowToast.getTextOfLatestToast());
        assertEquals(210, prefs("RoboxCash").getInt("point", 0));

        // once the screen is gone, database changes no longer reach it
        controller.destroy();
        // The field is zeroed and 10 written to the database; it must stay 0, showing the
        // destroyed screen's listener no longer updates it.
        watch.watch_video_point = 0;
        FirebaseDatabase.getInstance().getReference().child("watch_video_point").setValue(10);
        idle(1);
        assertEquals(0, watch.watch_video_point);

        // A fresh home reads watchtime and shows the full 12:00:00 remaining.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.watchvideo).performClick();
        assertEquals("12:00:00", dialogText(R.id.ll));
    }
}
