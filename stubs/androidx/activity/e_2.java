package androidx.activity;

import core.FormController;

/**
 * Stand-in for the consent library's form load timeout: a form not loaded by then drops its
 * listeners, so a late page reports nothing.
 */
public final class e_2 implements Runnable {
    public final int i;
    public final Object target;

    public e_2(int i, Object target) {
        this.i = i;
        this.target = target;
    }

    @Override
    public final void run() {
        FormController controller = (FormController) target;
        if (!controller.loaded) {
            controller.listeners.set(null);
        }
    }
}
