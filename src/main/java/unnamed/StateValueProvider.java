/*
 * Reads valueProvider on each resolve and boxes its value. Types 0 and 1 give a Float from a
 * Number; other types give a boxed Offset from its packed value.
 */
package unnamed;

public final class StateValueProvider implements CipherProvider2 {
    public LiveHolder valueProvider;
    public final byte type;

    public StateValueProvider(byte b) {
        this.type = b;
    }

    @Override
    public final Object resolve() {
        Object a;
        switch (this.type) {
            case 0: {
                a = ((Number) this.valueProvider.getValue()).floatValue();
                return a;
            }
            case 1: {
                a = ((Number) this.valueProvider.getValue()).floatValue();
                return a;
            }
            default: {
                // A value of any other class fails the cast here.
                a = Offset.box(((Offset) this.valueProvider.getValue()).packedValue);
                return a;
            }
        }
    }
}
