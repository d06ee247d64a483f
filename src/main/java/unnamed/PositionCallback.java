/*
 * Base callback for list position changes whose methods all do nothing, so subclasses override
 * only the events they need.
 */
package unnamed;

abstract public class PositionCallback {

    public void onInserted(int position, ListItem item) {
    }

    public void onRemoved(int position) {
    }

    public void onMoved(int fromPosition, Dispatcher3 toPosition) {
    }

    public void onChanged(int position, int count) {
    }

    public void onNoop(int count) {
    }
}
