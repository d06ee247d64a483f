/*
 * Jumps execution to the index that the execution state resolves for the LocationRef in argument
 * 0.
 */
package unnamed;

public final class ChunkRequestHandler extends Instruction {
    public static final ChunkRequestHandler DEFAULT_INSTANCE = new ChunkRequestHandler(0, 1, 1);

    @Override
    public final void execute(Arguments arguments, Callbacks callbacks, ExecutionState executionState, Environment environment, ResultSink resultSink) {
        LocationRef locationRef = (LocationRef) arguments.get(0);
        // Throws a NullPointerException when argument 0 is null, before any seek happens.
        locationRef.getClass();
        executionState.seek(executionState.indexOf(locationRef));
    }

    public ChunkRequestHandler(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
