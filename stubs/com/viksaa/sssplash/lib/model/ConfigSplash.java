// Stand-in for the splash library's ConfigSplash (not served by any registry here):
// keeps what the app's splash sets; AwesomeSplash reads the logo, title and colour parts.
package com.viksaa.sssplash.lib.model;

import com.daimajia.androidanimations.library.Techniques;

public class ConfigSplash {
    private int backgroundColor, animCircularRevealDuration, revealFlagX, revealFlagY;
    private int logoSplash, animLogoSplashDuration, originalHeight, originalWidth;
    private Techniques animLogoSplashTechnique, animTitleTechnique;
    private int animPathStrokeDrawingDuration, pathSplashStrokeSize, pathSplashStrokeColor;
    private int animPathFillingDuration, pathSplashFillColor;
    private String titleSplash;
    private int titleTextColor, animTitleDuration;
    private float titleTextSize;

    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    /**
     * The reveal, path and original-size settings are stored but have no getters, so this stub's
     * AwesomeSplash plays no circular reveal or path drawing, unlike the library's, which uses
     * them.
     */
    public void setAnimCircularRevealDuration(int duration) { this.animCircularRevealDuration = duration; }
    public void setRevealFlagX(int revealFlagX) { this.revealFlagX = revealFlagX; }
    public void setRevealFlagY(int revealFlagY) { this.revealFlagY = revealFlagY; }
    public void setLogoSplash(int logoSplash) { this.logoSplash = logoSplash; }
    public void setAnimLogoSplashDuration(int duration) { this.animLogoSplashDuration = duration; }
    public void setOriginalHeight(int originalHeight) { this.originalHeight = originalHeight; }
    public void setOriginalWidth(int originalWidth) { this.originalWidth = originalWidth; }
    public void setAnimLogoSplashTechnique(Techniques technique) { this.animLogoSplashTechnique = technique; }
    public void setAnimPathStrokeDrawingDuration(int duration) { this.animPathStrokeDrawingDuration = duration; }
    public void setPathSplashStrokeSize(int size) { this.pathSplashStrokeSize = size; }
    public void setPathSplashStrokeColor(int color) { this.pathSplashStrokeColor = color; }
    public void setAnimPathFillingDuration(int duration) { this.animPathFillingDuration = duration; }
    public void setPathSplashFillColor(int color) { this.pathSplashFillColor = color; }
    public void setTitleSplash(String titleSplash) { this.titleSplash = titleSplash; }
    public void setTitleTextColor(int color) { this.titleTextColor = color; }
    public void setTitleTextSize(float size) { this.titleTextSize = size; }
    public void setAnimTitleDuration(int duration) { this.animTitleDuration = duration; }
    public void setAnimTitleTechnique(Techniques technique) { this.animTitleTechnique = technique; }

    public int getBackgroundColor() { return backgroundColor; }
    public int getLogoSplash() { return logoSplash; }
    public int getAnimLogoSplashDuration() { return animLogoSplashDuration; }
    public Techniques getAnimLogoSplashTechnique() { return animLogoSplashTechnique; }
    public String getTitleSplash() { return titleSplash; }
    public int getTitleTextColor() { return titleTextColor; }
    public float getTitleTextSize() { return titleTextSize; }
    public int getAnimTitleDuration() { return animTitleDuration; }
    public Techniques getAnimTitleTechnique() { return animTitleTechnique; }
}
