package adclient;

import com.google.android.gms.internal.ads.AdFlag;

/**
 * Stand-in for the ads SDK's flag registry: every flag reads as its default value.
 */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Store store = new Store();

    private FlagRegistry() {
    }

    /** The flag values; none is ever overridden here. */
    public static final class Store {
        public Object get(AdFlag flag) {
            return flag.value;
        }
    }
}
