package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayDeque;

/**
 * Stand-in for the fragment library's fragment manager, built on the framework's: `mHost` is the
 * host, `mRequestPermissions` asks the system for permissions on behalf of the fragment last
 * queued in `mLaunchedFragments`.
 */
public final class FragmentManager {
    public final FragmentHostCallback mHost;
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final ActivityResultLauncher<String[]> mRequestPermissions = new ActivityResultLauncher<String[]>() {
        @Override
        public void launch(String[] permissions) {
            mHost.activity.requestPermissions(permissions, mLaunchedFragments.peekLast().mRequestCode);
        }
    };

    public FragmentManager(FragmentHostCallback host) {
        this.mHost = host;
    }

    /** Adds the fragment's view into the container at once. */
    public final void add(int containerId, Fragment fragment) {
        mHost.activity.getFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
    }

    /** A launched request: the fragment's id and request code. */
    public static final class LaunchedFragmentInfo {
        public final String mWho;
        public final int mRequestCode;

        public LaunchedFragmentInfo(String mWho, int mRequestCode) {
            this.mWho = mWho;
            this.mRequestCode = mRequestCode;
        }
    }
}
