/*
 * Fills in accessibility events and node info for one of three kinds of target, chosen by mode.
 * Mode 1 treats target as a MaterialButtonToggleGroup and the host as one of its buttons. Mode 2
 * treats target as a CheckableImageButton, and any other mode treats it as a
 * NavigationMenuItemView. Each path first lets the base delegate fill the event or node, then sets
 * only the checked, checkable or collection fields, so the target must match the mode or the casts
 * throw.
 */
package app.layout;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import nodeinfo.NodeInfoWrapper;

/**
 * Reports the checked state and collection position of the target view to accessibility services.
 */
public final class AccessibilityStateDelegate extends coreview.AccessibilityDelegateBase {

    /**
     * Cast on each call according to mode; the constructor accepts any object.
     */
    public final Object target;
    public final int mode;

    public AccessibilityStateDelegate(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // Only mode 2 adds a checked flag to events; other modes leave the event as the base
        // filled it.
        switch (mode) {
            case 2:
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(((CheckableImageButton)target).isChecked());
                break;
            default:
                super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // Checkable and checked are written to the raw node, while collection item info goes
        // through the wrapper.
        final AccessibilityNodeInfo nodeInfo = info.info;
        switch (mode) {
            case 1:
                this.delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                // The row counts only earlier MaterialButton children that the group counts as
                // visible. Example: children [button, divider, hidden button, host] give row
                // 1.
                int buttonCollectionItemRow = -1;
                if (host instanceof MaterialButton) {
                    int nth = 0;
                    // The loop stops at the host, so later children never shift the position; if
                    // the host is not among the group's children the position stays -1.
                    for (int i = 0; i < ((MaterialButtonToggleGroup) target).getChildCount(); i++) {
                        if (((MaterialButtonToggleGroup) target).getChildAt(i) == host) {
                            buttonCollectionItemRow = nth;
                            break;
                        }
                        if (((MaterialButtonToggleGroup) target).getChildAt(i) instanceof MaterialButton) {
                            if (((MaterialButtonToggleGroup) target).isChildVisible(i)) {
                                nth++;
                            }
                        }
                    }
                }
                // The computed position is passed as the column index, with row 0, a one-by-one
                // span, no heading flag, and selected when the host is checked; host must be a
                // MaterialButton here or the cast throws.
                info.setCollectionItemInfo(
                        AccessibilityNodeInfo.CollectionItemInfo.obtain(
                                0, 1, buttonCollectionItemRow, 1, false, ((MaterialButton) host).isChecked()));
                break;
            case 2:
                this.delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                // Checkability comes from the button's checkable field, independently of its
                // checked state.
                nodeInfo.setCheckable(((CheckableImageButton)target).checkable);
                nodeInfo.setChecked(((CheckableImageButton)target).isChecked());
                break;
            default:
                this.delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                // Only checkable is set from the menu item's field; the checked state stays as the
                // base delegate left it.
                nodeInfo.setCheckable(((NavigationMenuItemView) target).checkable);
        }
    }
}
