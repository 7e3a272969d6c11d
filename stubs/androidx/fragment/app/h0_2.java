package androidx.fragment.app;

/**
 * Stand-in for the fragment library's launched-request record: the fragment's id and request code.
 */
public final class h0_2 {
    public final String a;
    public final int b;

    public h0_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
