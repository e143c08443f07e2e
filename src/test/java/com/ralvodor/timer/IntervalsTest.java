/*
 * Drives the intervals screen that the timer tab opens: saving a new work time and colour,
 * choosing, dragging and deleting saved workouts, adding and editing them, and editing a stopwatch
 * workout. Before each test, openTheTimer runs async tasks inline, launches the app, stores three
 * Tabata workouts A, B and C, and starts the timer tab's activity. The tests then open screens
 * through the App helpers, because Robolectric only records the intents the app asks for. Outcomes
 * are checked against the database through names() and the tabata helper rather than against the
 * screen, so a passing test means the change was stored.
 */
package com.ralvodor.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ralvodor.timer.My_Class.Color_progress_bar;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_Save_Stopwatch;
import com.ralvodor.timer.My_Class.Get_and_Save_Tabata_timer;
import com.ralvodor.timer.dragsort.DragSortListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IntervalsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One plain helper object both writes and reads the workouts; every call is handed the
     * context.
     */
    private final Get_and_Save_Tabata_timer tabata = new Get_and_Save_Tabata_timer();
    private MainActivity main;
    private ActivityController<TabActivity_new> timer;

    @Before
    public void openTheTimer() {
        // Makes every AsyncTask run on the calling thread at once, so a screen's background
        // loading has finished by the next line and no test has to wait for it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = App.launch();
        for (String name : new String[]{"A", "B", "C"}) {
            // The work time is the name's character code times 1000, so each workout gets its own
            // value and the selection test can tell that B's value reached the current timer.
            tabata.save_my_timers_tabata_in_table_v2(context, name, 0, name.charAt(0) * 1000L, 0, 1, 1, 0, 0);
        }
        // The tab's activity is started only after the saves, so it is created with the three
        // workouts already stored.
        timer = App.tab(main, TabActivity_new.class);
    }

    /**
     * Clicks the timer's intervals button and then builds the activity that the click asked for,
     * since Robolectric records that intent but does not start it.
     */
    private ActivityController<My_New_Intervals> intervals() {
        App.click(timer.get(), R.id.intervals);
        return App.next(My_New_Intervals.class);
    }

    // Picks minutes and seconds (or a count) on the wheels of the dialog that a row opened
    private static Dialog pick(int first, int second) {
        // The dialog that the latest row click showed, so pick must be called right after that
        // click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.whell1)).setValue(first);
        // Count dialogs, such as rounds, have only the first wheel, so the second is set only when
        // it exists; the tests expect a first-wheel value of 4 to be saved as 5 rounds.
        if (dialog.findViewById(R.id.whell2) != null) {
            ((NumberPicker) dialog.findViewById(R.id.whell2)).setValue(second);
        }
        return dialog;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the rows in the order the list shows them: newest first until a drag changes it,
        // with "*" after the row whose selected flag is 1, e.g. C, B*, A.
        for (Get_and_Save_Tabata_timer workout : tabata.get_My_data_for_Tabata_timer_new(context)) {
            names.add(workout.name_workout + (workout.selected == 1 ? "*" : ""));
        }
        return names;
    }

    @Test
    public void newWorkTimeAndColourAreSavedAndReachTheTimerCancelLeavesThem() {
        My_New_Intervals screen = intervals().get();
        // The default work time, before anything is changed.
        assertEquals("00:20", App.text(screen, R.id.wt2));
        App.click(screen, R.id.wt);
        // 1 minute and 30 seconds; s1_2 closes the dialog and puts the value on the screen as
        // 01:30.
        Dialog dialog = pick(1, 30);
        // The test expects this colour button to be stored as R.color.rounds.
        dialog.findViewById(R.id.bt_blue).performClick();
        dialog.findViewById(R.id.s1_2).performClick();
        assertEquals("01:30", App.text(screen, R.id.wt2));
        // Saving writes (1 × 60 + 30) s = 90000 ms into the current timer's row, writes the colour
        // as a decimal string into the progress-bar table and copies it into
        // Constant.tabata_work_pr.
        App.click(screen, R.id.s2);
        assertEquals(90000, tabata.get_My_data_for_Tabata_timer(context).get(0).work_time_timer);
        assertEquals(String.valueOf(context.getColor(R.color.rounds)), new Color_progress_bar().get_my_color_progress_bar(context).get(0).work);
        assertEquals(context.getColor(R.color.rounds), Constant.tabata_work_pr);
        // Pausing and resuming makes the timer tab show the new work time; the 300 ms idle lets
        // its display update before count4 is read.
        timer.pause().resume();
        App.idle(300);
        assertEquals("01:30", App.text(timer.get(), R.id.count4));

        // Cancel must keep the stored values: after 0:45 is picked and c1 is pressed, the rest
        // time is still 10000 ms, not 45000.
        screen = intervals().get();
        App.click(screen, R.id.rt);
        pick(0, 45).findViewById(R.id.s1_2).performClick();
        App.click(screen, R.id.c1);
        assertEquals(10000, tabata.get_My_data_for_Tabata_timer(context).get(0).rest_time_timer);
    }

    @Test
    public void savedWorkoutsAreSelectedReorderedByDragAndDeleted() {
        My_New_Intervals screen = intervals().get();
        DragSortListView list = screen.findViewById(R.id.history);
        // Positions count the list's header, so position 2 is the second workout row, B in C, B,
        // A.
        list.performItemClick(null, 2, 0);
        assertEquals(Arrays.asList("C", "B*", "A"), names());
        // Choosing a saved workout copies it into the current timer's row.
        assertEquals('B' * 1000L, tabata.get_My_data_for_Tabata_timer(context).get(0).work_time_timer);

        // Edit turns on dragging and deleting, and the button reads "Done" until it is pressed
        // again.
        App.click(screen, R.id.edit);
        assertEquals("Done", App.text(screen, R.id.edit));
        // Scrolls and idles so the list lays out its rows again; App.row subtracts the first
        // visible position, so row indices still count from the first workout.
        list.setSelection(1);
        App.idle(100);
        // Drops C on the middle of row 1 (B), so C takes that place: B*, C, A.
        App.drag(list, 0, App.middle(list, 1));
        assertEquals(Arrays.asList("B*", "C", "A"), names());
        App.row(list, 1).findViewById(R.id.delete).performClick();
        // Waits for the list to settle after C's row is deleted before reading the table.
        App.idle(300);
        assertEquals(Arrays.asList("B*", "A"), names());
        App.click(screen, R.id.edit);
        assertEquals("Edit", App.text(screen, R.id.edit));
    }

    @Test
    public void dropsLandOnTheRowUnderTheFingerWithinTheListOnlyFromTheHandle() {
        My_New_Intervals screen = intervals().get();
        DragSortListView list = screen.findViewById(R.id.history);
        App.click(screen, R.id.edit);
        list.setSelection(1);
        App.idle(100);
        // A, row 2, dropped on the middle of row 1 (B) lands there: C, A, B.
        App.drag(list, 2, App.middle(list, 1));
        assertEquals(Arrays.asList("C", "A", "B"), names());
        // A drop on the list's last pixel row sends C, row 0, to the end: A, B, C.
        App.drag(list, 0, list.getHeight() - 1);
        assertEquals(Arrays.asList("A", "B", "C"), names());
        // A drop 50 px above the list puts B, row 1, first, so drops beyond the top go to the
        // first place.
        App.drag(list, 1, -50);
        assertEquals(Arrays.asList("B", "A", "C"), names());

        View row = App.row(list, 0);
        // Pressed at the middle of the row instead of on drag_handle, so no drag starts and the
        // order stays B, A, C.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, row.getWidth() / 2f, App.middle(list, 0), 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, row.getWidth() / 2f, App.middle(list, 2), 0));
        App.idle(100);
        assertEquals(Arrays.asList("B", "A", "C"), names());
    }

    @Test
    public void newAndEditedWorkoutsAreSavedWithTheirNameOrTheHint() {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<My_New_Intervals> intervals = intervals();
        My_New_Intervals screen = intervals.get();
        App.click(screen, R.id.add_timer);
        My_New_Intervals_add add = App.next(My_New_Intervals_add.class).get();
        ((EditText) add.findViewById(R.id.workout)).setText("Legs");
        App.click(add, R.id.round);
        // A wheel value of 4 is stored as 5 rounds.
        pick(4, 0).findViewById(R.id.s1_2).performClick();
        App.click(add, R.id.s2);
        App.click(screen, R.id.add_timer);
        // Saving without a name stores the hint "My workout"; being newest, it comes first,
        // followed by Legs.
        App.click(App.next(My_New_Intervals_add.class).get(), R.id.s2);
        assertEquals(Arrays.asList("My workout", "Legs", "C", "B", "A"), names());
        assertEquals(5, tabata.get_My_data_for_Tabata_timer_new(context).get(1).rounds);

        // Pausing and resuming is what makes the list show the two new rows.
        intervals.pause().resume();
        App.click(screen, R.id.edit);
        ((DragSortListView) screen.findViewById(R.id.history)).setSelection(1);
        App.idle(100);
        // Row 1 is Legs; tapping it in edit mode opens the add screen filled with its values.
        App.row(screen.findViewById(R.id.history), 1).findViewById(R.id.my_items).performClick();
        ActivityController<My_New_Intervals_add> edit = App.next(My_New_Intervals_add.class);
        assertEquals("Legs", App.text(edit.get(), R.id.workout));
        ((EditText) edit.get().findViewById(R.id.workout)).setText("Arms");
        App.click(edit.get(), R.id.round);
        pick(6, 0).findViewById(R.id.s1_2).performClick();
        // Turning the device keeps the changes that are not saved yet
        RuntimeEnvironment.setQualifiers("+land");
        edit.configurationChange();
        assertEquals("7", App.text(edit.get(), R.id.round2));
        App.click(edit.get(), R.id.s2);
        // The edit changes Legs where it stands and adds no row.
        assertEquals(Arrays.asList("My workout", "Arms", "C", "B", "A"), names());
        assertEquals(7, tabata.get_My_data_for_Tabata_timer_new(context).get(1).rounds);
    }

    @Test
    public void editingAStopwatchWorkoutChangesItAndAddsNone() {
        // Switches to the tab that button3 opens before the stopwatch workout Run is stored, so
        // the intervals list edited below holds stopwatch workouts.
        App.click(main, R.id.button3);
        Get_and_Save_Stopwatch stopwatch = new Get_and_Save_Stopwatch();
        stopwatch.save_my_stopwatch_in_table_v2(context, "Run", 0, 60000, 0);
        timer = App.tab(main, TabActivity_new.class);
        My_New_Intervals screen = intervals().get();
        App.click(screen, R.id.edit);
        ((DragSortListView) screen.findViewById(R.id.history)).setSelection(1);
        App.idle(100);
        App.row(screen.findViewById(R.id.history), 0).findViewById(R.id.my_items).performClick();
        My_New_Intervals_add edit = App.next(My_New_Intervals_add.class).get();
        App.click(edit, R.id.wt);
        // Two minutes, saved as Run's time cap of 120000 ms in place of 60000.
        pick(2, 0).findViewById(R.id.s1_2).performClick();
        App.click(edit, R.id.s2);
        List<Get_and_Save_Stopwatch> saved = stopwatch.get_data_for_Stopwatch_new(context);
        // Exactly one stopwatch row: the edit changed Run and added no copy.
        assertEquals(1, saved.size());
        assertEquals("Run", saved.get(0).name_workout);
        assertEquals(120000, saved.get(0).time_cap);
    }
}
