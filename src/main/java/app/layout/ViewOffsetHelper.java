/*
 * Holds a view's laid-out top and left and a target vertical offset, and shifts the view to match
 * them.
 */
package app.layout;

import android.view.View;

import coreview.ViewHelper;

public final class ViewOffsetHelper {

    public final View hostView;

    public int offsetTop;
    public int offsetLeft;
    public int offsetTarget;
    
    public ViewOffsetHelper(final View view) {
        this.hostView = view;
    }

    public final void applyOffsets() {
        // Shifts by the difference, so repeated calls do not add up: offsetTop 50, top 60, target
        // 20 moves by 10, to top 70.
        ViewHelper.offsetTopAndBottom(this.hostView, this.offsetTarget - (this.hostView.getTop() - this.offsetTop));
        ViewHelper.offsetLeftAndRight(this.hostView, 0 - (this.hostView.getLeft() - this.offsetLeft));
    }
}
