/*
 * Holds one shared local, created from DefaultFactories.INITIAL when the class initializes.
 */
package unnamed;

public abstract class DefaultValues {
    public static final LocalsHolder defaults = ContextFactory.createLocal(DefaultFactories.INITIAL);
}
