package androidx.fragment.app;

/**
 * Stand-in for the fragment library's controller: `j` is the activity's host (a t_2).
 */
public final class FragmentController {
    public final Object j;

    public FragmentController(Object j) {
        this.j = j;
    }
}
