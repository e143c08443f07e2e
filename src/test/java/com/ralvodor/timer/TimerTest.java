/*
 * Robolectric tests that drive the timer screen (TabActivity_new) in its tabata, rounds and
 * stopwatch modes and check what it shows over time. Each test saves a workout or setting through
 * the My_Class helpers, opens the tab from the main activity, clicks its buttons and steps the
 * clock with App.idle. It then reads the texts, dialogs, speech, vibration, media player,
 * background colour and orientation. The @Before method makes AsyncTask work run inline and pauses
 * frames before the first launch. Tests that save a setting launch the main activity again after
 * saving it.
 */
package com.ralvodor.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_Save_Rounds_timer;
import com.ralvodor.timer.My_Class.Get_and_Save_Stopwatch;
import com.ralvodor.timer.My_Class.Get_and_Save_Tabata_timer;
import com.ralvodor.timer.My_Class.Get_and_save_setings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void runTicksAtOnce() {
        // Any AsyncTask the screen starts runs on the calling thread at once, so its work is
        // finished before App.idle steps the clock.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Frames wait for the clock instead of moving it on at each redraw
        ShadowChoreographer.setPaused(true);
        main = App.launch();
    }

    /**
     * Saves the workout under id 1 with times in milliseconds, then opens the tab. It returns the
     * controller so tests can pause, resume or rotate the activity.
     */
    private ActivityController<TabActivity_new> tabata(long prepare, long work, long rest, int rounds, int cycles, long rest_between_cycles) {
        new Get_and_Save_Tabata_timer().update_timers_tabata_in_table(context, 1, prepare, work, rest, rounds, cycles, rest_between_cycles);
        return App.tab(main, TabActivity_new.class);
    }

    // What the screen shows for 200 ms or more, each change once: interval, rounds left, cycles left
    private static List<String> watch(TabActivity_new timer, long millis, List<String> seen) {
        // Only two samples 100 ms apart that read the same count as one state, so a state shorter
        // than that gap is dropped. A state is skipped only when it equals the last entry of seen,
        // so one can come back later, as Prepare does at the end. For samples A, A, B, B, B, it
        // adds A at the second and B at the fourth.
        String last = "";
        for (long t = 0; t < millis; t += 100) {
            App.idle(100);
            String now = App.text(timer, R.id.info_timer) + " " + App.text(timer, R.id.round) + " " + App.text(timer, R.id.cycle);
            if (now.equals(last) && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(now))) {
                seen.add(now);
            }
            last = now;
        }
        return seen;
    }

    @Test
    public void tabataCountsDownThroughItsIntervalsPausesAndResetsAtTheEnd() {
        // 2 s prepare, 3 s work, 1 s rest, 2 rounds, 2 cycles and 2 s rest between cycles.
        TabActivity_new timer = tabata(2000, 3000, 1000, 2, 2, 2000).get();
        assertEquals("00:02", App.text(timer, R.id.textView));
        App.click(timer, R.id.start);
        App.idle(500);
        // 1500 ms are left and show as 00:01.
        assertEquals("00:01", App.text(timer, R.id.textView));
        // Passing the same list on at the second watch call keeps the sequence whole across the
        // pause.
        List<String> seen = watch(timer, 2000, new ArrayList<>());

        App.click(timer, R.id.start);
        assertEquals("Resume", App.text(timer, R.id.start_info));
        String paused = App.text(timer, R.id.textView);
        App.idle(2000);
        assertEquals(paused, App.text(timer, R.id.textView));
        App.click(timer, R.id.start);
        assertEquals("Pause", App.text(timer, R.id.start_info));

        watch(timer, 17000, seen);
        // Rounds left drop when a work ends. The last rest of a cycle becomes the rest between
        // cycles, and the last work has no rest. The run lasts 2+3+1+3+2+3+1+3 = 18 s, within the
        // 19.5 s watched.
        assertEquals(Arrays.asList("Prepare 2 2", "Work 2 2", "Rest 1 2", "Work 1 2", "Rest between cycles 2 1", "Work 2 1", "Rest 1 1",
                "Work 1 1", "Prepare 2 2"), seen);
        assertEquals("Start", App.text(timer, R.id.start_info));
        assertEquals("00:02", App.text(timer, R.id.textView));
    }

    @Test
    public void zeroPrepareStartsWithWorkZeroRestChainsWorkAndProgressIsPerMille() {
        TabActivity_new timer = tabata(0, 3000, 0, 3, 1, 0).get();
        App.click(timer, R.id.start);
        App.idle(1500);
        // Halfway through the 3 s work: 1500/3000 gives 500 thousandths, with 10 allowed for tick
        // timing.
        assertTrue(Math.abs(timer.total_prepare - 500) <= 10);
        // Seeded with the first state because work is already showing before watching starts. With
        // zero prepare and zero rest, the works follow one another.
        List<String> seen = watch(timer, 8000, new ArrayList<>(Arrays.asList("Work 3 1")));
        assertEquals(Arrays.asList("Work 3 1", "Work 2 1", "Work 1 1", "Prepare 3 1"), seen);
    }

    @Test
    public void roundsTimerRunsItsRoundsWithoutRest() {
        App.click(main, R.id.button2);
        new Get_and_Save_Rounds_timer().update_my_timer_rounds_in_table(context, 1, 1000, 2000, 2);
        TabActivity_new timer = App.tab(main, TabActivity_new.class).get();
        assertEquals("Rounds", App.text(timer, R.id.t1));
        assertEquals(View.GONE, timer.findViewById(R.id.cycle_left).getVisibility());
        App.click(timer, R.id.start);
        // The run lasts 1+2+2 = 5 s, so it ends within the 6 s watched.
        assertEquals(Arrays.asList("Prepare 2 1", "Work 2 1", "Work 1 1", "Prepare 2 1"), watch(timer, 6000, new ArrayList<>()));
    }

    @Test
    public void stopwatchCountsUpInLapsOfTheTimeCap() {
        App.click(main, R.id.button3);
        new Get_and_Save_Stopwatch().update_my_stopwatch_in_table(context, 1, 1000, 2000);
        TabActivity_new timer = App.tab(main, TabActivity_new.class).get();
        assertEquals("Stopwatch", App.text(timer, R.id.t1));
        App.click(timer, R.id.start);
        App.idle(2600);
        assertEquals("Work", App.text(timer, R.id.info_timer));
        // Counts up: 2000 ms later the display shows 00:03, two seconds more.
        assertEquals("00:01", App.text(timer, R.id.textView));
        App.idle(2000);
        assertEquals("00:03", App.text(timer, R.id.textView));
    }

    @Test
    public void resetAsksFirstCancelGoesOnOkResets() {
        TabActivity_new timer = tabata(2000, 3000, 1000, 2, 1, 0).get();
        App.click(timer, R.id.start);
        App.idle(2500);
        // Reset first opens a dialog. Cancel closes it and the clock keeps moving.
        App.click(timer, R.id.reset);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_exit).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String before = App.text(timer, R.id.textView);
        App.idle(1000);
        assertNotEquals(before, App.text(timer, R.id.textView));

        App.click(timer, R.id.reset);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_exit).performClick();
        // OK returns the screen to its first state: Start label, Prepare and the full 2 s.
        App.idle(300);
        assertEquals("Start", App.text(timer, R.id.start_info));
        assertEquals("Prepare", App.text(timer, R.id.info_timer));
        assertEquals("00:02", App.text(timer, R.id.textView));
    }

    @Test
    public void alertsNearTheEndOfAnIntervalAsSet() {
        new Get_and_save_setings().save_my_tts(context, 1);
        new Get_and_save_setings().save_my_ducking(context, 1);
        main = App.launch();
        // Every sound the player loads lasts 300 ms and is ready with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityController<TabActivity_new> controller = tabata(1000, 3000, 1000, 1, 1, 0);
        TabActivity_new timer = controller.get();
        App.click(timer, R.id.start);
        App.idle(100);
        // After 100 ms the interval's name has been spoken.
        assertEquals("Prepare", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        App.idle(750);
        // At 850 ms into the 1 s prepare, the end-of-interval alert has vibrated for 200 ms and
        // started the sound.
        assertEquals(200, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(timer.mp).getState());
        // Once the workout is over, no check of the ducked audio is left waiting
        App.idle(5000);
        // The 1 s prepare and 3 s work are long over, and the main looper has no task left.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // Coming back to the tab ends the speech engine and the player that it replaces
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        MediaPlayer player = timer.mp;
        // Resuming must shut down the old speech engine and release the old player, which the test
        // kept hold of before.
        controller.pause().resume();
        assertTrue(shadowOf(speech).isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void screenFlashesInTheRestColourDuringRest() {
        new Get_and_save_setings().save_my_screenflash(context, 1);
        main = App.launch();
        TabActivity_new timer = tabata(1000, 2000, 2000, 2, 1, 0).get();
        View screen = timer.findViewById(R.id.relativeLayout12);
        App.click(timer, R.id.start);
        // Prepare (1 s) and work (2 s) end at 3 s, so the samples fall inside the 2 s rest.
        App.idle(3000);
        Set<Integer> flashes = new HashSet<>();
        for (int t = 0; t < 1500; t += 50) {
            App.idle(50);
            // Only samples taken while Rest shows count, and the cast requires a plain colour
            // background.
            if (App.text(timer, R.id.info_timer).equals("Rest")) flashes.add(((ColorDrawable) screen.getBackground()).getColor());
        }
        // Removing the normal background leaves only the flash colour, which must be the rest
        // colour alone.
        flashes.remove(Constant.bg_style);
        assertEquals(Collections.singleton(context.getColor(R.color.rest)), flashes);
    }

    @Test
    public void rotationOnShowsTheLandscapeLayoutAndKeepsTheRun() {
        new Get_and_save_setings().save_my_rotation(context, 1);
        main = App.launch();
        ActivityController<TabActivity_new> controller = tabata(2000, 5000, 1000, 1, 1, 0);
        TabActivity_new timer = controller.get();
        App.click(timer, R.id.start);
        // 2 s prepare plus 1 s of the 5 s work.
        App.idle(3000);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals("landscape", timer.orientation);
        App.idle(500);
        assertEquals("Work", App.text(timer, R.id.info_timer));
        // After 3.5 s of the 5 s work, 3.5 s are left and show as 00:03; Pause shows that the run
        // is still going.
        assertEquals("00:03", App.text(timer, R.id.textView));
        assertEquals("Pause", App.text(timer, R.id.start_info));
    }

    @Test
    public void rotationOffKeepsPortrait() {
        // No rotation setting is saved here, so the rotation to landscape leaves the screen
        // requesting portrait.
        ActivityController<TabActivity_new> controller = tabata(2000, 5000, 1000, 1, 1, 0);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals("portrait", controller.get().orientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
    }
}
