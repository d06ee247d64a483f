/*
 * Declares one clear operation that takes no arguments and returns nothing.
 */
package unnamed;

public interface Clearable {
    void clear();
}
