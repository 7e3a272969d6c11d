/*
 * Lets a SwipeDismissBehavior slide a view sideways and dismiss it. onViewCaptured records the
 * pointer and the view's start position. clampViewPositionHorizontal limits motion to one view
 * width on the sides that the swipe direction and layout direction allow, and the vertical
 * position stays fixed. onViewPositionChanged fades the view with distance, and onViewReleased
 * decides on dismissal and settles the view either back at the start or one width away. Every
 * later step measures from the recorded start, so capture must come first.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import drag.DragCallback;

import java.util.WeakHashMap;

import viewsupport.ViewAnimation;
import viewsupport.ViewLayout;
import viewsupport.ViewState;

public final class SwipeDragCallback extends DragCallback {
  public int originalLeft;
  public final SwipeDismissBehavior dismissBehavior;
  /**
   * -1 means no pointer owns a drag.
   */
  public int activePointerId = -1;

  public SwipeDragCallback(SwipeDismissBehavior dismissBehavior) {
    this.dismissBehavior = dismissBehavior;
  }

  @Override
  public final int clampViewPositionHorizontal(View view, int left) {
    WeakHashMap viewMap = ViewState.viewMap;
    // A layout direction of 1 is right-to-left.
    boolean isRtl =
        ViewLayout.getLayoutDirection(view)
            == 1;
    int direction = this.dismissBehavior.swipeDirection;
    int max;
    int min;
    // Direction 0 allows travel toward the end side only (right in left-to-right layouts),
    // direction 1 toward the start side only, and any other value both sides. Example:
    // originalLeft 0, width 300, direction 0, left-to-right: a requested left of -50 becomes 0 and
    // 400 becomes 300.
    if (direction != 0) {
      if (direction != 1) {
        min = this.originalLeft - view.getWidth();
        max = this.originalLeft + view.getWidth();
      } else if (isRtl) {
        min = this.originalLeft;
        max = view.getWidth() + min;
      } else {
        min = this.originalLeft - view.getWidth();
        max = this.originalLeft;
      }
    } else if (isRtl) {
      min = this.originalLeft - view.getWidth();
      max = this.originalLeft;
    } else {
      min = this.originalLeft;
      max = view.getWidth() + min;
    }
    return Math.min(Math.max(min, left), max);
  }

  @Override
  public final int clampViewPositionVertical(View view, int top) {
    // Returning the current top keeps the view from moving vertically.
    return view.getTop();
  }

  @Override
  public final int getViewHorizontalDragRange(View view) {
    return view.getWidth();
  }

  @Override
  public final void onViewCaptured(View view, int activePointerId) {
    this.activePointerId = activePointerId;
    this.originalLeft = view.getLeft();
    ViewParent parent = view.getParent();
    if (parent != null) {
      // Keeps the parent from taking over the touch stream once the drag starts; the behavior's
      // flag is raised only around this call.
      this.dismissBehavior.requestingDisallowInterceptTouchEvent = true;
      parent.requestDisallowInterceptTouchEvent(true);
      this.dismissBehavior.requestingDisallowInterceptTouchEvent = false;
    }
  }

  @Override
  public final void onViewDragStateChanged(int state) {
    this.dismissBehavior.getClass();
  }

  @Override
  public final void onViewPositionChanged(View child,
                                    int left, int top) {
    // The view stays opaque up to the start share of the width and is transparent from the end
    // share, changing linearly in between. Example: width 200, start 0.1, end 0.6 gives 20 and 120;
    // a distance of 70 gives alpha 1 - 50/100 = 0.5.
    float startDistance = child.getWidth() * this.dismissBehavior.alphaStartSwipeDistance;
    float endDistance = child.getWidth() * this.dismissBehavior.alphaEndSwipeDistance;
    float distance = Math.abs(left - this.originalLeft);
    if (distance <= startDistance) {
      child.setAlpha(1.0f);
    } else if (distance >= endDistance) {
      child.setAlpha(0.0f);
    } else {
      child.setAlpha(Math.min(
          Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))),
          1.0f));
    }
  }

  @Override
  public final void onViewReleased(View child, float xvel,
                             float yvel) {
    int finalLeft;
    boolean shouldDismiss;
    // Clearing the pointer lets tryCaptureView accept any pointer for the next drag.
    this.activePointerId = -1;
    int childWidth = child.getWidth();
    boolean dismiss = true;
    // A fling decides by its direction alone. A slow release dismisses once the drag reaches the
    // threshold share of the width; width 300 and threshold 0.5 need 150 px.
    if (xvel != 0.0f) {
      WeakHashMap viewMap = ViewState.viewMap;
      boolean isRtl = ViewLayout.getLayoutDirection(child) == 1;
      int direction = this.dismissBehavior.swipeDirection;
      // Direction 2 dismisses a fling to either side.
      if (direction == 2) {
        shouldDismiss = true;
      } else if (direction == 0) {
        shouldDismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
      } else if (direction != 1) {
        shouldDismiss = false;
      } else {
        shouldDismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
      }
      finalLeft = this.originalLeft;
    } else {
      int dragDistance = child.getLeft() - this.originalLeft;
      finalLeft = this.originalLeft;
      shouldDismiss = Math.abs(dragDistance) >= Math.round(((float) child.getWidth()) *
          this.dismissBehavior.dragDismissThreshold);
    }
    // A dismissal settles one width away: a leftward fling goes left, and otherwise the view goes
    // toward the side it currently sits on. Example: width 300, threshold 0.5, and a slow release
    // at left -160 from originalLeft 0 dismisses (160 >= 150) and settles at -300, while a release
    // at -100 settles back at 0.
    if (shouldDismiss) {
      if (xvel < 0.0f) {
        finalLeft -= childWidth;
      } else if (child.getLeft() >= this.originalLeft) {
        finalLeft += childWidth;
      } else {
        finalLeft += -childWidth;
      }
    } else {
      dismiss = false;
    }
    // settleCapturedViewAt returns true while motion remains, and only then is the runnable posted
    // for the next animation frame, carrying the dismiss flag.
    if (this.dismissBehavior.viewDragHelper.settleCapturedViewAt(finalLeft, child.getTop())) {
      SwipeDismissBehavior.SettleRunnable settleRunnable =
          new SwipeDismissBehavior.SettleRunnable(this.dismissBehavior, child, dismiss);
      WeakHashMap viewMap = ViewState.viewMap;
      ViewAnimation.postOnAnimation(child, settleRunnable);
    }
  }

  @Override
  public final boolean tryCaptureView(View view, int pointerId) {
    int currentPointerId = this.activePointerId;
    // Capture needs no active pointer, or the same pointer again, and the behavior must accept
    // the view.
    return (currentPointerId == -1 || currentPointerId == pointerId) && this.dismissBehavior.canSwipeDismissView(view);
  }
}
