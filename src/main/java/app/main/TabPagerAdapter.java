/*
 * Backs a fragment pager with two parallel lists: addFragment appends a fragment and its title
 * together, so index i in both lists refers to the same page. Both mode branches run the same
 * code, so mode does not change behaviour.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final int mode;

    public TabPagerAdapter(FragmentManager fm, int mode) {
        super(fm);
        this.mode = mode;
    }

    public final void addFragment(Fragment fragment, String title) {
        switch (mode){
            case 0:
                fragments.add(fragment);
                titles.add(title);
                break;
            default:
                fragments.add(fragment);
                titles.add(title);
                break;
        }
    }

    @Override
    public final int getCount() {
        switch (mode){
            case 0:
                // The count comes from fragments alone, which relies on the two lists staying the
                // same length.
                return fragments.size();
            default:
                return fragments.size();
        }
    }

    @Override
    public final Fragment getItem(int position) {
        // position must be below getCount, or the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (mode){
            case 0:
                return titles.get(position);
            default:
                return titles.get(position);
        }
    }
}
