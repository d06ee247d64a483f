/*
 * Holds a list of dispatch handlers, passes each event to all of them, and prunes handlers whose
 * state count has dropped to zero.
 */
package unnamed;

public class TaskQueue {
    public final HandlerList handlers = new HandlerList(new DispatchHandler[16]);
    public final ObjectPool pool = new ObjectPool(10);

    public boolean dispatchEvent(PointerMap requestInfo, Transform input, LayoutContext connectionInfo, boolean stop) {
        HandlerList handlerList = this.handlers;
        Object[] objArr = handlerList.values;
        int size = handlerList.size;
        boolean isCompletedSuccessfully = false;
        for (int index = 0; index < size; index++) {
            // dispatch is called before the accumulated flag is checked, so every handler sees the
            // event even after one returns true; the result is true if any handler did.
            if (((DispatchHandler) objArr[index]).dispatch(requestInfo, input, connectionInfo, stop) || isCompletedSuccessfully) {
                isCompletedSuccessfully = true;
            }
        }
        return isCompletedSuccessfully;
    }

    public void onCallbackCompleted(LayoutContext connectionInfo) {
        HandlerList handlerList = this.handlers;
        // Walks from the end so that removing an entry does not shift handlers not yet visited.
        for (int i = handlerList.size - 1; -1 < i; i--) {
            if (((DispatchHandler) handlerList.values[i]).state.count == 0) {
                handlerList.removeAt(i);
            }
        }
    }
}
