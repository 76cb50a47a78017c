package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

/**
 * The type fixed at construction selects both the class read from a Parcel and the array type.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int type;

    public ParcelableCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                parcel.getClass();
                // The read order must match the writer: an int first, then a flag where 0 means no
                // Intent follows.
                int i = parcel.readInt();
                return new IntentHolder(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel), i);
            case 1:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 2:
                return new FloatHolder(parcel.readFloat());
            case 3:
                return new MutableIntState(parcel.readInt());
            default:
                // Every type other than 0 to 3 reads a long.
                return new LongHolder(parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new IntentHolder[i];
            case 1:
                return ParcelImpl.CREATOR.newArray(i);
            case 2:
                return new FloatHolder[i];
            case 3:
                return new MutableIntState[i];
            default:
                return new LongHolder[i];
        }
    }
}
