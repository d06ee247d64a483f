/*
 * Defers a computation until the first getValue call, then keeps the result and drops the
 * supplier; toString shows the value only once it exists, so printing never triggers the
 * computation.
 */
package unnamed;

import java.io.Serializable;

public final class LazyImpl implements w22, Serializable {
    public CipherProvider2 initializer;

    /**
     * Must hold Defaults2.UNINITIALIZED before first use; left at its default null, getValue
     * returns null and never calls initializer.
     */
    public Object cachedValue;

    @Override
    public Object getValue() {
        Object obj;
        Object obj2 = this.cachedValue;
        if (obj2 == Defaults2.UNINITIALIZED) {
            CipherProvider2 cipherProvider2 = this.initializer;
            // If get throws, cachedValue stays UNINITIALIZED and initializer is kept, so the next
            // call tries again.
            obj = cipherProvider2.get();
            this.cachedValue = obj;
            this.initializer = null;
        } else {
            obj = obj2;
        }
        return obj;
    }

    @Override
    public String toString() {
        if (this.cachedValue != Defaults2.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
