// Stand-in for the splash library's AwesomeSplash (not served by any registry here): an activity
// that lets its subclass fill a ConfigSplash, shows the background colour, logo and title, plays
// the logo's and then the title's animation with YoYo, and then calls animationsFinished().
package com.viksaa.sssplash.lib.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigSplash config = new ConfigSplash();
        initSplash(config);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(getColor(config.getBackgroundColor()));
        ImageView logo = new ImageView(this);
        logo.setImageResource(config.getLogoSplash());
        TextView title = new TextView(this);
        title.setText(config.getTitleSplash());
        title.setTextColor(getColor(config.getTitleTextColor()));
        title.setTextSize(config.getTitleTextSize());
        title.setGravity(Gravity.CENTER);
        title.setVisibility(View.INVISIBLE);
        layout.addView(logo);
        layout.addView(title);
        setContentView(layout);

        YoYo.with(config.getAnimLogoSplashTechnique())
                .duration(config.getAnimLogoSplashDuration())
                .onEnd(logoAnimation -> {
                    title.setVisibility(View.VISIBLE);
                    YoYo.with(config.getAnimTitleTechnique())
                            .duration(config.getAnimTitleDuration())
                            .onEnd(titleAnimation -> animationsFinished())
                            .playOn(title);
                })
                .playOn(logo);
    }
}
