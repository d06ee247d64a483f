/*
 * Snapshot-aware mutable state holding a long, whose values live in a chain of DurationSample
 * records that starts at record. Reads take the record readable in the current snapshot. Writes
 * compare against the current record and write under the snapshot lock only when the value
 * differs, then report the write to the snapshot. The boxed getValue and setValue delegate to the
 * long accessors, and parceling writes the readable long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableLongState extends AbstractStateBase implements Parcelable, MutableStateObject, LiveHolder, MutableState {
	public static final Parcelable.Creator<MutableLongState> CREATOR = new ParcelCreator((byte)13);
	public DurationSample record;

	public MutableLongState(long value) {
		ContinuationScope snapshot = SnapshotKt.currentSnapshot();
		DurationSample sample = new DurationSample(snapshot.getId(), value);
		// Outside the global snapshot a second record for snapshot 1 is chained behind the first.
		if (!(snapshot instanceof GlobalSnapshot)) {
			sample.next = new DurationSample(1L, value);
		}
		this.record = sample;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final EqualityPolicy getPolicy() {
		return Defaults2.EQUALITY;
	}

	@Override
	public final void assign(StateRecord newRecord) {
		this.record = (DurationSample)newRecord;
	}

	@Override
	public final StateRecord getFirstRecord() {
		return this.record;
	}

	@Override
	public final StateRecord merge(StateRecord record1, StateRecord record2, StateRecord record3) {
		DurationSample current = (DurationSample)record2;
		DurationSample applied = (DurationSample)record3;
		// Merging keeps the current record only when both conflicting records hold the same long;
		// e.g. 5 and 5 give record2, while 5 and 6 give null.
		return current.value == applied.value ? record2 : null;
	}

	public final long getLongValue() {
		return ((DurationSample)SnapshotKt.readable(this.record, this)).value;
	}

	public final void setLongValue(long value) {
		DurationSample current = (DurationSample)SnapshotKt.current(this.record);
		// An equal value skips both the write and the notification.
		if (current.value != value) {
			DurationSample first = this.record;
			ContinuationScope snapshot;
			synchronized (SnapshotKt.lock) {
				snapshot = SnapshotKt.currentSnapshot();
				((DurationSample)SnapshotKt.overwritable(first, this, snapshot, current)).value = value;
			}
			// notifyWrite runs after the lock is released, using the snapshot captured inside it.
			SnapshotKt.notifyWrite(snapshot, this);
		}
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeLong(this.getLongValue());
	}

	@Override
	public final Object getValue() {
		return getLongValue();
	}

	@Override
	public final void setValue(Object value) {
		// Any Number is accepted and narrowed with longValue; e.g. 2.9 becomes 2.
		setLongValue(((Number)value).longValue());
	}

	@Override
	public final String toString() {
		return "MutableLongState(value=" + ((DurationSample)SnapshotKt.current(this.record)).value + ")@" + this.hashCode();
	}
}
