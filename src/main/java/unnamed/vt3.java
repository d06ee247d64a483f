package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * TreeSet whose ordering and duplicate check use the given comparator, not equals.
 */
public final class vt3 extends TreeSet {
    public vt3(Comparator comparator) {
        super(comparator);
    }
}
