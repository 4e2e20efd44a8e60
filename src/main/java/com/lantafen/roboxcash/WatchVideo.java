package com.lantafen.roboxcash;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

public class WatchVideo extends AppCompatActivity {
    private LinearLayout getbonus,watchads;
     TextView tv_watchads , tv_watchcount , tv_getbonus ,tv_point;
    ImageView backbtn;
    CountDownTimer countDownTimer;
    boolean isrunning = false;
    int point_for_install,watch_video_point, watchads_completed, install_completed;
     int watchadscount,point;

    private LinearLayout layoutforbonus;
    long break_time;
    String key,refercode;
    double pointcount;
   private AppLovinAd loadedAd;
    ValueEventListener rootlistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);


        getbonus = findViewById(R.id.getbonus);
        watchads = findViewById(R.id.watchads);
        tv_watchads = findViewById(R.id.tv_watchads);
        tv_getbonus  = findViewById(R.id.tv_getbonus);
        tv_watchcount = findViewById(R.id.tv_watchcount);
        backbtn = findViewById(R.id.backbtn);
        layoutforbonus  = findViewById(R.id.layoutforbonus);
   tv_point  = findViewById(R.id.tv_point);





        rootlistener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                   watch_video_point = Integer.parseInt(snapshot.child("watch_video_point").getValue() +"");
                   break_time = (Long) snapshot.child("break_time").getValue();



                point_for_install = Integer.parseInt(snapshot.child("point_for_install").getValue() +"");
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });


      AppLovinSdk.getInstance( this ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(final AppLovinAd ad)
            {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode)
            {
                // Look at AppLovinErrorCodes.java for list of error codes
            }
        });

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        watchads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (watchadscount >= 0 && watchadscount <= 10) {
                    StartAppAd.showAd(getApplicationContext());




                    AlertDialog.Builder builder = new AlertDialog.Builder(WatchVideo.this);

                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point, viewGroup, false);
                    // Set Custom View to the AlertDialog
                    TextView winpointtext = dialogView.findViewById(R.id.wincointext);
                    Button btn = dialogView.findViewById(R.id.collectid);


                    winpointtext.setText("You Win " + watch_video_point + " point");
                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    alertDialog.show();
                    alertDialog.setCancelable(false);


                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            alertDialog.dismiss();
                           DisplayInterstitialAd();

                        }
                    });
                }

                else {


                    SharedPreferences preferences = getSharedPreferences("RoboxCash", MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = preferences.edit();



                    mEditor.putInt("watchads_completed", 1);

                    mEditor.apply();


                    layoutforbonus.setVisibility(View.VISIBLE);


                }
            }
        });


        getbonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (install_completed==1){
                    MDToast mdToast = MDToast.makeText(WatchVideo.this,"No more for now",MDToast.LENGTH_LONG);
                    mdToast.show();
                }

                else {


                    StartAppAd.showAd(getApplicationContext());

                    AlertDialog.Builder builder = new AlertDialog.Builder(WatchVideo.this);


                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar, viewGroup, false);
                    // Set Custom View to the AlertDialog
                    TextView winpointtext = dialogView.findViewById(R.id.wincointext);
                    Button btn = dialogView.findViewById(R.id.collectid);


                    winpointtext.setText("Collect your \n " + point_for_install + "  Bonus ! ");
                    btn.setText("Get Bonus");
                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    alertDialog.show();
                    alertDialog.setCancelable(false);


                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            alertDialog.dismiss();

                            DisplayInterstitialforInstall();


                        }
                    });


                    MDToast mdToast = MDToast.makeText(WatchVideo.this, "Now You have to Click the ads for getting Bonus", MDToast.LENGTH_LONG);
                    mdToast.show();
                }

             }
        });



    }


    private  void DisplayInterstitialforInstall() {
       StartAppAd.showAd(getApplicationContext());
       countdownForInstall();
    }


    public  void DisplayInterstitialAd() {

          StartAppAd.showAd(getApplicationContext());
          countdown();
    }

    @Override
    protected void onResume() {


        watchadscount = getSharedPreferences("RoboxCash",MODE_PRIVATE).getInt("watchadscount",0);
        tv_watchcount.setText(String.valueOf(watchadscount) + "/11");
        point = getSharedPreferences("RoboxCash",MODE_PRIVATE).getInt("point",0);
        tv_point.setText(String.valueOf(point));

        watchads_completed = getSharedPreferences("RoboxCash",MODE_PRIVATE).getInt("watchads_completed", 0);
        install_completed = getSharedPreferences("RoboxCash",MODE_PRIVATE).getInt("install_completed", 0);
        if (watchads_completed == 1){
            layoutforbonus.setVisibility(View.VISIBLE);

        }
        else{
            layoutforbonus.setVisibility(View.GONE);

        }



        super.onResume();
    }



    @Override
    public void onBackPressed() {


        if (isrunning == true){
            countDownTimer.cancel();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        }

            else{

            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        }




    }

    void countdown(){
        countDownTimer = new CountDownTimer(20000,1000) {
            @Override
            public void onTick(long l) {
                String contdown = String.valueOf(l/1000);
                tv_watchads.setText(contdown);
                watchads.setEnabled(false);
                watchads.setClickable(false);
                isrunning = true;

            }

            @Override
            public void onFinish() {
                isrunning = false;

                tv_watchads.setText("WATCH ADS");
                watchads.setEnabled(true);
                watchads.setClickable(true);
                watchadscount = watchadscount+1;
                point = point+ watch_video_point;
                SharedPreferences preferences = getSharedPreferences("RoboxCash",MODE_PRIVATE);
                SharedPreferences.Editor mEditor = preferences.edit();


               mEditor.putInt("watchadscount",watchadscount);

                mEditor.apply();

                SharedPreferences preferences1 = getSharedPreferences("RoboxCash",MODE_PRIVATE);
                SharedPreferences.Editor mEditor1 = preferences1.edit();




                mEditor1.putInt("point",point);

                mEditor1.apply();

            }
        }.start();
    }

    void countdownForInstall() {

        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long l) {

                l = l/1000;
                String second = String.valueOf(l % 60);

                String minute = String.valueOf(l / 60);
                tv_getbonus.setText(minute +" : " +second);

                isrunning = true;

                getbonus.setFocusable(false);
                getbonus.setClickable(false);
                SharedPreferences preferences1 = getSharedPreferences("RoboxCash",MODE_PRIVATE);
                SharedPreferences.Editor mEditor1 = preferences1.edit();




                mEditor1.putInt("install_completed", 1);

                mEditor1.apply();
                install_completed = 1;


            }

            @Override
            public void onFinish() {
                getbonus.setFocusable(true);
                getbonus.setClickable(true);
                waitforwatch();
                isrunning = false;
                tv_getbonus.setText("Get Bonus");
                point = point + point_for_install;
                SharedPreferences preferences = getSharedPreferences("RoboxCash",MODE_PRIVATE);
                SharedPreferences.Editor mEditor = preferences.edit();


                mEditor.putInt("point",point);

                mEditor.apply();

                MDToast mdToast = MDToast.makeText(WatchVideo.this, "You got "+ point_for_install + " as bonus successfully" , MDToast.LENGTH_LONG);
                mdToast.show();


                            }
        }.start();


    }


    public void waitforwatch(){
        long millis = System.currentTimeMillis() + ((break_time * 60 * 60 * 1000));
        SharedPreferences mSettings = getSharedPreferences("watchtime", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSettings.edit();


        mEditor.putString("watchtime", ""+millis);
        mEditor.apply();

    }

    @Override
    protected void onDestroy() {
        FirebaseDatabase.getInstance().getReference().removeEventListener(rootlistener);
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
