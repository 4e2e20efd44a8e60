/*
 * Checks the redeem screen. Each method refuses a balance below its minimum, and an empty account
 * is refused without spending points. A valid request subtracts the amount, returns home and adds
 * a pending record under "withdraw" in the database.
 */
package com.lantafen.roboxcash;

import static com.lantafen.roboxcash.Ui.dialog;
import static com.lantafen.roboxcash.Ui.idle;
import static com.lantafen.roboxcash.Ui.next;
import static com.lantafen.roboxcash.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /**
     * Seeds the balance before the activity is built so setup reads it.
     */
    private Redeem redeemWith(int points) {
        prefs("RoboxCash").edit().putInt("point", points).commit();
        return Robolectric.buildActivity(Redeem.class).setup().get();
    }

    /**
     * Clicks a method row, fills the account field of the dialog it opens, and submits.
     */
    private void withdraw(Redeem redeem, int row, String account) {
        redeem.findViewById(row).performClick();
        ((EditText) dialog().findViewById(R.id.enteraccount)).setText(account);
        dialog().findViewById(R.id.submitid).performClick();
    }

    @Test
    public void minimumsAccountCheckThenRequestPushed() {
        // 19999 is one below the PayPal minimum of 20000 but above the recharge minimum of 5000.
        Redeem redeem = redeemWith(19999);
        redeem.findViewById(R.id.llpaypal).performClick();
        assertEquals("Minimum Coin for withdraw is 20000 ", ShadowToast.getTextOfLatestToast());
        // Recharge opens its dialog, but the blank account is refused, and neither the points nor
        // the screen change.
        withdraw(redeem, R.id.llrecharge, "");
        assertEquals("Please Enter your account  Where you want to receive money..", ShadowToast.getTextOfLatestToast());
        assertEquals(19999, prefs("RoboxCash").getInt("point", 0));
        assertNull(next(redeem));

        withdraw(redeem, R.id.llrecharge, "01700000000");
        // 19999 − 5000 = 14999, so a recharge spends exactly its minimum.
        assertEquals(14999, prefs("RoboxCash").getInt("point", 0));
        assertEquals(MainActivity.class.getName(), next(redeem));

        redeem = redeemWith(4999);
        redeem.findViewById(R.id.llrecharge).performClick();
        assertEquals("Minimum Coin for withdraw is 5000 ", ShadowToast.getTextOfLatestToast());

        // Exactly 20000 passes the minimum and leaves a balance of 0.
        redeem = redeemWith(20000);
        withdraw(redeem, R.id.llpaypal, "ann@mail.com");
        assertEquals(0, prefs("RoboxCash").getInt("point", -1));
        assertEquals(MainActivity.class.getName(), next(redeem));

        // Records are collected by value into a set, so the check depends neither on push keys nor
        // on their order.
        Set<Object> requests = new HashSet<>();
        FirebaseDatabase.getInstance().getReference("withdraw").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                requests.addAll(((Map<?, ?>) snapshot.getValue()).values());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // One second of idling lets the listener receive its first snapshot.
        idle(1);
        // Amounts are stored as strings, and each new request starts as pending.
        assertEquals(Set.of(
                Map.of("account", "01700000000", "amount", "5000", "method", "Recharge", "status", "pending"),
                Map.of("account", "ann@mail.com", "amount", "20000", "method", "Paypal", "status", "pending")),
                requests);
    }
}
