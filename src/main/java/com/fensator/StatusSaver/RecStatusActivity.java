/*
 * Two-tab screen of status fragments, each shown in a ViewPager that is linked to a TabLayout.
 * onCreate sizes the header, tab bar and back button, adds StatusPhotosFragment at position 0 and
 * PhotosFragment at position 1, then links the tabs and gives them custom views. It ends by
 * showing a banner and loading an ad.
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

import app.status.PhotosFragment;
import app.status.StatusPhotosFragment;

import app.main.EmptyCallback;

public class RecStatusActivity extends BaseActivity {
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
        this.setContentView(R.layout.activity_recent_status);
        final RelativeLayout topLay = (RelativeLayout) this.findViewById(R.id.topTab);
        topLay.setLayoutParams(AppUtils.scaledRelativeParams(this, 1080, 250));
        final RelativeLayout header = (RelativeLayout) this.findViewById(R.id.header);
        header.setLayoutParams(AppUtils.scaledRelativeParams(this, 1080, 150));
        (this.backButton = (ImageView) this.findViewById(R.id.backIV)).setOnClickListener(new DeleteClickListener(5, this));
        this.backButton.setLayoutParams(AppUtils.scaledLinearParams(this, 60, 60));
        final TextView topTV = (TextView) this.findViewById(R.id.topTV);
        this.tabContainer = (RelativeLayout) this.findViewById(R.id.tabLay);
        final RelativeLayout.LayoutParams tabParams = AppUtils.scaledRelativeParams(this, 1080, 100);
        // Added before the params are applied, so the tab bar sits under the header.
        tabParams.addRule(RelativeLayout.BELOW, R.id.header);
        this.tabContainer.setLayoutParams(tabParams);
        this.viewPager = (ViewPager) this.findViewById(R.id.pagerdiet);
        // The adapter is given the host's fragment manager and mode 1.
        final TabPagerAdapter diet = new TabPagerAdapter(mFragments.mHost.mFragmentManager, 1);
        // The order of these two calls fixes the tab positions that the getTabAt(0) and
        // getTabAt(1) lookups below rely on.
        diet.addFragment(new StatusPhotosFragment(), "Whatsapp");
        diet.addFragment(new PhotosFragment(), "WA Business");
        this.viewPager.setAdapter(diet);
        (this.tabLayout = (TabLayout) this.findViewById(R.id.tab_layoutdiet)).setupWithViewPager(this.viewPager);
        final TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        // The literal text matches the title given to addFragment for the same position.
        tabOne.setText("Whatsapp");
        final TabEntry firstTab = this.tabLayout.getTabAt(0);
        // Throws NullPointerException if position 0 has no tab.
        Objects.requireNonNull(firstTab);
        firstTab.customView = tabOne;
        final TabItemView firstView = firstTab.view;
        // update runs only if the tab already has a view; otherwise the custom view is used once
        // the view is created.
        if (firstView != null) {
            firstView.update();
        }
        final TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText("WA Business");
        final TabEntry secondTab = this.tabLayout.getTabAt(1);
        Objects.requireNonNull(secondTab);
        secondTab.customView = tabTwo;
        final TabItemView secondView = secondTab.view;
        if (secondView != null) {
            // Refreshes the second tab the same way, so its custom text shows.
            secondView.update();
        }
        final LinearLayout container = (LinearLayout) this.findViewById(R.id.banner_container);
        MobileAds.initialize(this, new EmptyCallback());
        Analytics.showBanner(this, container);
        // The SDK is initialized before the banner is shown, then loadAd is called for this
        // activity.
        Analytics.loadAd(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
