package com.lantafen.roboxcash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import com.daimajia.androidanimations.library.Techniques;
import com.startapp.sdk.adsbase.StartAppAd;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplashScreen extends AwesomeSplash {
   boolean  islogin;

    @Override
    public void initSplash(ConfigSplash configSplash) {
        StartAppAd.disableSplash();
        /* you don't have to override every property */

        //Customize Circular Reveal
        configSplash.setBackgroundColor(R.color.colorPrimary); //any color you want form colors.xml

        configSplash.setAnimCircularRevealDuration(2000); //int ms
        configSplash.setRevealFlagX(4);
        configSplash.setRevealFlagY(2);

        //Choose LOGO OR PATH; if you don't provide String value for path it's logo by default

        //Customize Logo
        configSplash.setLogoSplash(R.drawable.splash_logo); //or any other drawable
        configSplash.setAnimLogoSplashDuration(2000); //int ms
        configSplash.setOriginalHeight(100); //in relation to your svg (path) resource
        configSplash.setOriginalWidth(100); //in relation to your svg (path) resource
        configSplash.setAnimLogoSplashTechnique(Techniques.FadeIn); //choose one form Techniques


        //Customize Path
        configSplash.setOriginalHeight(400); //in relation to your svg (path) resource
        configSplash.setOriginalWidth(400); //in relation to your svg (path) resource
        configSplash.setAnimPathStrokeDrawingDuration(3000);
        configSplash.setPathSplashStrokeSize(3); //I advise value be <5
        configSplash.setPathSplashStrokeColor(R.color.colorAccent); //any color you want form colors.xml
        configSplash.setAnimPathFillingDuration(3000);
        configSplash.setPathSplashFillColor(R.color.white); //path object filling color


        //Customize Title
        configSplash.setTitleSplash("Robox Cash");
        configSplash.setTitleTextColor(R.color.white);
        configSplash.setTitleTextSize(30f); //float value
        configSplash.setAnimTitleDuration(3000);
        configSplash.setAnimTitleTechnique(Techniques.FlipInX);


    }

    @Override
    public void animationsFinished() {
        islogin = getSharedPreferences("RoboxCash",MODE_PRIVATE).getBoolean("islogin", false);





        if (!new InternetCheck().isInternetOn(SplashScreen.this)) {


            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SplashScreen.this);

            // 2. Chain together various setter methods to set the dialog characteristics

            builder.setTitle("Network Alert");
            builder.setMessage("Make sure you connected to Internet .");
            // Add the buttons
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                    dialog.dismiss();

                }
            });


            // 3. Get the AlertDialog from create()
            android.app.AlertDialog dialog = builder.create();
            dialog.show();

        }

      else  if (checkvpn() == true) {

            if (islogin == true  ) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                }, 4000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplicationContext(), SignIn.class));
                        finish();
                    }

                }, 4000);
            }
        }

      else {

          AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);

          // 2. Chain together various setter methods to set the dialog characteristics

          builder.setTitle("Warning...");
          builder.setMessage("If you want to use this app,you have to use VPN service.Connect with US,UK or Canada as a VPN server");
          // Add the buttons
          builder.setCancelable(false);
          builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                  // User clicked OK button
                  dialog.dismiss();

              }
          });


          // 3. Get the AlertDialog from create()
          AlertDialog dialog = builder.create();
          dialog.show();


      }
}






    public boolean checkvpn() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {

        }

        return networkList.contains("tun0");
    }
}
