package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for the node info compat: a wrapper around the framework node info.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo item) {
        info.setCollectionItemInfo(item);
    }
}
