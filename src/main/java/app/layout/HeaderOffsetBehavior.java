/*
 * Lays out the child through the parent, then uses a ViewOffsetHelper, created on first layout, to
 * record the laid-out top and left and reapply the stored vertical offset, so the offset survives
 * relayout. A nonzero pendingOffset set before layout is applied once and then cleared.
 */
package app.layout;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.LayoutBehavior;

public abstract class HeaderOffsetBehavior extends LayoutBehavior {

    public ViewOffsetHelper offsetHelper;

    public int pendingOffset = 0;

    public HeaderOffsetBehavior() {}

    public HeaderOffsetBehavior(int unused) {
        super(0);
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        final ViewOffsetHelper helper = this.offsetHelper;
        // Captures the fresh layout position as the baseline that applyOffsets measures from.
        helper.offsetTop = helper.hostView.getTop();
        helper.offsetLeft = helper.hostView.getLeft();
        this.offsetHelper.applyOffsets();
        // Zero means nothing pending, so an offset of exactly 0 cannot be queued this way.
        if (pendingOffset != 0) {
            if (this.offsetHelper.offsetTarget != pendingOffset) {
                this.offsetHelper.offsetTarget = pendingOffset;
                this.offsetHelper.applyOffsets();
            }
            pendingOffset = 0;
        }
        return true;
    }

    public void layoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
