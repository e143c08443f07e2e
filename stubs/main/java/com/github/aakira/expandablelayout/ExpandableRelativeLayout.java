// Stand-in for the ExpandableLayout library (com.github.aakira, not served by any registry here):
// a RelativeLayout that hides its content when collapsed and shows it when expanded, without animation.
// Only the members the app calls.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {
    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }

    /**
     * Ignores both arguments, while the library animates with them.
     */
    public void collapse(long duration, TimeInterpolator interpolator) {
        collapse();
    }
}
