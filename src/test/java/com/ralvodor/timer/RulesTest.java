/*
 * Checks rules that hold without any screen: time formatting, PreciseCountdown's timing, how the
 * database is first created, and how stored Tabata workouts are ordered, selected, reordered and
 * deleted. The countdown test drives the handler through App.idle and moves the clock from inside
 * a tick to show that tick times come from the clock and are not counted. The database tests call
 * the helper classes directly and compare name lists.
 */
package com.ralvodor.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import com.ralvodor.timer.Counter_class.PreciseCountdown;
import com.ralvodor.timer.DataBase.DataBase;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_Save_Tabata_timer;
import com.ralvodor.timer.My_Class.Time_Format;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void timeFormatsShowMinutesSecondsAndTenthsOrHundredths() {
        Time_Format format = new Time_Format();
        // 65432 ms is 1 min 5.432 s, so type 1 gives 01:05, type 2 cuts it to tenths (.4), type 3
        // to hundredths (.43), and type 0 gives an empty string.
        String[] expected = {"", "01:05", "01:05.4", "01:05.43"};
        for (int type = 0; type < expected.length; type++) {
            Constant.type_format_timer = type;
            assertEquals(expected[type], format.get_format(65432));
        }
    }

    /**
     * Records every tick's time left and the clock time of each finish, with a 10 ms interval and
     * a 5 ms delay.
     */
    private static class Recorder extends PreciseCountdown {
        final List<Long> ticks = new ArrayList<>();
        final List<Long> finished = new ArrayList<>();
        long jump_at = -1;

        Recorder(long totalTime) {
            super(totalTime, 10, 5);
        }

        @Override
        public void onTick(long timeLeft) {
            ticks.add(timeLeft);
            // When the tick that reports jump_at arrives, the clock is moved 35 ms ahead, as if a
            // tick came late.
            if (timeLeft == jump_at) {
                SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 35);
            }
        }

        @Override
        public void onFinished() {
            finished.add(SystemClock.uptimeMillis());
        }
    }

    @Test
    public void preciseCountdownTicksFromTheClockFinishesOnceAndStopsWhenCancelled() {
        Recorder countdown = new Recorder(100);
        countdown.jump_at = 50;
        long start = SystemClock.uptimeMillis();
        countdown.start();
        App.idle(300);
        // Ticks come at 5, 15, 25… ms after start. At 50 left, 50 ms have passed; the jump makes
        // that 85, so the next delay is 10 − 85 % 10 = 5, giving 90 ms passed and 10 left, not 40.
        // At 100 ms passed, time left is 0.
        assertEquals(Arrays.asList(100L, 90L, 80L, 70L, 60L, 50L, 10L), countdown.ticks);
        // onFinished runs once, at start + delay 5 + total 100.
        assertEquals(Collections.singletonList(start + 5 + 100), countdown.finished);

        Recorder cancelled = new Recorder(100);
        cancelled.start();
        App.idle(30);
        cancelled.cancel();
        App.idle(300);
        // 30 ms of idle covers the ticks at 5, 15 and 25 ms; cancel removes the tick due at 35 ms,
        // so nothing more is recorded and no finish comes.
        assertEquals(Arrays.asList(100L, 90L, 80L), cancelled.ticks);
        assertTrue(cancelled.finished.isEmpty());
    }

    @Test
    public void createDataBaseCreatesTheDefaultsOnceThenFindsThem() throws IOException {
        // The first call creates the database and returns true.
        assertTrue(new DataBase(context).createDataBase());
        new Get_and_Save_Tabata_timer().update_timers_tabata_in_table(context, 1, 1000, 2000, 3000, 4, 5, 6000);
        // A second call returns false and keeps the rows: the work time 2000 ms written in between
        // is still there.
        assertFalse(new DataBase(context).createDataBase());
        List<Get_and_Save_Tabata_timer> timer = new Get_and_Save_Tabata_timer().get_My_data_for_Tabata_timer(context);
        assertEquals(1, timer.size());
        assertEquals(2000, timer.get(0).work_time_timer);
    }

    private static List<String> names(List<Get_and_Save_Tabata_timer> workouts) {
        List<String> names = new ArrayList<>();
        for (Get_and_Save_Tabata_timer workout : workouts) {
            names.add(workout.name_workout + (workout.selected == 1 ? "*" : ""));
        }
        return names;
    }

    @Test
    public void workoutsListNewestFirstKeepOneSelectionAndADraggedOrder() throws IOException {
        new DataBase(context).createDataBase();
        Get_and_Save_Tabata_timer workouts = new Get_and_Save_Tabata_timer();
        for (String name : new String[]{"A", "B", "C"}) {
            workouts.save_my_timers_tabata_in_table_v2(context, name, 0, 1000, 0, 1, 1, 0, 0);
        }
        List<Get_and_Save_Tabata_timer> saved = workouts.get_My_data_for_Tabata_timer_new(context);
        assertEquals(Arrays.asList("C", "B", "A"), names(saved));
        for (Get_and_Save_Tabata_timer workout : saved) {
            // A new row's order_list equals its id, so saves keep the newest-first order.
            assertEquals(workout.id, workout.order_list);
        }

        workouts.update_timers_tabata_in_table_selected(context, 1, saved.get(2).order_list);
        workouts.update_timers_tabata_in_table_selected_to_unselected(context);
        // Rows are selected by order_list; clearing all selections in between leaves only B
        // marked.
        workouts.update_timers_tabata_in_table_selected(context, 1, saved.get(1).order_list);
        assertEquals(Arrays.asList("C", "B*", "A"), names(workouts.get_My_data_for_Tabata_timer_new(context)));

        Collections.reverse(saved);
        // Writes the reversed list as the new order, so the list then reads A, B, C.
        workouts.update_drag_and_drop(context, new ArrayList<>(saved));
        assertEquals(Arrays.asList("A", "B", "C"), names(workouts.get_My_data_for_Tabata_timer_new(context)));
        // Deletes by id the row shown second, B.
        workouts.delete_item_workout_tabata(context, workouts.get_My_data_for_Tabata_timer_new(context).get(1).id);
        assertEquals(Arrays.asList("A", "C"), names(workouts.get_My_data_for_Tabata_timer_new(context)));
    }
}
