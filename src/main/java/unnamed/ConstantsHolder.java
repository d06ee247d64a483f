/*
 * Holds a zero constant and calls ConstraintsFactory.create once at class load.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        ConstraintsFactory.create(0, 0, 0, 0, 5);
    }
}
