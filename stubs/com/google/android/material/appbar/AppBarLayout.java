package com.google.android.material.appbar;

import app.layout.DragTouchBehavior;

/**
 * Stand-in for the app bar: only its base behavior is used here, a drag-touch behavior as it is.
 */
public final class AppBarLayout {
    private AppBarLayout() {
    }

    public static class BaseBehavior extends DragTouchBehavior {
        public BaseBehavior() {
        }
    }
}
