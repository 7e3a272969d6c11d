package viewsupport;

import android.view.View;

import drag.DragCallback;

/**
 * Stand-in for the view drag helper: it holds the captured child, and settles it toward a target
 * position one animation frame at a time, telling the callback of each move.
 */
public class ViewDragHelper {
    private final DragCallback callback;
    private View capturedView;
    private int finalLeft;
    private int finalTop;

    public ViewDragHelper(DragCallback callback) {
        this.callback = callback;
    }

    public void captureChildView(View child, int activePointerId) {
        capturedView = child;
        callback.onViewCaptured(child, activePointerId);
    }

    /** Starts settling the captured view at (left, top); false when it is already there. */
    public boolean settleCapturedViewAt(int left, int top) {
        if (capturedView == null) {
            throw new IllegalStateException("No captured view to settle");
        }
        finalLeft = left;
        finalTop = top;
        return left != capturedView.getLeft() || top != capturedView.getTop();
    }

    /** Moves the captured view half the remaining way (at least a pixel); true while still moving. */
    public boolean continueSettling() {
        View view = capturedView;
        if (view == null) {
            return false;
        }
        int dx = step(finalLeft - view.getLeft());
        int dy = step(finalTop - view.getTop());
        if (dx == 0 && dy == 0) {
            return false;
        }
        view.offsetLeftAndRight(dx);
        view.offsetTopAndBottom(dy);
        callback.onViewPositionChanged(view, view.getLeft(), view.getTop());
        return view.getLeft() != finalLeft || view.getTop() != finalTop;
    }

    private static int step(int remaining) {
        int half = remaining / 2;
        return half != 0 ? half : remaining;
    }
}
