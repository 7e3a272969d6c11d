package core;

/**
 * Stand-in for the consent library's form load timeout: a form not loaded by then drops its
 * listeners, so a late page reports nothing.
 */
public final class FormTimeout implements Runnable {
    public final int id;
    public final Object target;

    public FormTimeout(int id, Object target) {
        this.id = id;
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
