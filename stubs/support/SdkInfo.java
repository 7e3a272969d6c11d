package support;

/**
 * Stand-in for the ads SDK's shared information holder, which the app touches before logging the version.
 */
public final class SdkInfo {
    private static final SdkInfo INSTANCE = new SdkInfo();

    private SdkInfo() {
    }

    public static SdkInfo instance() {
        return INSTANCE;
    }
}
