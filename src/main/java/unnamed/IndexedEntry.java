/*
 * Pairs an owner with an int position, both fixed when the entry is created.
 */
package unnamed;

public final class IndexedEntry {
    public final yk1 owner;

    public final int index;

    public IndexedEntry(yk1 owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
