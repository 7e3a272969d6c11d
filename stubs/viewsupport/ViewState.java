package viewsupport;

import java.util.WeakHashMap;

/**
 * Stand-in for the view compat's per-view state map, keyed weakly by view.
 */
public final class ViewState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewState() {
    }
}
