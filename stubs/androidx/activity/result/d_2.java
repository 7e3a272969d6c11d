package androidx.activity.result;

import android.view.View;

/**
 * Stand-in for the libraries' null-check helpers: each throws when the view it is given is null.
 */
public final class d_2 {
    private d_2() {
    }

    public static void u(View view) {
        check(view, "view");
    }

    public static void x(View view) {
        check(view, "child");
    }

    public static void w(View view) {
        check(view, "child");
    }

    private static void check(View view, String name) {
        if (view == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
