/*
 * Pointer input handler that runs a ShareFetchTask, built from the text style provider,
 * gestureSource and gestureHandler, inside CoroutineActive.runCoroutine.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public GestureListener gestureSource;
    public FlowState2 gestureHandler;

    @Override
    public final Object invoke(TextStyleProvider textStyleProvider, Continuation continuation) {
        Object runCoroutine = CoroutineActive.runCoroutine(new ShareFetchTask(textStyleProvider, this.gestureSource, this.gestureHandler, null, (byte) 2), continuation);
        // If the run suspended, the suspension marker is returned so the caller suspends too;
        // otherwise completion yields Unit.
        if (runCoroutine == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runCoroutine;
        }
        return Unit.INSTANCE;
    }
}
