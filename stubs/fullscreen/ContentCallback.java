package fullscreen;

import adcore.Failure;

/**
 * Stand-in for the callback of a full-screen ad: shown, dismissed or failed to show.
 */
public abstract class ContentCallback {
    public abstract void onShown();

    public abstract void onDismissed();

    public abstract void onFailedToShow(Failure error);
}
