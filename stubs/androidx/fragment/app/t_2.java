package androidx.fragment.app;

/**
 * Stand-in for the fragment library's host callbacks: the activity, its fragment manager `D`,
 * and `u`, which asks the system for permissions on behalf of the fragment last queued in `D.y`.
 */
public final class t_2 {
    public final FragmentActivity activity;
    public final FragmentManager D;

    public t_2(FragmentActivity activity) {
        this.activity = activity;
        this.D = new FragmentManager(this);
    }

    public final void u(String[] permissions) {
        activity.requestPermissions(permissions, D.y.peekLast().b);
    }
}
