/*
 * Forwards each emitted value to the flow's collector. A suspension is passed back as is;
 * otherwise Unit is returned, whatever dispatch produced.
 */
package unnamed;

public final class SignPolicyCollector implements SuspendFunction {
    public FlowSource flow;

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        Object result = this.flow.collector.dispatch(continuation, obj);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitResult.INSTANCE;
    }
}
