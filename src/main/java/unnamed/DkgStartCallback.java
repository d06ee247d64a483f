/*
 * Callback taking one argument, with two behaviours fixed by the constructor used. The
 * KeepShareManager constructor sets mode 1, which passes the string argument to frostDkgBegin and
 * returns its result. The no-argument constructor sets mode 0, which treats the argument as a
 * Throwable and resets the manager's state. In mode 0, node must be assigned before invoke is
 * called.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DkgStartCallback implements Function1 {
    public final byte mode;
    public KeepShareManager node;

    public DkgStartCallback(KeepShareManager node) {
        this.mode = 1;
        this.node = node;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0:
                Throwable error = (Throwable) p0;
                KeepShareManager keepShareManager = this.node;
                // Clears the pending share and both the active and busy flags; the error is not
                // inspected.
                keepShareManager.pendingShare.set(null);
                keepShareManager.active.set(false);
                keepShareManager.busy.set(false);
                return Unit.INSTANCE;
            default:
                String request = (String) p0;
                KeepShareManager keepShareManager2 = this.node;
                return keepShareManager2.keepMobile.frostDkgBegin(request);
        }
    }

    public DkgStartCallback() {
        this.mode = 0;
    }
}
