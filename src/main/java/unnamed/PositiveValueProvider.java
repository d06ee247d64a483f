/*
 * Reports whether the state's progress value, read as a float, is above zero. Both kind branches
 * run the same test, so zero and negative values yield false.
 */
package unnamed;

public final class PositiveValueProvider implements CipherProvider2 {
    public final byte kind;
    public TextFieldState state;

    public PositiveValueProvider(byte b) {
        kind = b;
    }

    @Override
    public final Object isPositive() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((Number) this.state.progress.getValue()).floatValue() > 0.0f);
            default:
                return Boolean.valueOf(((Number) this.state.progress.getValue()).floatValue() > 0.0f);
        }
    }
}
