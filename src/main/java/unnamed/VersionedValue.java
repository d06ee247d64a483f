/*
 * State record holding one value: a copies the value from another record, and b makes a new record
 * for the given id that shares this value.
 */
package unnamed;

public final class VersionedValue extends StateRecord {
    public Object value;

    public VersionedValue(long j, Object obj) {
        super(j);
        this.value = obj;
    }

    @Override
    public final void a(StateRecord stateRecord) {
        // Throws ClassCastException unless the other record is a VersionedValue.
        this.value = ((VersionedValue) stateRecord).value;
    }

    @Override
    public final StateRecord b(long j) {
        return new VersionedValue(j, this.value);
    }
}
