/*
 * onCreate lays out a bottom bar of three equally sized buttons above the banner, picks the
 * display view, and builds a delete confirmation dialog. onResume sets the video path again and
 * starts it for video files, so a video plays on first open and again on each return. A path that
 * is neither an image nor a video leaves both views as the layout defines them. The three buttons
 * share ShareClickListener with modes 0, 1 and 2.
 */
package com.fensator.StatusSaver;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import core.Analytics;

import java.net.URLConnection;

import main.CancelClickListener;
import main.PositiveClickListener;
import app.main.ShareClickListener;

import app.main.EmptyCallback;

/**
 * Previews the path in AppUtils.previewPath as an image or a video, chosen by the MIME type
 * guessed from its file name, with share, delete and a third action button.
 */
public class PreviewStatusActivity extends BaseActivity {
    public static final int defaultFlag;
    public VideoView displayVideoView;
    public ImageView displayImageView;
    public ImageView shareButton;
    public ImageView deleteButton;
    public ImageView whatsappButton;
    /**
     * Only built in onCreate; this class never calls show on it. Its yes button uses
     * PositiveClickListener mode 0, and its no button uses CancelClickListener mode 0.
     */
    public android.app.AlertDialog.Builder deleteDialogBuilder;
    public LinearLayout bottomLayout;

    static {
        defaultFlag = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_preview);
        this.bottomLayout = (LinearLayout) this.findViewById(R.id.btmLay);
        final RelativeLayout.LayoutParams bottomParams = AppUtils.scaledRelativeParams(this, 1080, 360);
        // Keeps the bottom bar directly above the banner container.
        bottomParams.addRule(RelativeLayout.ABOVE, R.id.banner_container);
        this.bottomLayout.setLayoutParams(bottomParams);
        (this.shareButton = (ImageView) this.findViewById(R.id.shareIV)).setOnClickListener(new ShareClickListener(this, 0));
        (this.deleteButton = (ImageView) this.findViewById(R.id.deleteIV)).setOnClickListener(new ShareClickListener(this, 1));
        (this.whatsappButton = (ImageView) this.findViewById(R.id.wAppIV)).setOnClickListener(new ShareClickListener(this, 2));
        // The three buttons share one LayoutParams object, so they always have the same size.
        final LinearLayout.LayoutParams buttonLayout = AppUtils.scaledLinearParams(this, 184, 220);
        this.shareButton.setLayoutParams(buttonLayout);
        this.deleteButton.setLayoutParams(buttonLayout);
        this.whatsappButton.setLayoutParams(buttonLayout);
        this.displayImageView = (ImageView) this.findViewById(R.id.displayIV);
        this.displayVideoView = (VideoView) this.findViewById(R.id.displayVV);
        // The image test comes first. A name whose MIME guess is neither image nor video matches
        // no branch.
        if (isImageFile(AppUtils.previewPath)) {
            Glide.getRetriever(this).get(this).load(AppUtils.previewPath).into(this.displayImageView);
            this.displayImageView.setVisibility(0);
            this.displayVideoView.setVisibility(4);
        } else if (isVideoFile(AppUtils.previewPath)) {
            this.displayVideoView.setVideoPath(AppUtils.previewPath);
            // Started here, then started again by onResume, which follows onCreate.
            this.displayVideoView.start();
            this.displayImageView.setVisibility(4);
            this.displayVideoView.setVisibility(0);
        }
        (this.deleteDialogBuilder = new android.app.AlertDialog.Builder(this)).setTitle(R.string.confirm);
        this.deleteDialogBuilder.setMessage(R.string.sure);
        this.deleteDialogBuilder.setPositiveButton(R.string.yes, new PositiveClickListener(0, this));
        this.deleteDialogBuilder.setNegativeButton(R.string.no, new CancelClickListener(0));
        final LinearLayout container = (LinearLayout) this.findViewById(R.id.banner_container);
        MobileAds.initialize(this, new EmptyCallback());
        Analytics.showBanner(this, container);
        Analytics.loadAd(this);
    }

    /**
     * Only the name is tested; the file is never read. An unknown extension gives a null guess and
     * so false. For example, "a.jpg" gives "image/jpeg", so the result is true.
     */
    public static boolean isImageFile(final String path) {
        final String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }

    /**
     * Same name-only rule as isImageFile, with the "video" prefix.
     */
    public static boolean isVideoFile(final String path) {
        final String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isVideoFile(AppUtils.previewPath)) {
            // Setting the path again reloads the video, so it plays from the start after each
            // return to this screen.
            this.displayVideoView.setVideoPath(AppUtils.previewPath);
            this.displayVideoView.start();
            this.displayImageView.setVisibility(4);
            this.displayVideoView.setVisibility(0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
