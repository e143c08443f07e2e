/*
 * Finds the launcher activity through the package manager, starts it, and when it is a TabActivity
 * also starts the activity of its current tab, so the screen printed is the one a user first sees.
 * After 2 s of main-looper time, it walks the view tree depth first, printing each shown,
 * non-empty text, then draws the window into a bitmap in NATIVE graphics mode and saves it as a
 * PNG.
 */
package com.ralvodor.timer;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

// Starts the app in its host, Robolectric, as Android does from the launcher, prints the texts that the
// screen shows and writes its picture to target/start.png. Run: mvn -B test -Dtest=Start
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // setPackage limits the match to this app's own launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // The resolved class name is set on the intent, so start can load that class by name.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity screen = start(launcher);
        // The part of the host that Robolectric's TabHost skips: start the current tab's activity
        if (screen instanceof TabActivity) {
            screen = start(Shadows.shadowOf(Shadows.shadowOf(((TabActivity) screen).getTabHost()).getCurrentTabSpec()).getContentAsIntent());
        }
        // Two seconds let delayed posts, such as the tab's first layout, run before reading the
        // screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View root = screen.getWindow().getDecorView();
        print(root);
        // The bitmap takes the window's laid-out size; createBitmap throws if either side is 0.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/start.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void print(View view) {
        // isShown leaves out views that are hidden or inside a hidden parent, so only visible
        // texts are printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
