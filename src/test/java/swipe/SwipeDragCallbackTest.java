/*
 * Tests SwipeDragCallback, the drag callback for a SwipeDismissBehavior, by calling its methods
 * directly on plain Views. Each test instance gets one behavior and callback pair. Tests set
 * swipeDirection, alpha distances or the dismiss threshold on the behavior, then check clamped
 * positions, alpha, or where a released view settles. captured() places a 300 px view in a shown
 * activity and has a new ViewDragHelper capture it, so that a release can start a settle.
 */
package swipe;

import static org.junit.Assert.*;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import viewsupport.ViewDragHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeDragCallbackTest {
    private final SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    private final SwipeDragCallback callback = new SwipeDragCallback(behavior);

    private static View view(boolean rtl) {
        Application app = RuntimeEnvironment.getApplication();
        // Layout direction only resolves to RTL when the app declares RTL support, so the flag is
        // set before the view is made.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View view = new View(app);
        view.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return view;
    }

    /** A 300 px wide view at left 0 in a shown activity, captured by the drag helper. */
    private View captured(boolean rtl) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = view(rtl);
        root.addView(view, new FrameLayout.LayoutParams(300, 50));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        // Each release case gets its own helper, so no settle state carries over from an earlier
        // case.
        behavior.viewDragHelper = new ViewDragHelper(callback);
        behavior.viewDragHelper.captureChildView(view, 0);
        return view;
    }

    /** Drags by dx, releases, runs the settle frames; gives left and visibility. */
    private String release(int direction, boolean rtl, int dx, float xvel) {
        behavior.swipeDirection = direction;
        View view = captured(rtl);
        view.offsetLeftAndRight(dx);
        callback.onViewReleased(view, xvel, 0f);
        // Running one second of looper time lets the settle frames finish and lets the dismissal
        // hide the view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return view.getLeft() + (view.getVisibility() == View.GONE ? " gone" : " shown");
    }

    @Test
    public void clampsPerDirectionAndLocksVertical() {
        // Each pair is the clamp of -1000 and of 1000 for a view at left 100 and width 300. An
        // allowed side reaches one width past the start (100-300 = -200, or 100+300 = 400); a
        // forbidden side stops at the start, 100. Rows 0 to 2 are directions 0, 1 and 2 in LTR,
        // and rows 3 to 5 the same in RTL, where 0 and 1 swap sides.
        int[][] ltrThenRtl = {{100, 400}, {-200, 100}, {-200, 400}, {-200, 100}, {100, 400}, {-200, 400}};
        for (int i = 0; i < 6; i++) {
            behavior.swipeDirection = i % 3;
            View view = view(i >= 3);
            view.layout(100, 20, 400, 70);
            callback.onViewCaptured(view, 0);
            assertEquals(ltrThenRtl[i][0], callback.clampViewPositionHorizontal(view, -1000));
            assertEquals(ltrThenRtl[i][1], callback.clampViewPositionHorizontal(view, 1000));
            // The vertical clamp returns the view's top, 20, even when asked for 999.
            assertEquals(20, callback.clampViewPositionVertical(view, 999));
        }
    }

    @Test
    public void fadesBetweenFAndG() {
        // Start left 100 and width 200: alpha is 1 up to 0.1*200 = 20 px away and 0 beyond 0.6*200
        // = 120 px, falling linearly in between. At left 170 the distance is 70, halfway from 20
        // to 120, giving 0.5. At -30 the distance is 130, beyond 120, giving 0. At 120 the
        // distance is 20, giving 1.
        behavior.alphaStartSwipeDistance = 0.1f;
        behavior.alphaEndSwipeDistance = 0.6f;
        View view = view(false);
        view.layout(100, 0, 300, 50);
        callback.onViewCaptured(view, 0);
        callback.onViewPositionChanged(view, 170, 0);
        assertEquals(0.5f, view.getAlpha(), 1e-6f);
        callback.onViewPositionChanged(view, -30, 0);
        assertEquals(0f, view.getAlpha(), 0f);
        callback.onViewPositionChanged(view, 120, 0);
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void flingDecidesByDirection() {
        // Flings at 1000 px/s: direction 2 in LTR flung left dismisses to -300, and direction 0 in
        // LTR flung right dismisses to 300. A rightward fling against the allowed side (0 in RTL,
        // 1 in LTR) settles back at 0 after a 40 px drag, and direction 1 in RTL flung right
        // dismisses. Direction 3 flung right also settles back at 0.
        assertEquals("-300 gone", release(2, false, 0, -1000f));
        assertEquals("300 gone", release(0, false, 0, 1000f));
        assertEquals("0 shown", release(0, true, 40, 1000f));
        assertEquals("300 gone", release(1, true, 0, 1000f));
        assertEquals("0 shown", release(1, false, 40, 1000f));
        assertEquals("0 shown", release(3, false, 40, 1000f));
    }

    @Test
    public void slowReleaseByDistanceSettlesOnlyIfAccepted() {
        // Threshold 0.5 of a 300 px width makes 150 px the cut. A slow release at 150 dismisses to
        // 300, at 149 returns to 0, and at -150 with direction 2 dismisses to -300.
        behavior.dragDismissThreshold = 0.5f;
        assertEquals("300 gone", release(0, false, 150, 0f));
        assertEquals("0 shown", release(0, false, 149, 0f));
        assertEquals("-300 gone", release(2, false, -150, 0f));
        // Already one width off: the helper refuses the target, so no settle runnable hides it.
        assertEquals("300 shown", release(0, false, 300, 0f));
    }
}
