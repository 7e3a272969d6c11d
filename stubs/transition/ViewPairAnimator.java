package transition;

import android.view.View;

/**
 * Stand-in for a two-view transition: at progress p the first view fades out to 1 - p and the
 * second fades in to p.
 */
public class ViewPairAnimator {
    public void applyProgress(View fromView, View toView, float progress) {
        fromView.setAlpha(1f - progress);
        toView.setAlpha(progress);
    }
}
