/*
 * An instruction that rewinds a ValueState to its start: pending work is committed, then the
 * group, slot and node cursors are cleared. RESET is a shared instance built with 0, 0, 3.
 */
package unnamed;

public final class vv2 extends Instruction {
    public static final vv2 RESET = new vv2(0, 0, 3);

    public vv2(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(Arguments arguments, Callbacks callbacks, ValueState composer, Environment rememberManager, ErrorContext errorContext) {
        // Resetting while an insert is in progress is reported through Logger2.fail.
        if (composer.insertCount != 0) {
            Logger2.fail("Cannot reset when inserting");
        }
        composer.commitPending();
        composer.currentGroup = 0;
        // The group end is capacity minus gap length; a capacity of 16 with a gap of 6 gives 10.
        composer.currentGroupEnd = composer.capacity() - composer.gapLength;
        composer.currentSlot = 0;
        composer.currentSlotEnd = 0;
        composer.nodeCount = 0;
    }
}
