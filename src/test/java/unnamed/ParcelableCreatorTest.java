/*
 * Round-trips each Parcelable type through a Parcel and the ParcelableCreator for its type index,
 * 0 to 4, checking that values survive, including a null Intent and a null versioned parcel. It
 * also checks that newArray builds an array of the matching element type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableCreatorTest {
    @Test
    public void eachTypeComesBackFromItsParcel() {
        // Both the result code and the intent's action must survive the round trip.
        IntentHolder withIntent = (IntentHolder) back(new IntentHolder(new Intent("halqa.DONE"), 7), 0);
        assertEquals(7, withIntent.resultCode);
        assertEquals("halqa.DONE", withIntent.data.getAction());
        // A missing Intent must come back as null, with its result code still read correctly.
        IntentHolder without = (IntentHolder) back(new IntentHolder(null, -1), 0);
        assertEquals(-1, without.resultCode);
        assertNull(without.data);
        assertNull(((ParcelImpl) back(new ParcelImpl(null), 1)).getVersionedParcel());
        assertEquals(2.5f, ((FloatHolder) back(new FloatHolder(2.5f), 2)).getFloatValue(), 0f);
        assertEquals(42, ((MutableIntState) back(new MutableIntState(42), 3)).getIntValue());
        // 1L << 40 needs more than 32 bits, so this checks that the whole long is kept.
        assertEquals(1L << 40, ((LongHolder) back(new LongHolder(1L << 40), 4)).getLongValue());

        assertTrue(new ParcelableCreator(0).newArray(1) instanceof IntentHolder[]);
        assertTrue(new ParcelableCreator(1).newArray(1) instanceof ParcelImpl[]);
        assertTrue(new ParcelableCreator(2).newArray(1) instanceof FloatHolder[]);
        assertTrue(new ParcelableCreator(3).newArray(1) instanceof MutableIntState[]);
        assertTrue(new ParcelableCreator(4).newArray(1) instanceof LongHolder[]);
    }

    /**
     * Writes the value, rewinds the parcel and reads it back with the creator for the given index,
     * then recycles the parcel.
     */
    private static Object back(Parcelable value, int type) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without rewinding, the creator would start reading after the written data.
        parcel.setDataPosition(0);
        Object result = new ParcelableCreator(type).createFromParcel(parcel);
        parcel.recycle();
        return result;
    }
}
