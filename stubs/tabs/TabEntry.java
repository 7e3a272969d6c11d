package tabs;

import android.view.View;

/**
 * Stand-in for a tab of the tab strip: its title, its custom view and the view that shows it.
 */
public final class TabEntry {
    public final CharSequence title;
    public View customView;
    public TabItemView view;

    public TabEntry(CharSequence title) {
        this.title = title;
    }
}
