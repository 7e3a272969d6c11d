/*
 * Round-trips two Parcelable classes through a Parcel. It checks that each CREATOR reads every
 * field back, including a null string, and reads no more or less than writeToParcel wrote.
 */
package parcel;

import static org.junit.Assert.*;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /** 99 follows the block, so it is read next only if the block length is right. */
    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.writeInt(99);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void bothParcelsReadBackTheirFields() {
        Parcel parcel = written(new StringPairParcel("first", "second"));
        StringPairParcel pair = StringPairParcel.CREATOR.createFromParcel(parcel);
        assertEquals("first", pair.first);
        assertEquals("second", pair.second);
        assertEquals(99, parcel.readInt());
        // A null name checks that the string field survives a null value; the count 7 must come
        // back unchanged.
        parcel = written(new StringIntParcel(null, 7));
        StringIntParcel named = StringIntParcel.CREATOR.createFromParcel(parcel);
        assertNull(named.name);
        assertEquals(7, named.count);
        assertEquals(99, parcel.readInt());
    }
}
