/*
 * Random-access modifiable list base whose subclasses must supply addDouble for primitive double
 * values.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleListBase extends AbstractListBase implements RandomAccess, ModifiableList {
    public abstract void addDouble(double value);
}
