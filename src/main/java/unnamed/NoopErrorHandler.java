/*
 * Builds a child handler whose isCancelledBy answers false for every throwable.
 */
package unnamed;

public final class NoopErrorHandler extends ChildHandler {
    @Override
    public final boolean isCancelledBy(Throwable throwable) {
        return false;
    }

    public NoopErrorHandler(ChildJob childJob) {
        super(childJob);
    }

}
