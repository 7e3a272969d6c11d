/*
 * Parcelable pair of two strings, written as fields 1 and 2 inside a header that beginHeader opens
 * with 20293 and finishHeader closes with the value beginHeader returned. CREATOR is the
 * ParcelCreator of kind 0.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import compat.CompatHelpers;

import safeparcel.SafeParcelableBase;

public final class StringPairParcel extends SafeParcelableBase {

  public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(0);

  public final String first;
  public final String second;

  public StringPairParcel(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = CompatHelpers.beginHeader(dest, 20293);
    CompatHelpers.writeString(dest, 1, this.first);
    CompatHelpers.writeString(dest, 2, this.second);
    CompatHelpers.finishHeader(dest, header);
  }
}
