/*
 * Stateless continuation kept as one shared instance.
 */
package unnamed;

public final class EmptyContinuation extends ContinuationBase {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
}
