package androidx.activity.result;

/**
 * Stand-in for the activity library's result launcher: launch starts the request for the input.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
