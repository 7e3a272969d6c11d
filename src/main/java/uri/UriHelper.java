package uri;

public final class UriHelper {
    private UriHelper() {
    }

    /** Appends the encoded status path after the picker URI's "%3A". */
    public static String replace(String a, String b, String c) {
        return a + b + c;
    }
}
