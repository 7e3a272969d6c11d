package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the fragment library's activity: `mFragments.mHost` is the host whose
 * `mFragmentManager` manages this activity's fragments (on the framework's fragment manager).
 */
public class FragmentActivity extends Activity {
    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(this));
}
