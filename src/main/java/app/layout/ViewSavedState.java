/*
 * Saves five view flags and values after the parent state in a Parcel. The constructor reads them
 * back, after the superclass has read its part, in the same order that writeToParcel writes them.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.SavedStateCreator;

public final class ViewSavedState extends savedstate.ParcelableState {
    public boolean expanded;
    public boolean visible;
    public int state;
    public float ratio;
    public boolean locked;

    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Each boolean takes one byte, and any nonzero byte reads as true.
        expanded = source.readByte() != 0;
        visible = source.readByte() != 0;
        state = source.readInt();
        ratio = source.readFloat();
        locked = source.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
        out.writeByte((byte) (expanded ? 1 : 0));
        out.writeByte((byte) (visible ? 1 : 0));
        out.writeInt(state);
        out.writeFloat(ratio);
        out.writeByte((byte) (locked ? 1 : 0));
    }

    public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator(6);
}
