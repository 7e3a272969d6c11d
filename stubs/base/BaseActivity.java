package base;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the support library's compat activity that the screens extend.
 */
public class BaseActivity extends FragmentActivity {
}
