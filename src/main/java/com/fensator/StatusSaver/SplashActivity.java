/*
 * Launch screen: it shows the app icon with the blink animation and starts a SplashThread that
 * holds this activity. onCreate does nothing else and returns at once.
 */
package com.fensator.StatusSaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import main.SplashThread;

@SuppressLint({"CustomSplashScreen"})
public class SplashActivity extends Activity {
    public ImageView iconView;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        this.iconView = (ImageView) this.findViewById(R.id.icon);
        final Animation blink = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.blink);
        this.iconView.startAnimation(blink);
        // The thread is started after the animation, so the icon is already blinking while the
        // thread runs.
        new SplashThread(this).start();
    }
}
