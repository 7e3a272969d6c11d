package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back the field block that StringPairParcel (kind 0) and StringIntParcel (kind 1) write
 * through CompatHelpers: header id 20293 and the block length, then fields of id, value length and
 * value. Unknown fields are skipped by their length, and reading ends after the block.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (in.readInt() != 20293) {
            throw new IllegalArgumentException("Expected a field block header");
        }
        int length = in.readInt();
        int end = in.dataPosition() + length;
        String first = null;
        String second = null;
        int number = 0;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int size = in.readInt();
            int next = in.dataPosition() + size;
            if (id == 1) {
                first = in.readString();
            } else if (id == 2 && kind == 0) {
                second = in.readString();
            } else if (id == 2) {
                number = in.readInt();
            }
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        if (kind == 0) {
            return new StringPairParcel(first, second);
        }
        return new StringIntParcel(first, number);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 0) {
            return new StringPairParcel[size];
        }
        return new StringIntParcel[size];
    }
}
