/*
 * Two-tab screen for photos and videos. Each tab is a fragment in a ViewPager that is linked to a
 * TabLayout. onCreate sizes the header, tab bar and back button, fills the adapter, links the
 * TabLayout, then puts custom views on the tabs. It ends by showing a banner and loading an ad.
 */
package com.fensator.StatusSaver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import base.BaseActivity;

import core.Analytics;

import tabs.TabEntry;
import tabs.TabItemView;

import listeners.DeleteClickListener;

import java.util.Objects;

import app.main.TabPagerAdapter;

import app.status.MyPhotosFragment;
import app.status.VideosFragment;

import app.main.EmptyCallback;

public class MyStatusActivity extends BaseActivity {
    public static final int defaultFlag;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout tabContainer;
    public ImageView backButton;

    static {
        defaultFlag = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_status);
        final RelativeLayout topLay = (RelativeLayout) this.findViewById(R.id.topTab);
        // The top area, the header and the tab bar are sized with AppUtils scaling against a width
        // of 1080, and the back button with 60 by 60.
        topLay.setLayoutParams(AppUtils.scaledRelativeParams(this, 1080, 250));
        final RelativeLayout header = (RelativeLayout) this.findViewById(R.id.header);
        header.setLayoutParams(AppUtils.scaledRelativeParams(this, 1080, 150));
        (this.backButton = (ImageView) this.findViewById(R.id.backIV)).setOnClickListener(new DeleteClickListener(4, this));
        this.backButton.setLayoutParams(AppUtils.scaledLinearParams(this, 60, 60));
        final TextView topTV = (TextView) this.findViewById(R.id.topTV);
        this.tabContainer = (RelativeLayout) this.findViewById(R.id.tabLay);
        final RelativeLayout.LayoutParams tabParams = AppUtils.scaledRelativeParams(this, 1080, 100);
        // The rule is added before the params are set, so the tab bar is placed under the header.
        tabParams.addRule(RelativeLayout.BELOW, R.id.header);
        this.tabContainer.setLayoutParams(tabParams);
        this.viewPager = (ViewPager) this.findViewById(R.id.pagerdiet);
        // The adapter is given the host's fragment manager and mode 0.
        final TabPagerAdapter diet = new TabPagerAdapter(mFragments.mHost.mFragmentManager, 0);
        // The order of addFragment fixes the tab positions, Photos at 0 and Videos at 1. The
        // getTabAt(0) and getTabAt(1) lookups below rely on this order.
        diet.addFragment(new MyPhotosFragment(), "Photos");
        diet.addFragment(new VideosFragment(), "Videos");
        this.viewPager.setAdapter(diet);
        (this.tabLayout = (TabLayout) this.findViewById(R.id.tab_layoutdiet)).setupWithViewPager(this.viewPager);
        // Inflated with a null parent, so the root layout attributes of custom_tab are not
        // applied.
        final TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabOne.setText(R.string.Photos);
        final TabEntry firstTab = this.tabLayout.getTabAt(0);
        // Throws NullPointerException if the adapter gave fewer tabs than expected.
        Objects.requireNonNull(firstTab);
        firstTab.customView = tabOne;
        final TabItemView firstView = firstTab.view;
        // A tab has a view only once it has been drawn. update runs only when the view exists, so
        // the custom view appears.
        if (firstView != null) {
            firstView.update();
        }
        final TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText(R.string.Videos);
        final TabEntry secondTab = this.tabLayout.getTabAt(1);
        Objects.requireNonNull(secondTab);
        secondTab.customView = tabTwo;
        final TabItemView secondView = secondTab.view;
        if (secondView != null) {
            secondView.update();
        }
        final LinearLayout container = (LinearLayout) this.findViewById(R.id.banner_container);
        MobileAds.initialize(this, new EmptyCallback());
        // The banner goes into banner_container after the Mobile Ads SDK is initialized.
        Analytics.showBanner(this, container);
        Analytics.loadAd(this);
    }
}
