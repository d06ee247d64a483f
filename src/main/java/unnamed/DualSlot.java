/*
 * Mutable holder for two slot contents, a primary and a secondary.
 */
package unnamed;

public final class DualSlot {
    public SlotContent primary;
    public SlotContent secondary;
}
