package viewsupport;

import android.view.View;

/**
 * Stand-in for the view compat's layout helpers: the view's resolved layout direction.
 */
public final class ViewLayout {
    private ViewLayout() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
