/*
 * Restores one of several parcelled holder types, and the type value given at construction picks
 * which one. Type 0 reads an int result code, then a presence int, then an Intent only if that int
 * is nonzero, into an IntentHolder. Type 1 defers to ParcelImpl, types 2 and 3 read one float or
 * int, and any other type reads one long.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                parcel.getClass();
                int resultCode = parcel.readInt();
                // The result code is read before the presence flag, so the writer must use the
                // same order.
                return new IntentHolder(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel), resultCode);
            case 1:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 2:
                return new FloatHolder(parcel.readFloat());
            case 3:
                return new MutableIntState(parcel.readInt());
            default:
                return new LongHolder(parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each case returns an array of the same type that createFromParcel builds for it.
        switch (this.type) {
            case 0:
                return new IntentHolder[size];
            case 1:
                return ParcelImpl.CREATOR.newArray(size);
            case 2:
                return new FloatHolder[size];
            case 3:
                return new MutableIntState[size];
            default:
                return new LongHolder[size];
        }
    }
}
