/*
 * Instruction that resolves a location against a group anchor and writes the result back under a
 * write bracket.
 */
package unnamed;

public final class MergeStep extends Instruction {
    public static final MergeStep DEFAULT = new MergeStep(0, 2, 1);

    @Override // unnamed.Instruction
    public final void execute(Arguments arguments, Callbacks callbacks, ExecutionState executionState, Environment environment, StepObserver stepObserver) {
        // Argument 1 is the anchor and argument 0 the location.
        GroupAnchor groupAnchor = (GroupAnchor) arguments.get(1);
        LocationRef locationRef = (LocationRef) arguments.get(0);
        // The update must stay between beginWrite and endWrite; changes made outside this bracket
        // are not part of the write.
        executionState.beginWrite();
        locationRef.getClass();
        executionState.update(groupAnchor, groupAnchor.resolve(locationRef));
        executionState.endWrite();
    }

    public MergeStep(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
