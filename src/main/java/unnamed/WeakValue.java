/*
 * Wraps an object in a weak reference, so holding the wrapper does not stop the referent from
 * being garbage collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValue extends WeakReference {
    public WeakValue(final Object referent) {
        super(referent);
    }
}
