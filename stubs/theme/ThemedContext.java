package theme;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the support library's themed context: the context and the resource it was given.
 */
public final class ThemedContext extends ContextWrapper {
    public final int resource;

    public ThemedContext(Context base, int resource) {
        super(base);
        this.resource = resource;
    }
}
