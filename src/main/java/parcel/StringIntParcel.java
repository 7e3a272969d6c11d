/*
 * Parcelable pair of a name and a count, written in the CompatHelpers field format: a header
 * opened with 20293, field 1 for the name, field 2 for the count, then the header closed. CREATOR
 * is the ParcelCreator of kind 1.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import compat.CompatHelpers;

import safeparcel.SafeParcelableBase;

public final class StringIntParcel extends SafeParcelableBase {

  public static final Parcelable.Creator<StringIntParcel> CREATOR = new ParcelCreator(1);
  public final String name;
  public final int count;

  public StringIntParcel(String name, int count) {
    this.name = name;
    this.count = count;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int header = CompatHelpers.beginHeader(out, 20293);
    CompatHelpers.writeString(out, 1, this.name);
    CompatHelpers.writeInt(out, 2, this.count);
    CompatHelpers.finishHeader(out, header);
  }
}
