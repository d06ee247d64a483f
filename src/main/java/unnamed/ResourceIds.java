/*
 * Returns the same fixed layout resource id on every call.
 */
package unnamed;

public abstract class ResourceIds {

    public static int layoutId() {
        return 2130968665;
    }
}
