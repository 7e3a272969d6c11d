package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.layout.ViewSavedState;

/**
 * Stand-in for the libraries' shared saved-state creator: kind 6, the only one used here, makes
 * ViewSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        if (kind != 6) {
            throw new IllegalArgumentException("Unknown saved state kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new ViewSavedState(source, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return new ViewSavedState[size];
    }
}
