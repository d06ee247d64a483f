/*
 * Passes timeoutMs to the timer first and then sets the flag to false, so the timer runs while the
 * flag still holds its old value.
 */
package unnamed;

public final class FlagResetAction implements ValueSupplier {
    public MutableState flag;
    public ResultCallback timer;
    public long timeoutMs;

    @Override
    public final Object invoke() {
        this.timer.invoke(this.timeoutMs);
        this.flag.setValue(Boolean.FALSE);
        return Unit.a;
    }
}
