/*
 * Shows one saved status file, named by the static filePath, as either a picture or a video, with
 * a download button and a banner ad below. onCreate picks which view is visible, and onResume and
 * onPause start and pause the video, so playback runs only while this screen is in front. filePath
 * must be set before the activity is created, because every lifecycle method here reads it.
 */
package com.fensator.StatusSaver;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import core.Analytics;

import listeners.DeleteClickListener;

import java.net.URLConnection;

import app.main.EmptyCallback;

public class DownActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance. This class only reads it. It is handed as it is
     * to StatusFiles.isVideo, Glide and the MIME guess.
     */
    public static String filePath = "";
    public ImageView displayImageView;
    public VideoView displayVideoView;
    public Button downloadButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_down);
        this.displayImageView = (ImageView) this.findViewById(R.id.displayIV);
        this.displayVideoView = (VideoView) this.findViewById(R.id.displayVV);
        final String appName = this.getResources().getString(R.string.app_name);
        if (StatusFiles.isVideo(this, DownActivity.filePath)) {
            // The video is only given its path here. onResume, which always follows onCreate,
            // starts it. Visibility 4 hides the image view but keeps its space, and 0 shows the
            // video view.
            this.displayVideoView.setVideoPath(DownActivity.filePath);
            this.displayImageView.setVisibility(4);
            this.displayVideoView.setVisibility(0);
        } else {
            Glide.getRetriever(this).get(this).load(DownActivity.filePath).into(this.displayImageView);
            this.displayImageView.setVisibility(0);
            this.displayVideoView.setVisibility(4);
        }
        (this.downloadButton = (Button) this.findViewById(R.id.downloadIV)).setOnClickListener(new DeleteClickListener(3, this));
        this.downloadButton.setLayoutParams(AppUtils.scaledLinearParams(this, 844, 160));
        final LinearLayout container = (LinearLayout) this.findViewById(R.id.banner_container);
        MobileAds.initialize(this, new EmptyCallback());
        Analytics.showBanner(this, container);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Uses the MIME type guessed from the file name alone, so a name with an unknown extension
        // gives null and nothing is paused.
        final String mimeType = URLConnection.guessContentTypeFromName(DownActivity.filePath);
        if (mimeType != null && mimeType.startsWith("video")) {
            this.displayVideoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses the same name-based test as onPause, so the video is resumed exactly when it would
        // be paused.
        final String mimeType = URLConnection.guessContentTypeFromName(DownActivity.filePath);
        if (mimeType != null && mimeType.startsWith("video")) {
            this.displayVideoView.start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
