package com.google.android.material.internal;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for a navigation menu row: checkable tells whether its menu item can be checked.
 */
public class NavigationMenuItemView extends FrameLayout {
    public boolean checkable;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}
