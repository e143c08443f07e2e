/*
 * Lets the user drag a row by its drag_handle: while drag is enabled, a down touch on a visible
 * handle is intercepted, later moves shift that row's view by the finger's travel, and the release
 * maps the finger's height to a row and reports both positions to the DropListener. The list never
 * reorders data itself; the listener must change the adapter, and moveCheckState can shift checked
 * states to match. All positions passed around exclude header views.
 */
package com.ralvodor.timer.dragsort;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralvodor.timer.R;

// A ListView whose rows can be dragged by their drag_handle to another place while drag is enabled
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private boolean dragEnabled;
    private View dragView;
    private int dragFrom;
    private float downY;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    // Moves the checked states of the rows between from and to along with the moved row
    public void moveCheckState(int from, int to) {
        // Null when the list has no choice mode set, and then there is nothing to move.
        SparseBooleanArray checked = getCheckedItemPositions();
        if (checked == null) {
            return;
        }
        int header = getHeaderViewsCount();
        boolean moved = checked.get(from + header);
        int step = from < to ? 1 : -1;
        // Each row on the way takes the state of its neighbour toward to, as the rows slide one
        // place; from 1 to 3 with only row 2 checked leaves row 1 checked and rows 2 and 3
        // unchecked. Equal from and to skips the loop.
        for (int i = from; i != to; i += step) {
            setItemChecked(i + header, checked.get(i + step + header));
        }
        setItemChecked(to + header, moved);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the initial down is examined; returning true takes over the rest of the gesture, so
        // onTouchEvent receives the moves.
        if (dragEnabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            int item = position - getHeaderViewsCount();
            // Rejects points between rows and touches on header or footer rows.
            if (position != INVALID_POSITION && item >= 0 && item < rowCount()) {
                // getChildAt counts only rows on screen, so the adapter position is made relative
                // to the first visible one.
                View row = getChildAt(position - getFirstVisiblePosition());
                View handle = row.findViewById(R.id.drag_handle);
                if (handle != null && handle.getVisibility() == VISIBLE) {
                    Rect rect = new Rect();
                    handle.getDrawingRect(rect);
                    // The handle's rectangle starts in its own coordinates; shifting it into the
                    // list's lets it be compared with the event's x and y.
                    offsetDescendantRectToMyCoords(handle, rect);
                    if (rect.contains((int) ev.getX(), (int) ev.getY())) {
                        dragView = row;
                        dragFrom = item;
                        downY = ev.getY();
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The row moves only visually; its layout position, and so getTop, stays the same
                // until the drop.
                dragView.setTranslationY(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
                // The target is found from the rows' laid-out places, which the dragged row's
                // translation does not change.
                int to = dropPosition((int) ev.getY());
                stopDrag();
                if (dropListener != null) {
                    dropListener.drop(dragFrom, to);
                }
                break;
            // A cancelled gesture ends the drag without telling the listener.
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
        // While dragging, every event is consumed, so the list neither scrolls nor clicks.
        return true;
    }

    private void stopDrag() {
        dragView.setTranslationY(0);
        dragView = null;
    }

    // The number of the adapter's own rows, headers and footers not counted
    private int rowCount() {
        // With headers or footers, getAdapter returns a wrapping adapter whose count includes
        // them.
        return getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount();
    }

    // The adapter position of the row under y, kept within the list's own rows
    private int dropPosition(int y) {
        int last = rowCount() - 1;
        // Default when y hits no row: above the list maps to the first row, and anything else,
        // including below the last row, maps to the last.
        int item = y < 0 ? 0 : last;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (y >= child.getTop() && y < child.getBottom()) {
                item = getFirstVisiblePosition() + i - getHeaderViewsCount();
            }
        }
        // Clamping maps header rows to 0 and footer rows to last; with one header, a y in that
        // header gives 0 + 0 - 1 = -1, clamped to 0.
        return Math.max(0, Math.min(last, item));
    }
}
