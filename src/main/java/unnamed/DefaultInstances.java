/*
 * Holds two shared Wrapper instances, one around each factory singleton.
 */
package unnamed;

public abstract class DefaultInstances {
    public static final Wrapper v1Default = new Wrapper(V1Factory.INSTANCE);
    public static final Wrapper v2Default = new Wrapper(V2Factory.INSTANCE);
}
