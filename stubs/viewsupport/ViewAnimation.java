package viewsupport;

import android.view.View;

/**
 * Stand-in for the view compat's animation helpers: runs the action on the view's next frame.
 */
public final class ViewAnimation {
    private ViewAnimation() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
