package com.google.android.material.behavior;

import android.view.View;

import viewsupport.ViewAnimation;
import viewsupport.ViewDragHelper;

/**
 * Stand-in for the swipe-to-dismiss behavior's state: its drag helper (set by whoever drives the
 * drag), whether it is asking the parent not to intercept, the swipe direction (0 end, 1 start,
 * 2 either), the share of the width that dismisses, and the shares of the width where fading
 * starts and ends. SettleRunnable moves a released view one step a frame until it settles.
 */
public class SwipeDismissBehavior {
    public ViewDragHelper viewDragHelper;
    public boolean requestingDisallowInterceptTouchEvent;
    public int swipeDirection = 2;
    public float dragDismissThreshold = 0.5f;
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    /** Whether the view may be swiped away: any view may. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    /** One settle step per frame; once settled, a dismissed view is hidden. */
    public static final class SettleRunnable implements Runnable {
        public final SwipeDismissBehavior behavior;
        public final View view;
        public final boolean dismiss;

        public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
            this.behavior = behavior;
            this.view = view;
            this.dismiss = dismiss;
        }

        @Override
        public void run() {
            if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling()) {
                ViewAnimation.postOnAnimation(view, this);
            } else if (dismiss) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
