/*
 * Runs a timed addition quiz that pays points kept in the app's shared preferences. onCreate
 * listens to the database root for the reward amounts and break length, starts loading an
 * interstitial, and draws the first pair of operands. onResume reloads the solved count and point
 * balance. A correct answer opens a reward dialog. Its collect button shows an ad and starts a
 * countdown, and only the countdown's finish raises and saves the count and points, so leaving
 * during the wait cancels the reward. The count picks the dialog: 0 to 10 gives per-question
 * points after 20 seconds, and 11 gives the bonus after two minutes and records the next allowed
 * time.
 */
package com.lantafen.roboxcash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Random;

public class MathQuiz extends AppCompatActivity {
    ImageView backbtn;
    private TextView math1, math2,tv_point,tv_mathcount;
    private EditText inputid;
    private Button submitid;
    /**
     * random1 and random2 are the operands now on screen. mathcount and point mirror the stored
     * preferences. math_point and point_for_install hold their int default of 0 until the first
     * database snapshot arrives.
     */
    int random1, random2,mathcount,math_point,point_for_install,point;
    CountDownTimer countDownTimer;
    /**
     * Set on every tick and cleared on finish, so it is true only while a countdown is running.
     */
    boolean isRunning = false;
 String key;
    String refercode;
    double pointcount;
    /**
     * A number of hours; waitformath converts it to milliseconds.
     */
    long break_time;
    /**
     * Kept so onDestroy can detach this exact listener.
     */
    ValueEventListener rootlistener;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);
        backbtn = findViewById(R.id.backbtn);
        math1 = findViewById(R.id.math1);
        math2 = findViewById(R.id.math2);
        inputid = findViewById(R.id.inputid);
        submitid = findViewById(R.id.submitid);
        tv_mathcount = findViewById(R.id.tv_mathcount);
        tv_point = findViewById(R.id.tv_point);


        DatabaseReference rootref = FirebaseDatabase.getInstance().getReference();
        rootlistener = rootref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The whole-number value is read as a Long. The next two values are parsed from
                // their string form, so a stored 5 or "5" both become the int 5.
                break_time = (Long) snapshot.child("break_time").getValue();
                point_for_install = Integer.parseInt("" + snapshot.child("point_for_install").getValue());
                math_point = Integer.parseInt("" + snapshot.child("math_point").getValue());


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Starts an interstitial load in the background; on success the ad object is held in the
        // loadedAd field.
        final AppLovinSdk sdk = AppLovinSdk.getInstance( this );
        sdk.getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener(){
                    @Override
                    public void adReceived(final AppLovinAd ad)
                    {
                        //  Save the ad to a class variable so that it can be called later
                        loadedAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode)
                    {

                    }
                 });

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Operands must exist before the first submit, because the answer check compares against
        // random1 + random2.
        nextmath();

        submitid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that surrounding spaces do not make a valid number fail to parse.
                String answertext = inputid.getText().toString().trim();
                if (answertext.isEmpty()) {
                    inputid.setError(" Enter your answer ");
                    inputid.requestFocus();
                } else {
                    int answer;
                    try {
                        answer = Integer.parseInt(answertext);
                    } catch (NumberFormatException e) {
                        answer = -1; // more digits than an int holds: not the sum
                    }
                    // Each operand is 0 to 19, so the expected sum ranges from 0 to 38.
                    if (answer == random1 + random2) {
                        // The outer range admits counts 0 to 11; a count of 12 or more only shows
                        // "No More for Now". Inside, 0 to 10 gets the point dialog and exactly 11
                        // gets the bonus dialog. For example, a count of 10 yields points and
                        // becomes 11 after the wait, so the next correct answer yields the bonus.
                        if (mathcount>=0 && mathcount<=11){
                            if (mathcount>=0 && mathcount<=10){
                                StartAppAd.showAd( getApplicationContext() );

                                AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point, viewGroup, false);
                                TextView  wincointext=dialogView.findViewById(R.id.wincointext);
                                 Button  collectid=dialogView.findViewById(R.id.collectid);

                                // This text only displays the amount. The amount actually added is
                                // read again from math_point when the countdown finishes.
                                wincointext.setText("You Win " +String.valueOf(math_point) + " point");

                                builder.setView(dialogView);
                                final AlertDialog alertDialog = builder.create();
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                alertDialog.show();
                                // Because the dialog is not cancelable, the collect button is the
                                // only way out, and it always leads into the countdown.
                                alertDialog.setCancelable(false);


                                collectid.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                        showads();
                                    }
                                });


                            }
                            // This is a separate if rather than an else. The two ranges do not
                            // overlap, so at most one dialog opens per answer.
                            if (mathcount==11) {
                                StartAppAd.showAd( getApplicationContext() );

                                AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar, viewGroup, false);
                                TextView  wincointext=dialogView.findViewById(R.id.wincointext);
                                Button  collectid=dialogView.findViewById(R.id.collectid);

                                wincointext.setText("Collect your \n  "  +String.valueOf(point_for_install) + "  Bonus ! " );
                                collectid.setText("Get Bonus");

                                builder.setView(dialogView);
                                final AlertDialog alertDialog = builder.create();
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                alertDialog.show();
                                alertDialog.setCancelable(false);

                                collectid.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                        // The bonus path uses the two-minute countdown, which also
                                        // stores the next allowed quiz time.
                                        showadsforclick();
                                    }
                                });
                            }
                        }else {
                            MDToast.makeText(MathQuiz.this, "No More for Now", MDToast.LENGTH_SHORT).show();

                        }
                        } else {
                        Toast.makeText(MathQuiz.this, "Sorry ! Try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Preferences are the source of truth. Each return to the foreground overwrites the
        // in-memory count and balance, and the count is shown as "n/11".
        mathcount = getSharedPreferences( "RoboxCash", Context.MODE_PRIVATE).getInt("mathcount", 0);
        tv_mathcount.setText(String.valueOf(mathcount) + "/11");
        point = getSharedPreferences( "RoboxCash", Context.MODE_PRIVATE).getInt("point", 0);
        tv_point.setText(String.valueOf(point));

        super.onResume();
    }

    /**
     * Shows an ad, then starts the 20-second wait that ends by paying math_point.
     */
    public void showads() {
        StartAppAd.showAd( getApplicationContext() );
        countdown();

    }


    /**
     * Shows an ad, then starts the two-minute wait that ends by paying point_for_install.
     */
    public void showadsforclick() {
        StartAppAd.showAd( getApplicationContext() );
        countdownforclick();

    }

    /**
     * nextInt(20) returns 0 to 19. For example, operands 7 and 12 expect the answer 19.
     */
    protected void nextmath() {

        Random random = new Random();
        random1 = random.nextInt(20);
        math1.setText("" + random1);
        random2 = random.nextInt(20);
        math2.setText("" + random2);
    }

    @Override
    public void onBackPressed() {
        // A running countdown means countDownTimer is non-null, so cancel is only reached when a
        // timer exists. Cancelling stops its onFinish from adding points after the screen is left.
        if (isRunning) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            countDownTimer.cancel();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    private AppLovinAd loadedAd;
    /**
     * Ticks every second for 20 seconds. Dividing by 1000 truncates, so 19 500 ms left shows "19".
     */
    void countdown(){

        countDownTimer = new CountDownTimer(20000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String sDuration = String.valueOf(millisUntilFinished / 1000);
                submitid.setText(sDuration);
                // Repeated on every tick: this clears the input and disables the button, so no
                // answer can be submitted during the wait.
                inputid.setText("");
                submitid.setEnabled(false);
                submitid.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {
                // Fresh operands appear only after the wait, so the solved pair cannot be
                // resubmitted.
                nextmath();
                isRunning = false;
                submitid.setText("Submit");
                submitid.setEnabled(true);
                submitid.setClickable(true);
                // The count and balance rise together and are written as two separate apply calls
                // to the same file. For example, a balance of 100 with math_point 5 is saved as
                // 105.
                mathcount++;

                point = point + math_point;

                SharedPreferences.Editor editor = getSharedPreferences("RoboxCash", Context.MODE_PRIVATE).edit();
                editor.putInt("mathcount",  mathcount);
                editor.apply();

                SharedPreferences.Editor editor1 = getSharedPreferences("RoboxCash", Context.MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();

                MDToast.makeText(MathQuiz.this, "Congratulation " + "\n" + " You Win " + String.valueOf(math_point) + " point", MDToast.LENGTH_LONG).show();
                       
            }
        }.start();
    }

    /**
     * Same shape as countdown but lasts 120 000 ms and pays the bonus instead of the per-question
     * points.
     */
    void countdownforclick(){

        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String sDuration = String.valueOf(millisUntilFinished / 1000);
                submitid.setText(sDuration);
                inputid.setText("");
                submitid.setEnabled(false);
                submitid.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {
                // Stores the time before which the quiz should not run again.
                waitformath();
                isRunning = false;
                submitid.setText("Submit");
                submitid.setEnabled(true);
                submitid.setClickable(true);
                mathcount++;

                SharedPreferences.Editor editor = getSharedPreferences("RoboxCash", Context.MODE_PRIVATE).edit();
                editor.putInt("mathcount",  mathcount);
                editor.apply();

                // For example, a balance of 150 with point_for_install 50 becomes 200.
                point = point + point_for_install;

                SharedPreferences.Editor editor1 = getSharedPreferences("RoboxCash", Context.MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();



                MDToast.makeText(MathQuiz.this, "Congratulation " + "\n" + " You Win " + String.valueOf(point_for_install) + " as Bonus", MDToast.LENGTH_LONG).show();

            }
        }.start();
    }
    /**
     * Computes now plus break_time hours in milliseconds. For example, a break_time of 2 adds 7
     * 200 000 ms. The result is stored as a string under "mathtime" in its own preferences file.
     */
    public  void  waitformath(){
        // break_time is a long, so the whole product is computed in long arithmetic.
        long millis=System.currentTimeMillis()+(break_time *60*60*1000);
        SharedPreferences.Editor editor = getSharedPreferences("mathtime", Context.MODE_PRIVATE).edit();
        editor.putString("mathtime", ""+millis);
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener stops database callbacks from reaching a destroyed activity. The
        // null check covers a screen closed before any countdown started.
        FirebaseDatabase.getInstance().getReference().removeEventListener(rootlistener);
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

}
