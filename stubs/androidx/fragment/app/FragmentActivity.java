package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the fragment library's activity: `v.j` is the host whose `D` manages this
 * activity's fragments (on the framework's fragment manager).
 */
public class FragmentActivity extends Activity {
    public final FragmentController v = new FragmentController(new t_2(this));
}
