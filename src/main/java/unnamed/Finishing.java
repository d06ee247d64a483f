/*
 * Tracks the failure state of a finishing object through volatile Unsafe reads and writes at field
 * offsets resolved in the static block. addException makes the first exception the root cause,
 * then collects further ones in a holder that is null, a single Throwable or an ArrayList. seal
 * returns every collected exception with the root cause first and replaces the holder with
 * DialogDefaults.sealed. isCancelling and isReady are opposites, both based on whether a root
 * cause is set.
 */
package unnamed;

import java.util.ArrayList;

import sun.misc.Unsafe;

public final class Finishing implements SessionHolder2 {
    public static final long isCompletingOffset;
    public static final long rootCauseOffset;
    public static final long exceptionsHolderOffset;
    private volatile Object _exceptionsHolder$volatile;
    public final NodeList list;
    private volatile int _isCompleting$volatile;
    private volatile Object _rootCause$volatile;

    /**
     * Starts with the completing flag at 0 and the given throwable, possibly null, as root cause.
     */
    public Finishing(NodeList list, Throwable th) {
        this.list = list;
        this._isCompleting$volatile = 0;
        this._rootCause$volatile = th;
    }

    public final void addException(Throwable th) {
        Throwable rootCause = getRootCause();
        // The first exception added becomes the root cause; later ones go to the holder unless
        // they are the same instance as the root cause.
        if (rootCause == null) {
            UnsafeHolder.unsafe.putObjectVolatile(this, rootCauseOffset, (Object) th);
        } else if (th != rootCause) {
            Unsafe unsafe = UnsafeHolder.unsafe;
            long j = exceptionsHolderOffset;
            Object objectVolatile = unsafe.getObjectVolatile(this, j);
            // An empty holder takes the exception directly, without a list.
            if (objectVolatile == null) {
                unsafe.putObjectVolatile(this, j, (Object) th);
                return;
            }
            boolean z = objectVolatile instanceof Throwable;
            // A holder that is neither a Throwable nor an ArrayList goes to stateError. An
            // existing list gets the exception appended without any duplicate check.
            if (!z) {
                if (objectVolatile instanceof ArrayList) {
                    ((ArrayList) objectVolatile).add(th);
                } else {
                    ErrorUtils.stateError("State is ", objectVolatile);
                }
            } else if (th != objectVolatile) {
                // A second distinct exception turns the single holder into a list of capacity 4,
                // e.g. B then C gives [B, C]; adding B again while B is the holder changes
                // nothing.
                ArrayList arrayList = new ArrayList(4);
                arrayList.add(objectVolatile);
                arrayList.add(th);
                unsafe.putObjectVolatile(this, j, (Object) arrayList);
            }
        }
    }

    public final Throwable getRootCause() {
        return (Throwable) UnsafeHolder.unsafe.getObjectVolatile(this, rootCauseOffset);
    }

    public final boolean isCancelling() {
        return getRootCause() != null;
    }

    @Override // unnamed.SessionHolder2
    public final boolean isReady() {
        return getRootCause() == null;
    }

    @Override // unnamed.SessionHolder2
    public final NodeList getList() {
        return this.list;
    }

    /**
     * Completing means the volatile int equals exactly 1; the constructor stores 0.
     */
    public final boolean isCompleting() {
        return UnsafeHolder.unsafe.getIntVolatile(this, isCompletingOffset) == 1;
    }

    /**
     * Example: root R, holder B and argument C give [R, B, C]. If the argument equals R, or is
     * null, the result is [R, B]. When the holder was already a list, that same list is modified
     * and returned.
     */
    public final ArrayList seal(Throwable th) {
        ArrayList arrayList;
        Unsafe unsafe = UnsafeHolder.unsafe;
        long j = exceptionsHolderOffset;
        Object objectVolatile = unsafe.getObjectVolatile(this, j);
        if (objectVolatile == null) {
            arrayList = new ArrayList(4);
        } else if (objectVolatile instanceof Throwable) {
            ArrayList arrayList2 = new ArrayList(4);
            arrayList2.add(objectVolatile);
            arrayList = arrayList2;
        } else if (objectVolatile instanceof ArrayList) {
            arrayList = (ArrayList) objectVolatile;
        } else {
            // If stateError returns, seal yields null and leaves the holder unchanged.
            ErrorUtils.stateError("State is ", objectVolatile);
            return null;
        }
        Throwable rootCause = getRootCause();
        if (rootCause != null) {
            arrayList.add(0, rootCause);
        }
        // Uses equals rather than identity, so an argument equal to the root cause is not appended
        // twice.
        if (th != null && !th.equals(rootCause)) {
            arrayList.add(th);
        }
        // Sealing happens after the list is built, so the returned list reflects the holder as it
        // was just before.
        unsafe.putObjectVolatile(this, j, DialogDefaults.sealed);
        return arrayList;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Finishing[cancelling=");
        sb.append(isCancelling());
        sb.append(", completing=");
        sb.append(isCompleting());
        sb.append(", rootCause=");
        sb.append(getRootCause());
        sb.append(", exceptions=");
        sb.append(UnsafeHolder.unsafe.getObjectVolatile(this, exceptionsHolderOffset));
        sb.append(", list=");
        sb.append(this.list);
        sb.append(']');
        return sb.toString();
    }

    static {
        // Resolves the three field offsets once; the offsets are fixed for the life of the class.
        try {
            Unsafe unsafe = UnsafeHolder.unsafe;
            isCompletingOffset = unsafe.objectFieldOffset(Finishing.class.getDeclaredField("_isCompleting$volatile"));
            rootCauseOffset = unsafe.objectFieldOffset(Finishing.class.getDeclaredField("_rootCause$volatile"));
            exceptionsHolderOffset = unsafe.objectFieldOffset(Finishing.class.getDeclaredField("_exceptionsHolder$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
