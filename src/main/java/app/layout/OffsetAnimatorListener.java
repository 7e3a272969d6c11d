/*
 * Receives animator updates for one of two uses, chosen by mode. Mode 0 treats target as an
 * AppBarLayout behavior and firstView as the coordinator layout, and compares the animated Integer
 * offset with the helper's current offsetTarget. Any other mode treats target as a
 * ViewPairAnimator and passes both views with the animated fraction.
 */
package app.layout;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;

import com.google.android.material.appbar.AppBarLayout;

import coreview.ViewHelper;

import kotlin.jvm.internal.Intrinsics;

import nodeinfo.NodeAction;

public final class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int mode;
    public final Object target;
    public final View firstView;
    public final View secondView;

    public OffsetAnimatorListener(int mode, View firstView, View secondView, Object target)
    {
        super();
        this.mode = mode;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        switch (mode)
        {
            case 0:
            {
                // The behavior is held as a HeaderOffsetBehavior to reach its offsetHelper.
                HeaderOffsetBehavior baseBehavior = (AppBarLayout.BaseBehavior) target;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.firstView;
                Intrinsics.checkNotNullParameter(secondView, "view");
                // In mode 0 the animator must produce Integer values, or this unboxing cast
                // throws.
                int offset = (Integer) animation.getAnimatedValue();
                ViewOffsetHelper helper = baseBehavior.offsetHelper;
                // With no offset helper yet, the current offset counts as 0.
                int current = (helper != null ? helper.offsetTarget : 0) + 0;
                if (current >= Integer.MIN_VALUE && current <= Integer.MAX_VALUE
                        && current != MathUtils.clamp(offset, Integer.MIN_VALUE, Integer.MAX_VALUE)) {
                    throw null;
                }
                ViewHelper.removeAccessibilityAction(coordinatorLayout, NodeAction.SCROLL_FORWARD.getId());
                ViewHelper.notifyAccessibilityStateChanged(coordinatorLayout, 0);
                ViewHelper.removeAccessibilityAction(coordinatorLayout, NodeAction.SCROLL_BACKWARD.getId());
                ViewHelper.notifyAccessibilityStateChanged(coordinatorLayout, 0);
                throw null;
            }
            default:
            {
                transition.ViewPairAnimator handler = (transition.ViewPairAnimator) target;
                View fromView = this.firstView;
                View toView = this.secondView;
                // The pair animator is driven by the interpolated fraction, from 0 to 1, not by
                // the animator's own values.
                float progress = animation.getAnimatedFraction();
                handler.applyProgress(fromView, toView, progress);
            }
        }
    }
}
