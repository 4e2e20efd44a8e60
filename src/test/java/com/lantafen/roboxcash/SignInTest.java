/*
 * Checks sign-in. Blank fields and an unregistered account each get their own toast, and a wrong
 * password neither logs in nor moves on. The right password sets islogin and opens MainActivity,
 * and the create account link opens SignUp.
 */
package com.lantafen.roboxcash;

import static com.lantafen.roboxcash.Ui.next;
import static com.lantafen.roboxcash.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private SignIn signIn;

    /**
     * Fills both fields, taps login and returns the latest toast, which may come from an earlier
     * call if this one showed none.
     */
    private String login(String email, String password) {
        ((EditText) signIn.findViewById(R.id.email)).setText(email);
        ((EditText) signIn.findViewById(R.id.password)).setText(password);
        signIn.findViewById(R.id.btn_login).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksThenMatchLogsInAndCreateAccountOpensSignUp() {
        ActivityController<SignIn> controller = Robolectric.buildActivity(SignIn.class).setup();
        signIn = controller.get();
        SharedPreferences prefs = prefs("RoboxCash");

        assertEquals("Please Enter your Login Email and Password", login("", ""));
        assertEquals("Please Enter your Login Email", login("", "123456"));
        assertEquals("Please Enter your Login Password", login("ann@mail.com", ""));
        // No isregistered flag is saved yet, so even filled fields are refused.
        assertEquals("Please SignUp First", login("ann@mail.com", "123456"));

        prefs.edit().putString("email", "ann@mail.com").putString("password", "123456")
                .putBoolean("isregistered", true).commit();
        // Pausing and resuming lets the activity pick up the account written straight into
        // preferences.
        controller.pause().resume();
        assertEquals("Email and Password Not Matched", login("ann@mail.com", "654321"));
        assertNull(next(signIn));
        assertFalse(prefs.getBoolean("islogin", false));

        // The toast is ignored here; success shows in islogin and the started activity.
        login("ann@mail.com", "123456");
        assertTrue(prefs.getBoolean("islogin", false));
        assertEquals(MainActivity.class.getName(), next(signIn));

        signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        signIn.findViewById(R.id.create_account).performClick();
        assertEquals(SignUp.class.getName(), next(signIn));
    }
}
