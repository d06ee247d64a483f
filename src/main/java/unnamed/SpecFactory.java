/*
 * create returns a new HashTable built with argument 6 on each call.
 */
package unnamed;

public abstract class SpecFactory {

    static {
        new HashTable(0);
    }

    public static final HashTable create() {
        return new HashTable(6);
    }
}
