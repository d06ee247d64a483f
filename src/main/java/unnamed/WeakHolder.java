/*
 * A final WeakReference subclass that holds its value weakly and adds no behavior.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {
    public WeakHolder(Object value) {
        super(value);
    }
}
