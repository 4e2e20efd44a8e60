package com.lantafen.roboxcash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The README's start command: launches the manifest's launcher activity as a device would,
 *  lets the splash finish and prints the screen it reached. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Launches the launcher activity, idles through the splash and tells the screen reached. */
    static String screenReached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Ui.idle(10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            return "dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage();
        }
        String next = Ui.next(splash);
        return next == null ? "still " + launcher.getSimpleName() : "activity: " + next;
    }

    @Test
    public void start() throws Exception {
        System.out.println("Screen reached: " + screenReached());
    }
}
