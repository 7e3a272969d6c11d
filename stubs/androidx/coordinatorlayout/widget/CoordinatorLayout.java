/*
 * Puts each visible child at its top start corner within padding and margins, with none of the
 * library's behaviors, anchors or gravity.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the coordinator layout: a frame that places each measured child at its start
 * edge, inside the padding and the child's margins.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                onLayoutChild(child, getLayoutDirection());
            }
        }
    }

    public void onLayoutChild(View child, int layoutDirection) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int width = child.getMeasuredWidth();
        int childLeft = layoutDirection == LAYOUT_DIRECTION_RTL
                ? getWidth() - getPaddingRight() - params.rightMargin - width
                : getPaddingLeft() + params.leftMargin;
        int childTop = getPaddingTop() + params.topMargin;
        child.layout(childLeft, childTop, childLeft + width, childTop + child.getMeasuredHeight());
    }
}
