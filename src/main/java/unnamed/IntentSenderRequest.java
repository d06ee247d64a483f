/*
 * Parcelable request that pairs an IntentSender with an optional fill-in Intent and two flag ints.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    /**
     * ParcelCreator variant 8 rebuilds instances; it must read the fields in the same order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelCreator((byte) 8);
    public final int flagsMask;
    public final int flagsValues;
    public final Intent intent;
    public final IntentSender intentSender;

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int i, int i2) {
        this.intentSender = intentSender;
        this.intent = intent;
        this.flagsMask = i;
        this.flagsValues = i2;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws NullPointerException on a null parcel before anything is written.
        parcel.getClass();
        // Write order: sender, intent, flagsMask, flagsValues. A reader that reads in a different
        // order gets mismatched values.
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.intent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
