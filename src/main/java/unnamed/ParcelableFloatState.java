/*
 * A float state cell stored as a chain of FloatStateRecords tied to snapshots. Reads go through
 * readRecordFor. Writes obtain a writable record under SegmentDefaults.lock and then commit it.
 * mergeRecords allows concurrent changes only when both sides hold the same float. Parcelling
 * writes just the current value, and getValue/setValue box and unbox through Number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatState extends AbstractStateBase implements Parcelable, MutableStateObject, ValueState, MutableState {
    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new ParcelCreator((byte) 11);

    public FloatStateRecord firstRecord;

    /**
     * The first record carries the current snapshot's id. When that snapshot is not the global
     * one, a second record with id 1 and the same value is chained after it.
     */
    public ParcelableFloatState(float f) {
        ContinuationScope scope = SegmentDefaults.currentSnapshot();
        FloatStateRecord record = new FloatStateRecord(scope.getId(), f);
        if (!(scope instanceof GlobalSnapshot)) {
            record.next = new FloatStateRecord(1L, f);
        }
        this.firstRecord = record;
    }

    @Override 
    public final int describeContents() {
        return 0;
    }

    @Override 
    public final StateRecord getFirstRecord() {
        return this.firstRecord;
    }

    @Override 
    public final EqualityPolicy getPolicy() {
        return StatePolicies.defaultPolicy;
    }

    public final float getFloatValue() {
        return ((FloatStateRecord) SegmentDefaults.readRecordFor(this.firstRecord, this)).value;
    }

    public final void setFloatValue(float f) {
        FloatStateRecord floatStateRecord = (FloatStateRecord) SegmentDefaults.readRecord(this.firstRecord);
        // An unchanged value creates no record and no commit. Because the test is !=, NaN always
        // counts as a change, while a switch between 0.0 and -0.0 is ignored.
        if (floatStateRecord.value != f) {
            FloatStateRecord floatStateRecord2 = this.firstRecord;
            ContinuationScope snapshot;
            synchronized (SegmentDefaults.lock) {
                // The same snapshot captured under the lock is later passed to commit.
                snapshot = SegmentDefaults.currentSnapshot();
                ((FloatStateRecord) SegmentDefaults.writableRecord(floatStateRecord2, this, snapshot, floatStateRecord)).value = f;
            }
            SegmentDefaults.commit(snapshot, this);
        }
    }

    @Override 
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        FloatStateRecord floatStateRecord = (FloatStateRecord) stateRecord2;
        FloatStateRecord floatStateRecord2 = (FloatStateRecord) stateRecord3;
        // The first argument is ignored. Equal values in the other two return the second, and
        // differing values return null.
        if (floatStateRecord.value == floatStateRecord2.value) {
            return stateRecord2;
        }
        return null;
    }

    @Override 
    public final void setFirstRecord(StateRecord stateRecord) {
        this.firstRecord = (FloatStateRecord) stateRecord;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(getFloatValue());
    }

    @Override 
    public final Object getValue() {
        return Float.valueOf(getFloatValue());
    }

    @Override 
    public final void setValue(Object obj) {
        // Accepts any Number, narrowed by floatValue; a non-Number throws ClassCastException.
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        // Reads with readRecord rather than readRecordFor.
        return "MutableFloatState(value=" + ((FloatStateRecord) SegmentDefaults.readRecord(this.firstRecord)).value + ")@" + hashCode();
    }
}
