package behavior;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for the coordinator layout's child behavior: by default it neither lays out nor takes
 * touches, leaving both to the layout.
 */
public abstract class LayoutBehavior {
    public LayoutBehavior() {
    }

    /** The int only picks this constructor; it carries nothing. */
    public LayoutBehavior(int unused) {
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onTouchEvent(View child, MotionEvent ev) {
        return false;
    }
}
