package androidx.fragment.app;

import java.util.ArrayDeque;

/**
 * Stand-in for the fragment library's fragment manager, built on the framework's: `p` is the host,
 * `x` the permission launcher (the host too) and `y` the queue of launched requests.
 */
public final class FragmentManager {
    public final t_2 p;
    public final t_2 x;
    public final ArrayDeque<h0_2> y = new ArrayDeque<>();

    public FragmentManager(t_2 host) {
        this.p = host;
        this.x = host;
    }

    /** Adds the fragment's view into the container at once. */
    public final void add(int containerId, Fragment fragment) {
        p.activity.getFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
    }
}
