package version;

/**
 * Stand-in for the ads SDK's version value: major, minor and micro, printed as "major.minor.micro".
 */
public final class SdkVersion {
    private final int major;
    private final int minor;
    private final int micro;

    public SdkVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
