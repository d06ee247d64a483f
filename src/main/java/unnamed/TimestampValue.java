package unnamed;

// Value holding a single long.
public final class TimestampValue extends ValueBase {
    /**
     * Final, so it is fixed at construction.
     */
    public final long value;

    public TimestampValue(long value) {
        this.value = value;
    }
}
