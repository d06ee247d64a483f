/*
 * Holds one volatile reference and updates it atomically through Unsafe. The field offset is found
 * once, when the class loads, and both compareAndSet and getAndSet act on that offset. toString
 * prints whatever the field holds at that moment.
 */
package unnamed;

public final class AtomicReferenceHolder {
    public static final long valueOffset;
    // Looked up by name below, so the field keeps the name "a".
    public volatile Object a;

    static {
        try {
            valueOffset = UnsafeHolder.UNSAFE.objectFieldOffset(AtomicReferenceHolder.class.getDeclaredField("a"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean compareAndSet(Object expect, Object update) {
        return UnsafeHolder.UNSAFE.compareAndSwapObject(this, valueOffset, expect, update);
    }

    public final Object getAndSet(Object newValue) {
        return UnsafeHolder.UNSAFE.getAndSetObject(this, valueOffset, newValue);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }

    /**
     * Rethrows any Throwable unchecked. The declared RuntimeException return type lets the static
     * initializer write it after throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
