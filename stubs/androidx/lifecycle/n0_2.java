package androidx.lifecycle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import viewsupport.ViewAnimation;

/**
 * Stand-in for the swipe-to-dismiss settle runnable: one settle step per frame; once settled, a
 * dismissed view is hidden.
 */
public final class n0_2 implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public n0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.a != null && behavior.a.continueSettling()) {
            ViewAnimation.postOnAnimation(view, this);
        } else if (dismiss) {
            view.setVisibility(View.GONE);
        }
    }
}
