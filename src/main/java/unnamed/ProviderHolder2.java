/*
 * Base class holding one SuspendFunction2, fixed at construction, for its subclasses.
 */
package unnamed;

public abstract class ProviderHolder2 {
    public final SuspendFunction2 provider;

    public ProviderHolder2(SuspendFunction2 function) {
        this.provider = function;
    }
}
