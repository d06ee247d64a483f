/*
 * Runs the job held in the job field when h0 is invoked. On failure it reports the cause through
 * i, then rethrows that same cause.
 */
package unnamed;

public final class FlowCollectorJob extends qx0 {
    public jr0 job;

    public FlowCollectorJob(hs context, boolean active) {
        super(context, active);
    }

    @Override
    public final void h0() {
        jr0 continuation = this.job;
        try {
            de2.c0(hk4.K(continuation), ta4.a);
        }
        catch(Throwable throwable) {
            Throwable cause = throwable;
            if(cause instanceof k01) {
                cause = ((k01)cause).s;
            }

            this.i(a32.g(cause));
            throw sneakyThrow(cause);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the original throwable object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
