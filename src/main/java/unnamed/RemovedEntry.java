/*
 * Holder wrapping a removed tracked entry, printed as Removed[entry].
 */
package unnamed;

public final class RemovedEntry
{
    public TrackedEntry entry;
    
    @Override
    public final String toString() {
        return "Removed[" + this.entry + "]";
    }
}
