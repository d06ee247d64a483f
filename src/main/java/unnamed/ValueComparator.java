/*
 * Orders StrokeDef values by ascending radius using Float.compare, which places NaN after every
 * other value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ValueComparator implements Comparator, Serializable {
    @Override
    public final int compare(Object a, Object b) {
        StrokeDef aVal = (StrokeDef)a;
        StrokeDef bVal = (StrokeDef)b;
        return Float.compare(aVal.radius, bVal.radius);
    }
}
