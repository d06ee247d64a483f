/*
 * Runnable with two modes chosen by the kind byte. The caller must set first, second and third
 * before run, and each mode casts them to its own types.
 */
package unnamed;

import android.os.Handler;

import io.privkey.keep.nip55.Nip55Database;

import java.lang.invoke.VarHandle;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public TaskRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // A failing call yields null, which is still posted to the handler.
                    Object obj = null;
                    try {
                        obj = ((wf1) this.first).call();
                    } catch (Exception e) {
                    }
                    s41 callback = (s41) this.second;
                    Handler handler = (Handler) this.third;
                    // The reply gets the callback and the result, and then the fence orders those
                    // writes before the post that hands the object to the handler.
                    ek1 reply = new ek1((byte) 7);
                    reply.H = callback;
                    reply.L = obj;
                    VarHandle.storeStoreFence();
                    handler.post(reply);
                    return;
                }
            default:
                {
                    ze0 continuation = (ze0) this.first;
                    try {
                        // Any Throwable from building or running this call goes to continuation.q
                        // instead of escaping run.
                        gv0.Q(continuation.Q.y(ea.y0), new vf((Nip55Database) this.second, continuation, (c4) this.third, null, (byte) 18));
                    } catch (Throwable th) {
                        continuation.q(th);
                    }
                    return;
                }
        }
    }
}
