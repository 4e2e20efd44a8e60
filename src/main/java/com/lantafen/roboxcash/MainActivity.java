/*
 * Runs the home screen of a points app. It loads the point balance and the per-activity counters
 * from the RoboxCash preferences in onResume, listens to the database root for the daily bonus
 * amount and two links, and routes taps to the other screens. The daily bonus is credited only
 * after a preloaded interstitial is displayed, and only once per calendar day, by comparing
 * yyyyMMdd integers. Spin, quiz and video each sit behind a millisecond deadline kept in its own
 * preferences file: once the deadline has passed, a counter at its limit is reset before the
 * screen opens; before it, a countdown dialog shows the wait. The spin, quiz, video, redeem and
 * invite taps finish this activity when they open their screen.
 */
package com.lantafen.roboxcash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import cn.iwgang.countdownview.CountdownView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity {
   /**
    * Tiles on the home layout; each gets a click listener in onCreate.
    */
   private CardView dailychecking,spin,watchvideo,mathquiz,invite,withdraw,rateus;
   String name,email,refercode;
    ProgressDialog progressDialog;
    private TextView tv_name,tv_gmail,tv_point;
    private ImageView iv_profile;
    /**
     * point mirrors the stored balance; daily_checking_point is the bonus amount from the database
     * and stays 0 until the first snapshot arrives.
     */
    int point,daily_checking_point;
    private LinearLayout home,redeem,rateuss,aboutus;

    /**
     * current_date holds today's yyyyMMdd value, computed on each daily-bonus tap.
     */
    int date,current_date;




    private String noticetext,how_to_work_link,telegram_link;
private CardView telegram,howtowork;
    private Button playbtnid;
    /**
     * Loaded in onResume; spin and quiz reset at 12 or more, video at 11 or more.
     */
    int spincount,mathcount,watchadscount;
    /**
     * Last day the bonus was credited, as a yyyyMMdd integer; it is 0 until the first claim, so
     * any real day is larger.
     */
    int server_date;



    /**
     * Shared by all three countdown dialogs; each tap builds a new builder and a new view.
     */
    AlertDialog.Builder mBuilder;
    CountdownView mCountdownView ;
    View mView;



    /**
     * Loaded once in onCreate and shown when a daily bonus is collected.
     */
    private StartAppAd startAppAd;



    boolean isRunning = false;
    /**
     * Kept so that onDestroy can detach the same listener instance.
     */
    ValueEventListener rootlistener;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dailychecking=findViewById(R.id.dailychecking);
        spin=findViewById(R.id.spin);
        watchvideo=findViewById(R.id.watchvideo);
        mathquiz=findViewById(R.id.mathquiz);
        invite=findViewById(R.id.invite);
        withdraw=findViewById(R.id.withdraw);
        rateus=findViewById(R.id.rateus);
        howtowork=findViewById(R.id.howtowork);
        telegram=findViewById(R.id.telegram);

        tv_point=findViewById(R.id.tv_point);



        // Listens on the whole database root, so onDataChange fires with the full tree when first
        // attached and after every change anywhere in it.
        rootlistener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Appending an empty string turns the snapshot value into text before it is parsed
                // as an int.
                daily_checking_point=Integer.parseInt(dataSnapshot.child("daily_checking_point").getValue()+"");
                how_to_work_link=dataSnapshot.child("how_to_work_link").getValue()+"";
                telegram_link=dataSnapshot.child("telegram_link").getValue()+"";
            }

            // On cancel nothing is updated and the fields keep their previous values, which before
            // any data means a 0 bonus and null links.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });





        startAppAd = new StartAppAd(this);
        // Preloading lets the bonus flow show the ad straight away on collect.
        startAppAd.loadAd();







        dailychecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date currentDateTime = new Date();

                // yyyyMMdd digits read as an integer grow with every calendar day, across month
                // and year changes, so a larger number means a later day.
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyyMMdd");
                String date = dateFormat.format(currentDateTime);

                current_date=Integer.parseInt(date);
                // Only a day later than the last credited one opens the bonus dialog; the same day
                // falls through to the toast.
                if (current_date>server_date){


                    AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView= LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dailycheck,viewGroup,false);
                    TextView dollartext = dialogView.findViewById(R.id.dollartext);
                    final Button collectbtn = dialogView.findViewById(R.id.collectid);

                    dollartext.setText("Collect your \n "+String.valueOf(daily_checking_point)+"  Bonus ! ");
                    builder.setView(dialogView);
                    final AlertDialog alertDialog=builder.create();
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    // Not cancelable, so the dialog closes only through the collect button.
                    alertDialog.setCancelable(false);

                    collectbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();

                            // The bonus is granted only inside adDisplayed; if the ad is not
                            // displayed, nothing is credited and server_date stays unchanged, so
                            // the user can tap again the same day.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {

                                }

                                @Override
                                public void adDisplayed(Ad ad) {

                                    // Example: a point of 50 and a daily_checking_point of 10 give
                                    // 60, which is shown and saved at once.
                                    point=point+daily_checking_point;
                                    tv_point.setText(String.valueOf(point));

                                    SharedPreferences.Editor editor = getSharedPreferences("RoboxCash", MODE_PRIVATE).edit();
                                    editor.putInt( "point",point);
                                    editor.apply();

                                    SharedPreferences.Editor editor_currentdate = getSharedPreferences("RoboxCash", MODE_PRIVATE).edit();
                                    // Saving today as server_date is what blocks a second claim;
                                    // the field is updated too, because onResume will not reload
                                    // it while this screen stays visible.
                                    editor_currentdate.putInt( "server_date",current_date);
                                    editor_currentdate.apply();
                                    server_date=current_date;

                                }

                                @Override
                                public void adClicked(Ad ad) {
                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {
                                }
                            });






                        }
                    });


                }else {
                    MDToast.makeText(getApplicationContext(), "No more for today..." , MDToast.LENGTH_SHORT).show();

                }
            }
        });

        spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The spin deadline is a millisecond timestamp stored as a string in its own
                // spintime file; the default "0" puts any current time past it. This activity only
                // reads it.
                SharedPreferences prefs2 = getSharedPreferences("spintime", Context.MODE_PRIVATE);
                String spintime = prefs2.getString("spintime", "0");

                long finaltime= Long.parseLong(spintime);

                long currenttime=System.currentTimeMillis();

                // Past the deadline the spinner always opens; the branch only decides whether the
                // stored counter is zeroed first.
                if (currenttime > finaltime){
                    if (spincount == 12 || spincount >=12) {


                        // Only the stored value is reset; the field itself is left as is, since
                        // this activity finishes right after.
                        SharedPreferences.Editor editor = getSharedPreferences("RoboxCash", MODE_PRIVATE).edit();
                        editor.putInt( "spincount",0);
                        editor.apply();

                        Intent intent=new Intent(getApplicationContext(),Spinner.class);
                        startActivity(intent);
                        finish();
                    }else
                    {


                        Intent intent=new Intent(getApplicationContext(),Spinner.class);
                        startActivity(intent);
                        finish();
                    }
                }else{

                    // Before the deadline, a cancelable dialog counts down the remaining time; for
                    // example, a deadline 90000 ms ahead starts the view at 90000, and it reaches
                    // zero at the deadline.
                    mBuilder=new AlertDialog.Builder(MainActivity.this);
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer,null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    mCountdownView.start(finaltime - currenttime);

                    mBuilder.setView(mView);
                    AlertDialog dialog=mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();

                }






            }
        });

        mathquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same deadline pattern as spin, using the mathtime file and key.
                SharedPreferences prefs2 = getSharedPreferences("mathtime", Context.MODE_PRIVATE);
                String mathtime = prefs2.getString("mathtime", "0");

                long finaltime= Long.parseLong(mathtime);

                long currenttime=System.currentTimeMillis();

                if (currenttime > finaltime){
                    // A mathcount of 12 or more is zeroed in storage before MathQuiz opens.
                    if (mathcount == 12 || mathcount >=12) {


                        SharedPreferences.Editor editor = getSharedPreferences("RoboxCash", MODE_PRIVATE).edit();
                        editor.putInt( "mathcount",0);
                        editor.apply();

                        Intent intent=new Intent(getApplicationContext(),MathQuiz.class);
                        startActivity(intent);
                        finish();
                    }else
                    {
                        Intent intent=new Intent(getApplicationContext(),MathQuiz.class);
                        startActivity(intent);
                        finish();

                    }
                }else{

                    mBuilder=new AlertDialog.Builder(MainActivity.this);
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer,null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    mCountdownView.start(finaltime - currenttime);

                    mBuilder.setView(mView);
                    AlertDialog dialog=mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();

                }
            }
        });

        watchvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {





                // Same deadline pattern, using the watchtime file.
                SharedPreferences prefs2 = getSharedPreferences("watchtime", Context.MODE_PRIVATE);
                String watchtime = prefs2.getString("watchtime", "0");

                long finaltime= Long.parseLong(watchtime);

                long currenttime=System.currentTimeMillis();

                if (currenttime > finaltime){
                // The video limit is 11, and reaching it clears three stored counters
                // (watchadscount, watchads_completed and install_completed), each through its own
                // editor, before WatchVideo opens.
                if (watchadscount == 11 || watchadscount >=11) {

                    SharedPreferences.Editor editor = getSharedPreferences("RoboxCash", MODE_PRIVATE).edit();
                    editor.putInt("watchadscount", 0);
                    editor.apply();

                    SharedPreferences.Editor editor2 = getSharedPreferences("RoboxCash", MODE_PRIVATE).edit();
                    editor2.putInt("watchads_completed", 0);
                    editor2.apply();


                    SharedPreferences.Editor editor3 = getSharedPreferences("RoboxCash", MODE_PRIVATE).edit();
                    editor3.putInt("install_completed", 0);
                    editor3.apply();

                    Intent intent = new Intent(getApplicationContext(),WatchVideo.class);
                    startActivity(intent);
                    finish();
                }else
                     {

                    Intent intent = new Intent(getApplicationContext(),WatchVideo.class);
                    startActivity(intent);
                    finish();



                     }

                }else {


                    mBuilder=new AlertDialog.Builder(MainActivity.this);
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer,null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    mCountdownView.start(finaltime - currenttime);

                    mBuilder.setView(mView);
                    AlertDialog dialog=mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();

                }



            }
        });

        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This activity finishes, so it is not on the back stack behind Redeem.
                Intent intent = new Intent(getApplicationContext(),Redeem.class);
                startActivity(intent);
                finish();

            }
        });

        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Invite relies on this finish: its back handling starts a new MainActivity.
                Intent intent = new Intent(getApplicationContext(),Invite.class);
                startActivity(intent);
                finish();

            }
        });

        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store page for this app's own package name; unlike the tiles above,
                // this activity stays open.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                MDToast.makeText(getApplicationContext(), "Please Wait...", MDToast.LENGTH_SHORT).show();

            }
        });
        howtowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (how_to_work_link == null) return; // not read from the database yet
                // Parsed from the database value as given, so the database decides which app
                // handles the view intent.
                Uri uri = Uri.parse(how_to_work_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                MDToast.makeText(getApplicationContext(), "Please Wait...", MDToast.LENGTH_SHORT).show();

            }
        });
        telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (telegram_link == null) return; // not read from the database yet
                // Like the how-to link, the target is whatever URI the database holds.
                Uri uri = Uri.parse(telegram_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                MDToast.makeText(getApplicationContext(), "Please Wait...", MDToast.LENGTH_SHORT).show();

            }
        });




    }





    @Override
    protected void onResume() {



        // Read on every resume, so counts and points saved by other screens show here; the
        // listeners set up in onCreate depend on these fields being loaded.
        spincount = getSharedPreferences("RoboxCash",MODE_PRIVATE).getInt( "spincount",0);
        mathcount = getSharedPreferences("RoboxCash",MODE_PRIVATE).getInt( "mathcount",0);
        watchadscount = getSharedPreferences("RoboxCash",MODE_PRIVATE).getInt( "watchadscount",0);

        name = getSharedPreferences("RoboxCash",MODE_PRIVATE).getString( "name","");
        email = getSharedPreferences("RoboxCash",MODE_PRIVATE).getString( "email","");
        point = getSharedPreferences("RoboxCash",MODE_PRIVATE).getInt( "point",0);
        tv_point.setText(String.valueOf(point));
        // Besides a successful collect, this is the only place the stored claim day enters the
        // field.
        server_date = getSharedPreferences("RoboxCash",MODE_PRIVATE).getInt( "server_date",0);
        refercode = getSharedPreferences("RoboxCash", MODE_PRIVATE).getString("refercode", "");

        super.onResume();

    }



    // Check VPN: an active "tun0" interface means a VPN is up
    public boolean checkvpn() {

        // Collects the names of interfaces that are up; if enumeration throws, the catch keeps
        // whatever was gathered, so a failure yields false unless tun0 was already added.
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ignored) {
        }
        // Only the exact name tun0 counts; other tunnel interface names do not match.
        return networkList.contains("tun0");
    }

    @Override
    protected void onDestroy() {
        // Removes the listener from the same root reference it was added to, so database callbacks
        // stop writing to the fields of a destroyed activity.
        FirebaseDatabase.getInstance().getReference().removeEventListener(rootlistener);
        super.onDestroy();
    }


}
