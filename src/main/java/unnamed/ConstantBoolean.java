/*
 * Wraps a fixed boolean as a ValueState whose getValue always returns it boxed.
 */
package unnamed;

public final class ConstantBoolean implements ValueState {
    public final boolean value;

    public ConstantBoolean(final boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
