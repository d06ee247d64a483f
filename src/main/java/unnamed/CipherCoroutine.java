/*
 * Coroutine body that fetches share material for one account from KeepShareManager storage, keyed
 * by the account's groupPubkeyHex. The kind byte picks the work. Kinds 0, 1 and any other value
 * read the stored share. Kinds 2 and 3 first check hasShare, then load the cipher key and convert
 * it to a Cipher. Each path catches any Throwable and returns null instead of failing. invoke
 * always goes through createWith first, which builds a fresh instance holding the scope in result,
 * and then runs resumeWithResult on that copy.
 */
package unnamed;

import javax.crypto.Cipher;
import kotlin.Result;

public final class CipherCoroutine extends SuspendLambda2 implements Function2 {
    public Object result;
    /**
     * createWith copies kinds 0 to 3 unchanged and maps every other value to 4, which lands in the
     * default branch.
     */
    public final byte kind;
    public final KeepShareManager source;
    public final AccountInfo params;

    public CipherCoroutine(KeepShareManager source, AccountInfo params, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = source;
        this.params = params;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // All five branches do the same thing: they bind a fresh copy to the given
                // continuation and scope, then run it at once with Unit.
                return ((CipherCoroutine) createWith((Continuation) obj2, (CoroutineScope) obj)).resumeWithResult(Unit.INSTANCE);
            case 1:
                return ((CipherCoroutine) createWith((Continuation) obj2, (CoroutineScope) obj)).resumeWithResult(Unit.INSTANCE);
            case 2:
                return ((CipherCoroutine) createWith((Continuation) obj2, (CoroutineScope) obj)).resumeWithResult(Unit.INSTANCE);
            case 3:
                return ((CipherCoroutine) createWith((Continuation) obj2, (CoroutineScope) obj)).resumeWithResult(Unit.INSTANCE);
            default:
                return ((CipherCoroutine) createWith((Continuation) obj2, (CoroutineScope) obj)).resumeWithResult(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation createWith(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                CipherCoroutine startFlow = new CipherCoroutine(this.source, this.params, continuation, (byte) 0);
                // result holds the scope argument, which resumeWithResult later casts back to
                // CoroutineScope.
                startFlow.result = obj;
                return startFlow;
            case 1:
                CipherCoroutine startFlow2 = new CipherCoroutine(this.source, this.params, continuation, (byte) 1);
                startFlow2.result = obj;
                return startFlow2;
            case 2:
                CipherCoroutine startFlow3 = new CipherCoroutine(this.source, this.params, continuation, (byte) 2);
                startFlow3.result = obj;
                return startFlow3;
            case 3:
                CipherCoroutine startFlow4 = new CipherCoroutine(this.source, this.params, continuation, (byte) 3);
                startFlow4.result = obj;
                return startFlow4;
            default:
                CipherCoroutine startFlow5 = new CipherCoroutine(this.source, this.params, continuation, (byte) 4);
                startFlow5.result = obj;
                return startFlow5;
        }
    }

    @Override
    public final Object resumeWithResult(Object obj) {
        Object invokeSuspend;
        Object obj2 = null;
        // result must hold a CoroutineScope or null, as createWith sets it; any other value makes
        // this cast throw.
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                try {
                    // A thrown exception becomes a failure value through failureResult. The check
                    // below turns a Result.Failure into null, so the caller gets either the share
                    // or null.
                    invokeSuspend = this.source.storage.readShare(this.params.groupPubkeyHex);
                } catch (Throwable th) {
                    invokeSuspend = AppHelpers.failureResult(th);
                }
                return !(invokeSuspend instanceof Result.Failure) ? invokeSuspend : obj2;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                try {
                    invokeSuspend = this.source.storage.readShare(this.params.groupPubkeyHex);
                } catch (Throwable th2) {
                    invokeSuspend = AppHelpers.failureResult(th2);
                }
                return !(invokeSuspend instanceof Result.Failure) ? invokeSuspend : obj2;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                // When no share exists for the key, kinds 2 and 3 return null without calling
                // loadCipherKey.
                if (this.source.hasShare(this.params.groupPubkeyHex)) {
                    try {
                        // A failure in loadCipherKey or toCipher leaves obj2 null. A successful
                        // result replaces obj2.
                        invokeSuspend = ShareManager.toCipher(this.source.storage.loadCipherKey(this.params.groupPubkeyHex));
                    } catch (Throwable th3) {
                        invokeSuspend = AppHelpers.failureResult(th3);
                    }
                    if (!(invokeSuspend instanceof Result.Failure)) {
                        obj2 = invokeSuspend;
                    }
                    // A successful value that is not a Cipher would throw ClassCastException here.
                    obj2 = (Cipher) obj2;
                }
                return obj2;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                if (this.source.hasShare(this.params.groupPubkeyHex)) {
                    try {
                        invokeSuspend = ShareManager.toCipher(this.source.storage.loadCipherKey(this.params.groupPubkeyHex));
                    } catch (Throwable th4) {
                        invokeSuspend = AppHelpers.failureResult(th4);
                    }
                    if (!(invokeSuspend instanceof Result.Failure)) {
                        obj2 = invokeSuspend;
                    }
                    obj2 = (Cipher) obj2;
                }
                return obj2;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                try {
                    // The default branch behaves exactly like kinds 0 and 1.
                    invokeSuspend = this.source.storage.readShare(this.params.groupPubkeyHex);
                } catch (Throwable th5) {
                    invokeSuspend = AppHelpers.failureResult(th5);
                }
                return !(invokeSuspend instanceof Result.Failure) ? invokeSuspend : obj2;
        }
    }
}
