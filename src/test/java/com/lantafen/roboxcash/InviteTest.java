/*
 * Checks that Invite shows the refer code saved in the "RoboxCash" preferences and that its refer
 * button starts a plain-text send intent ending with that code.
 */
package com.lantafen.roboxcash;

import static com.lantafen.roboxcash.Ui.prefs;
import static com.lantafen.roboxcash.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void showsReferCodeAndSharesIt() {
        // commit rather than apply, so the value is written before setup reads it.
        prefs("RoboxCash").edit().putString("refercode", "ann@mail.com").commit();
        Invite invite = Robolectric.buildActivity(Invite.class).setup().get();
        assertEquals("ann@mail.com", text(invite, R.id.tv_refercode));

        invite.findViewById(R.id.btn_refernow).performClick();
        Intent intent = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Only the end of the shared text is checked, so the rest of the message can change
        // freely.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("Used My Refer Code:ann@mail.com"));
    }
}
