/*
 * Checks what starting MainActivity sets up and what its drawer does. The first test builds the
 * activity directly so it can start the preloading screen from the recorded intent, then reads the
 * stored defaults and the static Constant fields that creation fills in. The drawer test drives it
 * from inside the tab's activity, because the menu button lives there while the drawer is part of
 * MainActivity. The last test counts launches to check that the rate prompt appears once, at the
 * fifth.
 */
package com.ralvodor.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_save_setings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startCreatesTheDefaultsAddsTheTabsShowsTabataAndThePreloadingScreen() {
        // Built directly rather than with App.launch, so the preloading intent is still queued for
        // the code below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Get_and_save_setings settings = new Get_and_save_setings().get_data_for_setings(context);
        assertEquals("beep.wav", settings.sound_scheme);
        assertEquals(1, Constant.sound);
        // Format type 1 is the minutes and seconds form, "mm:ss".
        assertEquals(1, Constant.type_format_timer);
        assertEquals(context.getColor(R.color.style4), Constant.bg_style);
        assertEquals(context.getColor(R.color.work), Constant.tabata_work_pr);
        assertEquals(context.getColor(R.color.rest), Constant.tabata_rest_between_cycles_pr);
        for (String tab : new String[]{"tabata", "rounds", "stopwatch", "more"}) {
            assertNotNull(shadowOf(main.getTabHost()).getSpecByTag(tab));
        }
        assertEquals(0, main.getTabHost().getCurrentTab());

        // The preloading screen is only asked for; Robolectric leaves it unstarted, so it is built
        // here from that intent.
        Intent preloading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PreloadingFotoApp picture = Robolectric.buildActivity(PreloadingFotoApp.class, preloading).setup().get();
        assertFalse(picture.isFinishing());
        // Idling SHOW_MILLIS lets the delayed finish that onCreate posts run.
        App.idle(PreloadingFotoApp.SHOW_MILLIS);
        assertTrue(picture.isFinishing());

        TabActivity_new tabata = App.tab(main, TabActivity_new.class).get();
        assertEquals("Tabata", App.text(tabata, R.id.t1));
        assertEquals("Prepare", App.text(tabata, R.id.info_timer));
        // The default Tabata timer starts on a 10 s prepare phase with a 4 minute total.
        assertEquals("00:10", App.text(tabata, R.id.textView));
        assertEquals("04:00", App.text(tabata, R.id.total_timer));
    }

    @Test
    public void drawerHighlightsTheCurrentTabSwitchesTabsOpensSettingsAndStaysClosedWhileATimerRuns() {
        MainActivity main = App.launch();
        // The drawer sits in MainActivity but opens from the menu button inside the tab's
        // activity.
        View drawer = main.findViewById(R.id.relativeLayout12);
        TabActivity_new tabata = App.tab(main, TabActivity_new.class).get();
        assertEquals(View.GONE, drawer.getVisibility());
        App.click(tabata, R.id.menu);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The drawer marks the current tab's item, ic1 for tab 0, in R.color.rest.
        assertEquals(context.getColor(R.color.rest), ((TextView) main.findViewById(R.id.ic1)).getCurrentTextColor());

        // button2 selects tab 1, records it in Constant.current_tab and closes the drawer.
        App.click(main, R.id.button2);
        assertEquals(1, main.getTabHost().getCurrentTab());
        assertEquals(1, Constant.current_tab);
        assertEquals(View.GONE, drawer.getVisibility());

        TabActivity_new rounds = App.tab(main, TabActivity_new.class).get();
        App.click(rounds, R.id.menu);
        assertEquals(context.getColor(R.color.rest), ((TextView) main.findViewById(R.id.ic2)).getCurrentTextColor());
        App.click(rounds, R.id.start);
        // Once a timer is started, the drawer must be closed.
        assertEquals(View.GONE, drawer.getVisibility());

        App.click(main, R.id.button5);
        // App.next asserts that button5 asked for the settings screen.
        App.next(My_Settings.class);
    }

    @Test
    public void asksToRateTheAppAtTheFifthLaunchOnly() {
        // The first four launches show no dialog; the count is stored, so it carries over from
        // launch to launch.
        for (int launch = 1; launch < 5; launch++) {
            App.launch();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        App.launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A short idle lets the button's click handling run before the intent is read.
        App.idle(10);
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ralvodor.timer", rate.getDataString());

        App.launch();
        // The sixth launch shows no new dialog, so only the one prompt has been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
