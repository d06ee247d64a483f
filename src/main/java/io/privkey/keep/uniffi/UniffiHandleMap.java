package io.privkey.keep.uniffi;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps JVM objects handed to the native side, under odd handles 1, 3, 5 and so on. Even handles
 * belong to native objects, so the two never collide.
 */
public final class UniffiHandleMap<T> {
    public static final int $stable = 8;
    private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong(1L);

    public final int getSize() {
        return this.map.size();
    }

    public final long insert(T value) {
        long handle = this.counter.getAndAdd(2L);
        this.map.put(handle, value);
        return handle;
    }

    // A clone is a second handle to the same object; each handle is removed on its own.
    public final long clone(long handle) {
        T value = this.map.get(handle);
        if (value == null) {
            throw sneakyThrow(new InternalException("UniffiHandleMap.clone: Invalid handle"));
        }
        return insert(value);
    }

    public final T get(long handle) {
        T value = this.map.get(handle);
        if (value == null) {
            throw sneakyThrow(new InternalException("UniffiHandleMap.get: Invalid handle"));
        }
        return value;
    }

    public final T remove(long handle) {
        T value = this.map.remove(handle);
        if (value == null) {
            throw sneakyThrow(new InternalException("UniffiHandleMap: Invalid handle"));
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
