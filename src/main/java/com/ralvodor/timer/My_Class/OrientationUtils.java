/*
 * Static helpers that fix or release an activity's requested screen orientation. lockOrientation
 * reads the current configuration orientation and the display rotation and requests the fixed
 * orientation that matches what the user sees, using the reverse variants when the display is
 * turned 180 or 270 degrees. unlockOrientation hands the choice back to the user setting.
 */
package com.ralvodor.timer.My_Class;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

public class OrientationUtils {

    private OrientationUtils() {
        // This class is not publicly instantiable
    }

    /**
     * Sensor landscape allows either landscape side but not portrait.
     */
    public static void lockOrientationLandscape(Activity activity){
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public static void lockOrientationPortrait(Activity activity){
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    public static void lockOrientation(Activity activity) {
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        int rotation = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int  SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        int SCREEN_ORIENTATION_REVERSE_PORTRAIT;

        // The reverse constants exist only after Froyo; older releases get the plain portrait and
        // landscape values instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
        {
            SCREEN_ORIENTATION_REVERSE_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            SCREEN_ORIENTATION_REVERSE_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        else
        {
            SCREEN_ORIENTATION_REVERSE_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            SCREEN_ORIENTATION_REVERSE_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        switch (rotation) {

            // Example: a tablet at ROTATION_90 reporting landscape is locked to plain landscape;
            // if the configuration is neither portrait nor landscape, nothing is requested.
            case Surface.ROTATION_0:
            case Surface.ROTATION_90:
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                else if(currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            // Example: a phone held upside down reports ROTATION_180 with portrait and is locked
            // to reverse portrait.
            case Surface.ROTATION_180:
            case Surface.ROTATION_270:
                if(currentOrientation == Configuration.ORIENTATION_PORTRAIT)
                    activity.setRequestedOrientation(SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                else if(currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
                    activity.setRequestedOrientation(SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }

    }
    public static void unlockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
