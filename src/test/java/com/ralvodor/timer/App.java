package com.ralvodor.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvodor.timer.dragsort.DragSortListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

// Reaches the app's screens as a user does, and does what Robolectric's host leaves out
final class App {
    // Opens the app and leaves out the preloading screen that it starts
    static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity takes the intent off Robolectric's list, so a later next() sees
        // what the app starts after the preloading screen.
        assertEquals(PreloadingFotoApp.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        return main;
    }

    // The host's part that Robolectric's TabHost skips: starts the current tab's activity
    static <T extends Activity> ActivityController<T> tab(MainActivity main, Class<T> type) {
        // Builds a new instance on each call, so call it again after the current tab changes.
        return Robolectric.buildActivity(type, shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent()).setup();
    }

    // Starts the activity that the app asked for last
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    // Lets the clock run in steps of a frame or so, so that the frames that redraw the screen come in between
    // Presses the drag handle of the list's row `from` (header not counted) and lifts the finger at height y
    static void drag(DragSortListView list, int from, float y) {
        View handle = row(list, from).findViewById(R.id.drag_handle);
        Rect rect = new Rect();
        handle.getDrawingRect(rect);
        // Touch events reach the list in its own coordinates, so the handle's rect is moved into
        // them.
        list.offsetDescendantRectToMyCoords(handle, rect);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN lands on the handle's centre, MOVE and UP at height y in the same column.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rect.centerX(), action == MotionEvent.ACTION_DOWN ? rect.centerY() : y, 0));
        }
        idle(100);
    }

    static View row(DragSortListView list, int position) {
        // getChildAt counts only the rows on screen, headers included, so the index is shifted by
        // both; a row scrolled off gives null.
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    static float middle(DragSortListView list, int position) {
        return (row(list, position).getTop() + row(list, position).getBottom()) / 2f;
    }

    static void idle(long millis) {
        for (long t = 0; t < millis; t += 10) {
            // e.g. 25 ms runs as 10, 10 and 5.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - t)));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
