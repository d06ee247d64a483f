/*
 * Suspend body taking one argument that runs one of four blocking jobs on three stored objects,
 * chosen by the variant byte. The types of those objects depend on the variant. Variant 0 imports
 * an nsec through the share manager's KeepMobile. Variant 1 clears one animatable state and closes
 * a camera handle when a second state still holds a value. Variant 2 runs a dispatched Nip55 call
 * and finishes the request afterwards. Variant 3 prepares SQL on a connection, hands the statement
 * to a callback and closes it. invoke builds a copy bound to the given continuation and returns
 * what running it yields.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import io.privkey.keep.nip55.Nip55ContentProvider;
import io.privkey.keep.uniffi.Nip55Response;

public final class SuspendingDbOperation extends SuspendLambda2 implements ResultCallback {
    public final byte variant;
    public final Object secondary;
    public final Object name;
    public final Object owner;

    public SuspendingDbOperation(Object owner, Object secondary, Object name, Continuation continuation, byte variant) {
        super(1, continuation);
        this.variant = variant;
        this.owner = owner;
        this.secondary = secondary;
        this.name = name;
    }

    /**
     * Constructor for variant 3: the SQL goes into name and the callback into secondary, the same
     * slots the default branch reads them from.
     */
    public SuspendingDbOperation(ConnectionHolder connectionHolder, String sql, ResultCallback resultCallback, Continuation continuation) {
        super(1, continuation);
        this.variant = (byte) 3;
        this.owner = connectionHolder;
        this.name = sql;
        this.secondary = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Each branch casts the stored objects back to the types its variant expects; an
                // object of the wrong type throws ClassCastException here.
                return new SuspendingDbOperation((KeepShareManager) this.owner, (byte[]) this.secondary, (String) this.name, (Continuation) obj, (byte) 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SuspendingDbOperation((AnimatableState) this.owner, (AnimatableState) this.secondary, (CameraHandle) this.name, (Continuation) obj, (byte) 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new SuspendingDbOperation((DispatchTask4) this.owner, (Nip55ContentProvider) this.secondary, (String) this.name, (Continuation) obj, (byte) 2).invokeSuspend(Unit.INSTANCE);
            default:
                return new SuspendingDbOperation((ConnectionHolder) this.owner, (String) this.name, (ResultCallback) this.secondary, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OpenCameraResult openCameraResult = null;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                return ((KeepShareManager) this.owner).keepMobile.importNsec((byte[]) this.secondary, (String) this.name);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                ((AnimatableState) this.owner).value = null;
                // When the second state still holds a value, the camera is closed and a result
                // built from CameraErrors.fromCode(13) is returned; otherwise the result is null.
                if (((AnimatableState) this.secondary).value != null) {
                    ((CameraHandle) this.name).close();
                    openCameraResult = new OpenCameraResult(null, CameraErrors.fromCode(13), 1);
                }
                return openCameraResult;
            case 2:
                String str = (String) this.name;
                Nip55ContentProvider nip55ContentProvider = (Nip55ContentProvider) this.secondary;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                // finishRequest runs for this request name whether call returns or throws.
                try {
                    return (Nip55Response) ((DispatchTask4) this.owner).call();
                } finally {
                    String[] columns = Nip55ContentProvider.COLUMNS;
                    nip55ContentProvider.finishRequest(str);
                }
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                // prepare runs before the try, so if it fails the exception propagates and no
                // close is attempted.
                SQLiteStatement statement = ((ConnectionHolder) this.owner).connection.prepare((String) this.name);
                ResultCallback resultCallback = (ResultCallback) this.secondary;
                Object result;
                try {
                    result = resultCallback.invoke(statement);
                } catch (Throwable e) {
                    // close the statement with the failure attached, then rethrow
                    try {
                        throw e;
                    } finally {
                        DialogDefaults.closeFinally(statement, e);
                    }
                }
                // On success the statement is closed with no cause, and the callback's result is
                // returned.
                DialogDefaults.closeFinally(statement, null);
                return result;
        }
    }
}
