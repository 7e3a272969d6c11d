package app.main;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.q;

import java.util.ArrayList;

/**
 * Both modes behave identically. fragments and titles are parallel lists kept the same length by
 * addFragment. A position at or past getCount makes getPageTitle throw.
 */
public final class TabPagerAdapter extends o0_2 {

    public final ArrayList<q> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final int mode;

    public TabPagerAdapter(k0_2 fm, int mode) {
        super(fm);
        this.mode = mode;
    }

    public final void addFragment(q fragment, String title) {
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
                return fragments.size();
            default:
                return fragments.size();
        }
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
