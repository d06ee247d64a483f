/*
 * Runs one of three suspendable tasks chosen by kind: kind 0 stops the BunkerService for a
 * Context, kind 1 clears an AnimatableState's current value and yields an OpenCameraResult, and
 * any other kind waits on a ConnectWaiter's latch. f is the entry point: it builds a fresh
 * instance with the same target and kind around the given completion and runs its t with ta4.a.
 * The target is stored as Object and cast in each branch, so a target that does not match its kind
 * fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.nip46.BunkerService;

public final class StopBunkerCoroutine extends lz3 implements bj1 {
    public final byte kind;
    public final Object target;

    public StopBunkerCoroutine(Object target, jr0 continuation, byte kind) {
        super(1, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object f(Object continuation) {
        byte kind = this.kind;
        ta4 unit = ta4.a;
        Object target = this.target;
        jr0 completion = (jr0) continuation;
        // Kinds 0 and 2 discard what t returns and give back ta4.a; only kind 1 returns t's own
        // result.
        switch (kind) {
            case 0:
                {
                    new StopBunkerCoroutine((Context) target, completion, (byte) 0).t(unit);
                    return unit;
                }
            case 1:
                return new StopBunkerCoroutine((AnimatableState) target, completion, (byte) 1).t(unit);
            // Any kind other than 0 or 1, including negative bytes, lands here and is treated as a
            // ConnectWaiter.
            default:
                {
                    new StopBunkerCoroutine((ConnectWaiter) target, completion, (byte) 2).t(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object t(Object result) {
        try {
            byte kind = this.kind;
            ta4 unit = ta4.a;
            Object target = this.target;
            switch (kind) {
                case 0:
                    {
                        // a32.x(result) runs first in every branch, before the target is touched.
                        a32.x(result);
                        BunkerService.Companion.getInstance((Context) target).stop();
                        return unit;
                    }
                case 1:
                    {
                        a32.x(result);
                        ((AnimatableState) target).current = null;
                        // The cleared value is set before the result is built, so the state is
                        // already null when the OpenCameraResult is returned.
                        return new OpenCameraResult(null, na0.a(13), 1);
                    }
                default:
                    {
                        // t returns only after latch.await() has returned.
                        a32.x(result);
                        ((ConnectWaiter) target).latch.await();
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable from the branches, checked or not, leaves t unchanged; the throw
            // keyword only satisfies the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable object is thrown as it
        // is.
        throw (T) thrown;
    }
}
