package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for the node info compat's standard actions: the framework action and its id.
 */
public final class NodeAction {
    public static final NodeAction SCROLL_FORWARD =
            new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
    public static final NodeAction SCROLL_BACKWARD =
            new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    private NodeAction(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }

    public int getId() {
        return action.getId();
    }
}
