package androidx.fragment.app;

/**
 * Stand-in for the fragment library's controller: `mHost` is the activity's host.
 */
public final class FragmentController {
    public final FragmentHostCallback mHost;

    public FragmentController(FragmentHostCallback mHost) {
        this.mHost = mHost;
    }
}
