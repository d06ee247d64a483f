/*
 * Defines four shared operations, selected by kind, that apply changes to a slot table and a node
 * tree. Kind 0 creates a node and inserts it top-down at an anchor. Kind 1 moves up and inserts
 * the anchored node bottom-up. Kinds 2 and 3 replace a slot value in an anchored group or in the
 * current group. The two constructor counts match the int and object arguments each kind reads:
 * one int, and either two objects or one.
 */
package unnamed;

public final class Instruction extends ChangeOperation {
    public static final Instruction LOAD_CHECKED;
    public static final Instruction LOAD_VALUE;
    public static final Instruction STORE_CHECKED;
    public static final Instruction STORE_VALUE;

    static {
        STORE_VALUE = new Instruction(1, 2, (byte) 0);
        final Instruction loadValue = new Instruction(1, 1, (byte) 1);
        LOAD_VALUE = loadValue;
        STORE_CHECKED = new Instruction(1, 2, (byte) 2);
        LOAD_CHECKED = new Instruction(1, 1, (byte) 3);
    }

    public final byte kind;

    public Instruction(final int old_element_count, final int new_element_count, byte kind) {
        super(old_element_count, new_element_count);
        this.kind = kind;
    }

    @Override
    public final void execute(
            final Arguments args, final Callbacks arguments,
            final ExecutionState composer, final Environment rememberManager,
            final OperationErrorContext error
    ) {
        byte k = kind;

        switch (k) {
            case 0:
                // The node is stored in the slot table at the anchor's group, then inserted
                // top-down and descended into, so the operations that follow act on its children.
                Object node = ((CipherProvider2) args.getObject(0)).create();
                LocationRef anchor = (LocationRef) args.getObject(1);
                int insertIndex = args.getInt(0);
                // getClass acts as a null check on the anchor, throwing before the slot table is
                // touched.
                anchor.getClass();
                composer.setNode(composer.anchorIndex(anchor), node);
                arguments.insertTopDown(insertIndex, node);
                arguments.down(node);
                return;
            case 1:
                LocationRef nodeAnchor = (LocationRef) args.getObject(0);
                int bottomIndex = args.getInt(0);
                // Moving up first makes the bottom-up insertion land in the parent. The node is
                // read back from the slot table at the anchor.
                arguments.up();
                nodeAnchor.getClass();
                arguments.insertBottomUp(bottomIndex, composer.nodeAt(composer.anchorIndex(nodeAnchor)));
                return;
            case 2:
                Object value = args.getObject(0);
                LocationRef valueAnchor = (LocationRef) args.getObject(1);
                int slotIndex = args.getInt(0);
                // A holder about to be stored is removed from the remembering list and recorded as
                // leaving before the slot write.
                if (value instanceof ObserverHolder) {
                    ObserverHolder holder = (ObserverHolder) value;
                    rememberManager.remembering.discard(holder);
                    rememberManager.leaving.record(holder);
                }

                // replaceSlot returns the previous value. It is forgotten if it is a holder, or
                // released if it is a ScopeUpdate, so the displaced value still gets its cleanup.
                value = composer.replaceSlot(composer.anchorIndex(valueAnchor), slotIndex, value);
                if (value instanceof ObserverHolder) {
                    rememberManager.forget((ObserverHolder) value);
                } else if (value instanceof ScopeUpdate) {
                    ((ScopeUpdate) value).release();
                }

                return;
            default:
                Object newValue = args.getObject(0);
                int groupSlot = args.getInt(0);
                if (newValue instanceof ObserverHolder) {
                    ObserverHolder newHolder = (ObserverHolder) newValue;
                    rememberManager.remembering.discard(newHolder);
                    rememberManager.leaving.record(newHolder);
                }

                // Works the same as kind 2 but writes to the composer's current group instead of
                // an anchored one.
                newValue = composer.replaceSlot(composer.currentGroup, groupSlot, newValue);
                if (newValue instanceof ObserverHolder) {
                    rememberManager.forget((ObserverHolder) newValue);
                } else if (newValue instanceof ScopeUpdate) {
                    ((ScopeUpdate) newValue).release();
                }
        }
    }

    @Override
    public final LocationRef getOutput(final Arguments args) {
        // Kinds 0 and 1 report their anchor argument as their output, and the store kinds defer to
        // the base class.
        byte k = kind;
        switch (k) {
            case 0:
                return (LocationRef) args.getObject(1);
            case 1:
                return (LocationRef) args.getObject(0);
            default:
                return super.getOutput(args);
        }
    }
}
