/*
 * Holds the saved locals and the resume label for a suspended call into
 * ComposeHelpers2.runInTransaction. invokeSuspend stores the resumed value and re-enters that
 * function with this object as its continuation.
 */
package unnamed;

import io.privkey.keep.nip55.Nip55Database;

public final class Nip55Continuation extends ContinuationBase {
    public Nip55Database database;
    public ResultCallback callback;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int label;

    public Nip55Continuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the call is being resumed.
        this.label |= 0x80000000;
        return ComposeHelpers2.runInTransaction(this, null, null, false, false);
    }
}
