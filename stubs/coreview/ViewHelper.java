package coreview;

import android.view.View;
import android.view.ViewParent;

/**
 * Stand-in for the view compat's helpers: moving a view, and telling accessibility of changes.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    /**
     * The framework view keeps no custom actions for this stand-in to drop, so removing one only
     * asks accessibility to read the view's actions again.
     */
    public static void removeAccessibilityAction(View view, int actionId) {
        notifyAccessibilityStateChanged(view, 0);
    }

    public static void notifyAccessibilityStateChanged(View view, int changeType) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }
}
