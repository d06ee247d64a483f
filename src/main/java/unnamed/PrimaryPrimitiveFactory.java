/*
 * Singleton primitive wrapper whose key class and primitive class are both WrappedPrimitive. It
 * returns a new WrappedPrimitive from a primitive set only when that set has a primary entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PrimaryPrimitiveFactory implements PrimitiveSetWrapper {
    public static final PrimaryPrimitiveFactory INSTANCE = new PrimaryPrimitiveFactory();

    @Override
    public final Class getKeyClass() {
        return WrappedPrimitive.class;
    }

    @Override
    public final Object createPrimitive(TypedArrayWrapper ym) {
        // Without a primary entry, the failure is reported and null is returned instead of a
        // primitive.
        if ((PrimitiveEntry) ym.primary != null) {
            Iterator it = ((ConcurrentHashMap) ym.entries).values().iterator();
            while (it.hasNext()) {
                // Each map value is a list of entries, and each entry's primitive is cast to
                // WrappedPrimitive, so a primitive of any other type throws ClassCastException
                // here.
                for (PrimitiveEntry entry : (List<PrimitiveEntry>) it.next()) {
                    WrappedPrimitive primitive = (WrappedPrimitive) entry.primitive;
                }
            }
            return new WrappedPrimitive();
        }
        CoroutineLog.fail("no primary in primitive set");
        return null;
    }

    @Override
    public final Class getPrimitiveClass() {
        return WrappedPrimitive.class;
    }
}
