package androidx.fragment.app;

/**
 * Stand-in for the fragment library's pager adapter: the pager shows the fragments that getItem
 * gives, added through the fragment manager.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);
}
