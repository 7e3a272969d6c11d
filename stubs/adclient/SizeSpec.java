package adclient;

/**
 * Stand-in for the ad size an app-open ad is loaded with.
 */
public final class SizeSpec {
    private SizeSpec() {
    }

    public static SizeSpec defaultSpec() {
        return new SizeSpec();
    }
}
