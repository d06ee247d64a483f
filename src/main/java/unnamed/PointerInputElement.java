/*
 * A modifier element that carries a key, optional data and a pointer event handler. It creates a
 * PointerInputNode from these values and later pushes new values onto an existing node. update
 * resets the node's pointer input when the key or data changes, or when the handler's class
 * differs. A new handler instance of the same class is swapped in without a reset. equals and
 * hashCode cover the same three fields, and the handler is compared by identity.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputElement extends ModifierNodeElement {
    public final Object key;
    public final Object data;
    public final PointerInputEventHandler handler;

    public PointerInputElement(Object key, GestureListener gestureListener, PointerInputEventHandler handler, int mask) {
        // When mask has the 2 bit set, as in masks 2 or 3, the gesture listener is dropped and
        // data stays null.
        GestureListener dataValue = (mask & 2) != 0 ? null : gestureListener;
        this.key = key;
        this.data = dataValue;
        this.handler = handler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputElement)) {
            return false;
        }
        PointerInputElement other = (PointerInputElement) obj;
        if (KeepUiKt.equalsNullSafe(this.key, other.key) && KeepUiKt.equalsNullSafe(this.data, other.data) && this.handler == other.handler) {
            return true;
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        Object data = this.data;
        PointerInputEventHandler handler = this.handler;
        return new PointerInputNode(this.key, data, handler);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        PointerInputNode node = (PointerInputNode) modifierNode;
        Object oldKey = node.key;
        Object newKey = this.key;
        // sameKey is captured before the node's key is overwritten, because the comparison needs
        // the old key.
        boolean sameKey = KeepUiKt.equalsNullSafe(oldKey, newKey);
        node.key = newKey;
        Object oldData = node.data;
        Object newData = this.data;
        boolean changed = !KeepUiKt.equalsNullSafe(oldData, newData) || !sameKey;
        node.data = newData;
        Class oldHandlerClass = node.handler.getClass();
        PointerInputEventHandler newHandler = this.handler;
        // Comparing classes instead of instances keeps a recreated handler of the same kind from
        // restarting input handling.
        if (oldHandlerClass != newHandler.getClass() || changed) {
            node.resetPointerInput();
        }
        // The handler is always replaced, even when no reset happened.
        node.handler = newHandler;
    }

    @Override
    public final int hashCode() {
        int keyHash;
        int dataHash;
        Object key = this.key;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        int partial = keyHash * 31;
        Object data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        } else {
            dataHash = 0;
        }
        // Weights key, data and handler by 31×961, 961 and 1 respectively, and a null key or null
        // data counts as 0.
        return ((partial + dataHash) * 961) + this.handler.hashCode();
    }
}
