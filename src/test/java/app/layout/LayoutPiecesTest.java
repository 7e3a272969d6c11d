/*
 * Robolectric tests that put layout pieces into exact states by setting their fields, then check
 * single calls against exact numbers: a saved view state's parcel round trip, the app bar
 * behavior's layout offset and pointer tracking, per-mode accessibility info, and a fading
 * animator listener.
 */
package app.layout;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.view.*;
import android.view.accessibility.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.*;
import com.google.android.material.internal.*;
import nodeinfo.NodeInfoWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import transition.ViewPairAnimator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutPiecesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own parent, child and
     * behavior.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final CoordinatorLayout parent = new CoordinatorLayout(context);
    private final View child = new View(context);
    private final AppBarLayout.BaseBehavior behavior = new AppBarLayout.BaseBehavior();

    @Test
    public void savedStateKeepsEveryField() {
        Parcel parcel = Parcel.obtain();
        // The values are written in the order the creator reads them: super state, two flags
        // (expanded 1, visible 0), the int state, the float ratio, then the locked flag.
        parcel.writeParcelable(new Rect(1, 2, 3, 4), 0);
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeInt(7);
        parcel.writeFloat(0.25f);
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        Parcel again = Parcel.obtain();
        // Writing the created state out and reading it back checks that the writer mirrors the
        // reader's field order.
        again.writeParcelable(ViewSavedState.CREATOR.createFromParcel(parcel), 0);
        again.setDataPosition(0);
        ViewSavedState state = again.readParcelable(getClass().getClassLoader(), ViewSavedState.class);
        assertEquals(new Rect(1, 2, 3, 4), state.superState);
        assertTrue(state.expanded && !state.visible && state.locked);
        assertEquals(7, state.state);
        assertEquals(0.25f, state.ratio, 0f);
    }

    @Test
    public void pendingOffsetAppliedOnce() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(100, 50);
        params.setMargins(7, 5, 0, 0);
        parent.addView(child, params);
        parent.measure(0, 0);
        behavior.pendingOffset = 30;
        assertTrue(behavior.onLayoutChild(parent, child, View.LAYOUT_DIRECTION_LTR));
        assertEquals(7, child.getLeft());
        // Top 35 is the top margin 5 plus the pending offset 30; left is the margin 7.
        assertEquals(35, child.getTop());
        behavior.offsetHelper.offsetTarget = 10;
        // The pending offset was used up by the first layout, so this one applies the helper's
        // stored offset: 5 + 10 = 15.
        behavior.onLayoutChild(parent, child, View.LAYOUT_DIRECTION_LTR);
        assertEquals(15, child.getTop());
    }

    /** Pointers have ids 4, 7 and the given y values. */
    private static MotionEvent event(int action, float... ys) {
        // pointerCount is ys.length, so a single y makes one pointer with id 4 and id 7 is only
        // used with two y values; every x stays 0.
        PointerCoords[] coords = new PointerCoords[ys.length];
        for (int i = 0; i < ys.length; i++) {
            coords[i] = new PointerCoords();
            coords[i].y = ys[i];
        }
        return obtain(0, 0, action, ys.length, new int[] {4, 7}, coords, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void moveInterceptsPastSlopForTrackedPointer() {
        behavior.touchSlop = 8;
        behavior.isBeingDragged = true;
        behavior.activePointerId = 4;
        behavior.lastTouchY = 100;
        // With slop 8 and last y 100, a move to 108 is not past the slop; 109 is, and becomes the
        // new last y.
        assertFalse(behavior.onInterceptTouchEvent(parent, child, event(ACTION_MOVE, 108)));
        assertTrue(behavior.onInterceptTouchEvent(parent, child, event(ACTION_MOVE, 109)));
        assertEquals(109, behavior.lastTouchY);
        // Id 5 is not in the event, whose only pointer is 4, so the move is not handled.
        behavior.activePointerId = 5;
        assertFalse(behavior.onTouchEvent(child, event(ACTION_MOVE, 200)));
    }

    @Test
    public void cancelEndsDragAndPointerUpSwitchesPointer() {
        behavior.isBeingDragged = true;
        behavior.activePointerId = 4;
        behavior.velocityTracker = VelocityTracker.obtain();
        assertFalse(behavior.onTouchEvent(child, event(ACTION_CANCEL, 10)));
        assertEquals(-1, behavior.activePointerId);
        assertNull(behavior.velocityTracker);
        behavior.isBeingDragged = true;
        // The pointer at index 0 (id 4) lifts, so tracking moves to id 7 and takes its y, 10.6
        // rounded to 11.
        assertTrue(behavior.onTouchEvent(child, event(ACTION_POINTER_UP, 20, 10.6f)));
        assertEquals(7, behavior.activePointerId);
        assertEquals(11, behavior.lastTouchY);
        // 1 << 8 puts pointer index 1 in the action, so id 7 lifts and tracking returns to id 4.
        behavior.onTouchEvent(child, event(ACTION_POINTER_UP | 1 << 8, 20, 10.6f));
        assertEquals(4, behavior.activePointerId);
    }

    private static AccessibilityNodeInfo node(int mode, Object target, View host) {
        AccessibilityNodeInfo node = new AccessibilityNodeInfo();
        new AccessibilityStateDelegate(mode, target).onInitializeAccessibilityNodeInfo(host, new NodeInfoWrapper(node));
        return node;
    }

    @Test
    public void accessibilityPerMode() {
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        MaterialButton hidden = new MaterialButton(context);
        MaterialButton host = new MaterialButton(context);
        for (View view : new View[] {new MaterialButton(context), child, hidden, host}) {
            group.addView(view);
        }
        hidden.setVisibility(View.GONE);
        host.setChecked(true);
        // Column 1: the first button is 0, while the plain View and the gone button are not
        // counted; host being checked makes the item selected.
        AccessibilityNodeInfo.CollectionItemInfo item = node(1, group, host).getCollectionItemInfo();
        assertTrue(item.getColumnIndex() == 1 && item.isSelected());

        CheckableImageButton button = new CheckableImageButton(context);
        button.setChecked(true);
        button.checkable = false;
        // Checked and checkable are reported separately, so a checked button that is not checkable
        // reads as checked only.
        AccessibilityNodeInfo node = node(2, button, button);
        assertTrue(!node.isCheckable() && node.isChecked());
        AccessibilityEvent event = new AccessibilityEvent();
        new AccessibilityStateDelegate(2, button).onInitializeAccessibilityEvent(button, event);
        assertTrue(event.isChecked());
        NavigationMenuItemView menuItem = new NavigationMenuItemView(context);
        menuItem.checkable = true;
        assertTrue(node(0, menuItem, menuItem).isCheckable());
    }

    @Test
    public void modeOnePassesFraction() {
        View to = new View(context);
        ValueAnimator animator = ValueAnimator.ofInt(0, 500);
        animator.setInterpolator(null); // linear
        animator.addUpdateListener(new OffsetAnimatorListener(1, child, to, new ViewPairAnimator()));
        // setCurrentFraction updates the value and calls the listeners at once, without starting
        // the animator.
        animator.setCurrentFraction(0.25f);
        // Mode 1 passes on the fraction 0.25 rather than the animated int 125, and the views fade
        // to 1 - 0.25 and 0.25.
        assertEquals(0.75f, child.getAlpha(), 1e-6f);
        assertEquals(0.25f, to.getAlpha(), 1e-6f);
    }
}
