package tabs;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for a tab's view: shows the tab's custom view, or its title when it has none.
 */
public final class TabItemView extends FrameLayout {
    public final TabEntry tab;

    public TabItemView(Context context, TabEntry tab) {
        super(context);
        this.tab = tab;
        update();
    }

    /**
     * This runs only when called, since assigning customView does not refresh it, unlike the
     * material tab's setCustomView, which updates its view at once.
     */
    public final void update() {
        removeAllViews();
        if (tab.customView != null) {
            if (tab.customView.getParent() != null) {
                ((ViewGroup) tab.customView.getParent()).removeView(tab.customView);
            }
            addView(tab.customView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            TextView title = new TextView(getContext());
            title.setText(tab.title);
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
