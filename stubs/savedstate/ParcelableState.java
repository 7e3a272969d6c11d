package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the saved-state base: the super state comes first in the parcel, and the subclass
 * writes it back the same way.
 */
public abstract class ParcelableState implements Parcelable {
    public final Parcelable superState;

    public ParcelableState(Parcel source, ClassLoader loader) {
        superState = source.readParcelable(loader != null ? loader : getClass().getClassLoader(),
                Parcelable.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
