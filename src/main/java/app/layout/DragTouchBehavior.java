/*
 * Tracks a vertical drag for a view laid out by HeaderOffsetBehavior, keeping the active pointer,
 * the last y position, a drag flag and an optional VelocityTracker in fields shared by both
 * handlers. onInterceptTouchEvent reads the touch slop once and claims a move when the dragging
 * pointer has moved more than the slop since lastTouchY. onTouchEvent updates lastTouchY, hands
 * the active pointer over when one finger lifts, and on cancel clears the drag state and recycles
 * the tracker. Events that reach the end of either handler are fed to the tracker when one exists.
 */
package app.layout;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class DragTouchBehavior extends HeaderOffsetBehavior
{
    /**
     * -1 means no active pointer; both handlers return early on it or reset to it.
     */
    public int activePointerId = -1;

    public int lastTouchY;

    public boolean isBeingDragged;

    public int touchSlop = -1;

    public VelocityTracker velocityTracker;

    public DragTouchBehavior() {}

    public DragTouchBehavior(int unused) {
        super(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(final CoordinatorLayout parent, final View child, final MotionEvent ev) {
        int pointerIndex;

        // A negative value marks the slop as unread; the first intercept fills it from the
        // parent's ViewConfiguration.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // A move counts only while a drag is already flagged. Example: slop 8, lastTouchY 100, y
        // 109 gives 9 > 8, so lastTouchY becomes 109 and the event is intercepted; y 105 falls
        // through instead.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            if (this.activePointerId == -1) {
                return false;
            }
            pointerIndex = ev.findPointerIndex(this.activePointerId);
            // findPointerIndex gives -1 when the active pointer is not in this event.
            if (pointerIndex == -1) {
                return false;
            }
            final int y = (int)ev.getY(pointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // Every action other than down is fed to the tracker, if any, and not intercepted.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            final VelocityTracker t = this.velocityTracker;
            if (t != null) {
                t.addMovement(ev);
            }
            return false;
        }
        this.activePointerId = -1;
        ev.getX();
        ev.getY();
        Intrinsics.checkNotNullParameter(child, "child");
        throw null;
    }

    @Override
    public final boolean onTouchEvent(final View child, final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
            {
                final int activePointerIndex = ev.findPointerIndex(this.activePointerId);
                if (activePointerIndex != -1) {
                    this.lastTouchY = (int)ev.getY(activePointerIndex);
                    Intrinsics.checkNotNullParameter(child, "child");
                    throw null;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    velocityTracker = this.velocityTracker;
                    velocityTracker.computeCurrentVelocity(1000);
                    velocityTracker.getYVelocity(this.activePointerId);
                    Intrinsics.checkNotNullParameter(child, "child");
                    throw null;
                }
                // fall through: reset the drag state
            case MotionEvent.ACTION_CANCEL:
                this.isBeingDragged = false;
                this.activePointerId = -1;
                final VelocityTracker velocityTracker2 = this.velocityTracker;
                // The tracker is recycled and nulled, so the addMovement at the end is skipped for
                // this event.
                if (velocityTracker2 != null) {
                    velocityTracker2.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            {
                final int actionIndex = ev.getActionIndex();
                // The other pointer takes over: if index 0 lifted, index 1 becomes active,
                // otherwise index 0. lastTouchY is rounded by adding 0.5 before truncating, so
                // 120.6 gives 121.
                this.activePointerId = ev.getPointerId((actionIndex == 0) ? 1 : 0);
                this.lastTouchY =  (int)(ev.getY(actionIndex == 0 ? 1 : 0) + 0.5f);
                break;
            }
        }
        final VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(ev);
        }
        // The event is consumed only while a drag is in progress.
        return this.isBeingDragged;
    }
}
