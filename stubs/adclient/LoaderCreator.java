package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

/**
 * Stand-in for the builder of an app-open ad loader: it always makes a RemoteLoader.
 */
public final class LoaderCreator {
    public LoaderCreator(ClientFactory factory, Context context, SizeSpec sizeSpec, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remoteOnly) {
        return new RemoteLoader();
    }
}
