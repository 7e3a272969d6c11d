/*
 * Shows the privacy policy string in a TextView inside a ScrollView built in code, so long text
 * scrolls.
 */
package com.fensator.StatusSaver;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the privacy policy text.
 */
public class PrivacyActivity extends Activity {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView policy = new TextView(this);
        policy.setText(R.string.privacy_policy);
        // These are raw pixels, so the gap looks smaller on denser screens.
        policy.setPadding(32, 32, 32, 32);
        final ScrollView scroll = new ScrollView(this);
        scroll.addView(policy);
        this.setContentView(scroll);
    }
}
