package androidx.fragment.app;

/**
 * Stand-in for the fragment library's host callbacks: the activity and its fragment manager.
 */
public final class FragmentHostCallback {
    public final FragmentActivity activity;
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(FragmentActivity activity) {
        this.activity = activity;
        this.mFragmentManager = new FragmentManager(this);
    }
}
