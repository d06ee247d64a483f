/*
 * Abstract SlotParent subtype that declares no members of its own.
 */
package unnamed;

public abstract class BaseSlot extends SlotParent {}
