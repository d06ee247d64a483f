/*
 * Holds the suspended state of Nip55Activity.applyDeclaredPermissions; its fields keep the caller,
 * flow, duration, iterator and pending permission across suspensions.
 */
package unnamed;

import io.privkey.keep.nip55.PermissionDuration;

import io.privkey.keep.nip55.Nip55Activity;
import io.privkey.keep.uniffi.Nip55DeclaredPermission;

import java.util.Iterator;

public final class Nip55PermissionContinuation extends ContinuationBase {
    public final Nip55Activity activity;
    public String caller;
    public z13 flow;
    public PermissionDuration shareDuration;
    public Iterator permissionIterator;
    public Nip55DeclaredPermission pendingPermission;
    public Object result;
    public int label;

    public Nip55PermissionContinuation(Nip55Activity activity, ContinuationBase kr) {
        super(kr);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label and re-enters
        // applyDeclaredPermissions with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        ActivityLogTag activityLogTag = Nip55Activity.LOG_TAG;
        return this.activity.applyDeclaredPermissions(null, null, null, null, this);
    }
}
