/*
 * Callback that cancels its sink controller and returns the unit result.
 */
package unnamed;

public final class OperationTask implements Callback0 {
    public TaskController sink;
    /**
     * Stored but not affecting the outcome, since both switch branches cancel the sink.
     */
    public final byte kind;

    public OperationTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        UnitResult result = UnitResult.INSTANCE;
        // The sink must be set before invoke, because both branches call cancel on it.
        TaskController sink = this.sink;
        switch (kind) {
            case 0:
                sink.cancel();
                return result;
            default:
                sink.cancel();
                return result;
        }
    }
}
