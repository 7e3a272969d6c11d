package com.google.android.material.behavior;

import android.view.View;

import viewsupport.ViewDragHelper;

/**
 * Stand-in for the swipe-to-dismiss behavior's state: a its drag helper (set by whoever drives
 * the drag), c whether it is asking the parent not to intercept, d the swipe direction (0 end,
 * 1 start, 2 either), e the share of the width that dismisses, f and g the shares of the width
 * where fading starts and ends.
 */
public class SwipeDismissBehavior {
    public ViewDragHelper a;
    public boolean c;
    public int d = 2;
    public float e = 0.5f;
    public float f = 0f;
    public float g = 0.5f;

    /** Whether the view may be swiped away: any view may. */
    public boolean r(View view) {
        return true;
    }
}
