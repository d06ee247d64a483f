/*
 * Callback whose work depends on kind: kind 0 stores a TextLayoutData in the holder's result state
 * and forwards it to the callback, while any other kind adds the callback to the holder's
 * listeners and returns an ObserverResult that holds both.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class StateSetterLambda implements ResultCallback {
    public final byte kind;
    public StateValueHolder holder;
    public ResultCallback callback;

    public StateSetterLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                StateValueHolder state = this.holder;
                ResultCallback resultCallback = this.callback;
                TextLayoutData result = (TextLayoutData) value;
                // For kind 0 either field may be null, and that step is then skipped; the other
                // kind uses holder without a null check.
                if (state != null) {
                    state.result.setValue(result);
                }
                if (resultCallback != null) {
                    resultCallback.invoke(result);
                }
                return UnitValue.INSTANCE;
            default:
                StateValueHolder stateHolder = this.holder;
                ResultCallback action = this.callback;
                stateHolder.listeners.add(action);
                ObserverResult observerResult = new ObserverResult((byte) 10);
                observerResult.holder = stateHolder;
                observerResult.listener = action;
                VarHandle.storeStoreFence();
                return observerResult;
        }
    }
}
