package parcel;

import static org.junit.Assert.*;
import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelCreatorTest {
    /** The value written after the block must still be read next: the block length is right. */
    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.writeInt(99);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void stringPairReadsBack() {
        Parcel parcel = written(new StringPairParcel("first", "second"));
        StringPairParcel read = StringPairParcel.CREATOR.createFromParcel(parcel);
        assertEquals("first", read.first);
        assertEquals("second", read.second);
        assertEquals(99, parcel.readInt());
    }

    @Test
    public void stringIntReadsBackANullString() {
        Parcel parcel = written(new StringIntParcel(null, 7));
        StringIntParcel read = StringIntParcel.CREATOR.createFromParcel(parcel);
        assertNull(read.name);
        assertEquals(7, read.count);
        assertEquals(99, parcel.readInt());
    }
}
