package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import tabs.TabEntry;
import tabs.TabItemView;

/**
 * Stand-in for the tab strip: one tab per pager page, titled by the adapter; a tap on a tab shows
 * its page.
 */
public class TabLayout extends LinearLayout {
    public final ArrayList<TabEntry> tabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This builds the tabs once; the material TabLayout also follows later adapter changes and
     * selects the tab that matches the pager's current page.
     */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < pager.adapter.getCount(); i++) {
            TabEntry tab = new TabEntry(pager.adapter.getPageTitle(i));
            tab.view = new TabItemView(getContext(), tab);
            final int position = i;
            tab.view.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public TabEntry getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }
}
