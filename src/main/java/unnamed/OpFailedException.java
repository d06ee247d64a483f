/*
 * Runtime exception that wraps a cause and builds its message on demand from the failed operation
 * number and a trace of operations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OpFailedException extends RuntimeException {
    public OpQueue operationsFlow;
    public IntWrapper loader;
    public int opNumber;
    public OpQueue executionState;

    public OpFailedException(Throwable th) {
        super(th);
    }

    @Override
    public final String getMessage() {
        // Rebuilt on every call. The trace iterator is drained into an empty, single-element or
        // array list, and its lines are prepared and joined with newlines. The text then goes to
        // trimMargin with "|" marking each line's margin. For example, opNumber 3 gives the line
        // "Failed to execute op number 3:".
        int i = this.opNumber;
        Iterator iterator = Position.iterator(new OperationTraceLambda(this, null));
        List result;
        if (!iterator.hasNext()) {
            result = EmptyApproverState.INSTANCE;
        } else {
            Object next = iterator.next();
            if (!iterator.hasNext()) {
                result = BundleFactory.singletonList(next);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(next);
                while (iterator.hasNext()) {
                    arrayList.add(iterator.next());
                }
                result = arrayList;
            }
        }
        return TextUtils2.trimMargin("\n            |Failed to execute op number " + i + ":\n            |"
                + ListOps.joinToString(ListOps.prepareLines(result), "\n", null, null, null, 62) + "\n            ");
    }
}
