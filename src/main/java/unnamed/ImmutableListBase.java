/*
 * Base for persistent lists whose update operations return an ImmutableListBase rather than a void
 * result. Subclasses supply indexOf, listIterator(int) and a TransientVector builder. On these the
 * base builds contains, containsAll, iteration and subList, and plusAll adds a whole collection
 * through one builder before building the result.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends PersistentCollectionBase {
    public abstract ImmutableListBase plus(Object element);

    public abstract ImmutableListBase removeAt(int index);

    public abstract ImmutableListBase insertAt(int index, Object element);

    public abstract ImmutableListBase withElementAt(int index, Object element);

    public abstract ImmutableListBase filter(CollectionPredicate predicate);

    public abstract TransientVector builder();

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable iterable = (Iterable) elements;
        // An empty collection is contained trivially. Otherwise each element is checked with
        // contains, which uses indexOf, and the check stops at the first miss.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object element : iterable) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    public ImmutableListBase plusAll(Collection elements) {
        TransientVector builder = builder();
        builder.addAll(elements);
        // The builder is filled and then built once, rather than calling plus for each element.
        return builder.build();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new PersistentSubList(this, fromIndex, toIndex);
    }

    public ImmutableListBase() {
        super(0);
    }
}
