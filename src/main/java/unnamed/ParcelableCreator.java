/*
 * One Parcelable creator that serves two types, chosen by the kind byte. Kind 0 reads a
 * DialogState, and any other kind builds a ParcelEntry from the parcel. readFromParcel reads an
 * element count, reads that many values with readValue, and collects them into a vector.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    public static DialogState readFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Falls back to this class's loader when none is given, which is the case for the
        // one-argument createFromParcel.
        if (classLoader == null)
            classLoader = ParcelableCreator.class.getClassLoader();
        int readInt = parcel.readInt();
        // A count of zero returns an empty DialogState without building a vector.
        if (readInt == 0)
            return new DialogState();
        VectorBuilder builder = SingleLeafVector.EMPTY.builder();
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new DialogState(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return readFromParcel(parcel, null);
            default:
                return new ParcelEntry(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                // The array type follows the same kind switch, so it matches what createFromParcel
                // returns.
                return new DialogState[i];
            default:
                return new ParcelEntry[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                return readFromParcel(parcel, classLoader);
            default:
                return new ParcelEntry(parcel, classLoader);
        }
    }

}
