/*
 * Runs the spin-the-wheel screen. A tap draws a random slice and turns the wheel, then a dialog
 * that cannot be cancelled shows that slice's points. Tapping its collect button adds the points
 * and raises the spin count. Points and spin count live in the "RoboxCash" preferences: onResume
 * reloads them and each collect writes them back. A listener on the database root keeps break_time
 * current, and the collect that reaches twelve spins stores a "spintime" deadline break_time hours
 * ahead. The listener is added in onCreate and removed in onDestroy.
 */
package com.lantafen.roboxcash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Random;

public class Spinner extends AppCompatActivity {
    ImageView backbtn, wheel;
    private TextView tv_point, tv_spincount;
    private Button spinbtn;
    /**
     * point and spincount mirror the saved preferences; spin_point holds the prize drawn by the
     * current spin until its dialog is collected.
     */
    int point, spincount, spin_point;
    /**
     * Hours of break after the twelfth spin, as last read from the database; it is 0 until the
     * first snapshot arrives.
     */
    long break_time;
    // the points written on the wheel's slices
    int[] wheelpoints = {5, 10, 15, 20, 25, 30, 40, 50};
    /**
     * Kept so onDestroy can detach this same listener from the root reference.
     */
    ValueEventListener rootlistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinner);
        backbtn = findViewById(R.id.backbtn);
        wheel = findViewById(R.id.wheel);
        tv_point = findViewById(R.id.tv_point);
        tv_spincount = findViewById(R.id.tv_spincount);
        spinbtn = findViewById(R.id.spinbtn);

        rootlistener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Fires whenever anything under the database root changes, but only the break_time
                // child is read.
                break_time = (Long) snapshot.child("break_time").getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        spinbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // spincount counts collected spins and is reloaded from preferences in onResume,
                // so the saved count of 12 blocks further spins.
                if (spincount >= 12) {
                    MDToast.makeText(Spinner.this, "No more for now", MDToast.LENGTH_SHORT).show();
                    return;
                }
                // The prize is fixed before the animation starts, as an index from 0 to 7 into
                // wheelpoints.
                int slice = new Random().nextInt(wheelpoints.length);
                spin_point = wheelpoints[slice];
                // Stays disabled until the prize is collected, so another tap can't start a second
                // spin while the wheel turns or its dialog is open.
                spinbtn.setEnabled(false);
                // Three full turns plus 45 degrees per slice index. For example, slice 3 turns
                // 1080 + 135 = 1215 degrees over three seconds, and the dialog opens only when the
                // animation ends.
                wheel.animate().rotationBy(1080 + slice * 360f / wheelpoints.length).setDuration(3000)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                showpoint();
                            }
                        });
            }
        });
    }

    void showpoint() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Spinner.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point, viewGroup, false);
        TextView wincointext = dialogView.findViewById(R.id.wincointext);
        Button collectid = dialogView.findViewById(R.id.collectid);

        wincointext.setText("You Win " + String.valueOf(spin_point) + " point");

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The transparent window background lets the inflated layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Not cancelable, so the collect button is the only way to close it and re-enable
        // spinning.
        alertDialog.setCancelable(false);

        collectid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                StartAppAd.showAd(getApplicationContext());
                // Adds the drawn prize to the in-memory total and counts the spin, then saves both
                // so a later onResume and other screens read them.
                point = point + spin_point;
                spincount++;

                SharedPreferences.Editor editor = getSharedPreferences("RoboxCash", Context.MODE_PRIVATE).edit();
                editor.putInt("point", point);
                editor.putInt("spincount", spincount);
                editor.apply();
                // Only the collect that brings the count to exactly 12 sets the break deadline.
                if (spincount == 12) {
                    waitforspin();
                }
                showcount();
                // Re-enabled even after the twelfth spin; the count check in the spin handler
                // refuses further spins instead.
                spinbtn.setEnabled(true);
            }
        });
    }

    void showcount() {
        tv_point.setText(String.valueOf(point));
        tv_spincount.setText(String.valueOf(spincount) + "/12");
    }

    public void waitforspin() {
        // Converts hours to milliseconds: break_time 12 gives 12 × 3,600,000 = 43,200,000 ms after
        // now, stored as a decimal string under "spintime".
        long millis = System.currentTimeMillis() + (break_time * 60 * 60 * 1000);
        SharedPreferences.Editor editor = getSharedPreferences("spintime", Context.MODE_PRIVATE).edit();
        editor.putString("spintime", "" + millis);
        editor.apply();
    }

    @Override
    protected void onResume() {
        // Reloaded on every resume because other screens write the same keys.
        point = getSharedPreferences("RoboxCash", Context.MODE_PRIVATE).getInt("point", 0);
        spincount = getSharedPreferences("RoboxCash", Context.MODE_PRIVATE).getInt("spincount", 0);
        showcount();

        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and finishes this screen instead of popping the back stack.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        FirebaseDatabase.getInstance().getReference().removeEventListener(rootlistener);
        super.onDestroy();
    }
}
