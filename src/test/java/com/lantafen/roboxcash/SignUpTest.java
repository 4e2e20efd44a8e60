/*
 * Checks sign-up validation and what a good submit saves: name, email, password, the email again
 * as refercode, isregistered true, islogin false and a dollarcount of 0.3, after which SignIn
 * opens.
 */
package com.lantafen.roboxcash;

import static com.lantafen.roboxcash.Ui.next;
import static com.lantafen.roboxcash.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private SignUp signUp;

    /**
     * Fills all four fields, sets the checkbox, submits and returns the latest toast.
     */
    private String submit(String name, String email, String password, String refer, boolean ticked) {
        ((EditText) signUp.findViewById(R.id.et_username)).setText(name);
        ((EditText) signUp.findViewById(R.id.et_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.et_password)).setText(password);
        ((EditText) signUp.findViewById(R.id.et_refercode)).setText(refer);
        ((CheckBox) signUp.findViewById(R.id.checkbox)).setChecked(ticked);
        signUp.findViewById(R.id.btn_signup).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formChecksThenGoodInputSavesAccountAndOpensSignIn() {
        signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        SharedPreferences prefs = prefs("RoboxCash");

        assertEquals("Please input all the fields", submit("", "", "", "", true));
        // A five-character password is refused.
        assertEquals("Please Enter A Valid phone number And Password", submit("Ann", "ann@mail.com", "12345", "", true));
        assertEquals("Plese enter a valid phone number", submit("Ann", "a@mail.com", "123456", "", true));
        assertEquals("Plese check the box", submit("Ann", "ann@mail.com", "123456", "", false));
        // None of the refused submits saved an account or left the screen.
        assertFalse(prefs.contains("isregistered"));
        assertNull(next(signUp));

        // The entered refer code 12345 is not what gets stored; refercode receives the user's own
        // email.
        submit("Ann", "ann@mail.com", "123456", "12345", true);
        assertEquals("Ann", prefs.getString("name", null));
        assertEquals("ann@mail.com", prefs.getString("email", null));
        assertEquals("123456", prefs.getString("password", null));
        assertEquals("ann@mail.com", prefs.getString("refercode", null));
        assertTrue(prefs.getBoolean("isregistered", false));
        assertFalse(prefs.getBoolean("islogin", true));
        // Compared with zero tolerance, so the stored float must be exactly 0.3f.
        assertEquals(0.3f, prefs.getFloat("dollarcount", 0), 0);
        assertEquals(SignIn.class.getName(), next(signUp));
    }
}
