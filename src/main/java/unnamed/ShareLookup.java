/*
 * Lookup keyed by a Class that returns an untyped Object, which callers cast.
 */
package unnamed;

public interface ShareLookup {

    Object get(Class<?> valueClass);
}
