/*
 * A single suspend-lambda class whose variant byte picks the body. invoke makes a fresh instance
 * of the same variant through create and runs its invokeSuspend at once; create ignores its first
 * argument and keeps only the continuation. In invokeSuspend, variant 0 returns the calling
 * thread's Choreographer, and variant 1 loads a key from the Android keystore and returns a
 * Signature ready to sign. Variant 2 returns true, and every other variant returns false.
 */
package unnamed;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.view.Choreographer;

import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final  class SimpleSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   // Selects which block this lambda runs
   public final byte variant;

    public SimpleSuspendLambda(byte variant) {
        // This constructor leaves the completion null; create supplies one through the other
        // constructor.
        super(2, null);

        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                CoroutineScope scope = (CoroutineScope) p1;
                // Variants 0 and 1 return whatever invokeSuspend returns, such as the
                // Choreographer or the Signature, or let its exception escape.
                SimpleSuspendLambda suspendLambda = (SimpleSuspendLambda) create(scope, (Continuation) p2);
                return suspendLambda.invokeSuspend(unit);
            case 1:
                CoroutineScope scope2 = (CoroutineScope) p1;
                SimpleSuspendLambda suspendLambda2 = (SimpleSuspendLambda) create(scope2, (Continuation) p2);
                return suspendLambda2.invokeSuspend(unit);
            case 2:
                Unit p = (Unit) p1;
                SimpleSuspendLambda suspendLambda3 = (SimpleSuspendLambda) create(p, (Continuation) p2);
                // Variant 2 discards the body's result and returns TRUE; variants 3 to 7 discard
                // it the same way and return FALSE.
                suspendLambda3.invokeSuspend(unit);

                return Boolean.TRUE;
            case 3:
                Boolean bool = (Boolean) p1;
                // Unboxing throws NullPointerException on a null Boolean before create runs.
                bool.booleanValue();
                SimpleSuspendLambda suspendLambda4 = (SimpleSuspendLambda) create(bool, (Continuation) p2);
                suspendLambda4.invokeSuspend(unit);
                return Boolean.FALSE;
            case 4:
                String str = (String) p1;
                suspendLambda4 = (SimpleSuspendLambda) create(str, (Continuation) p2);
                suspendLambda4.invokeSuspend(unit);
                return Boolean.FALSE;
            case 5:
                str = (String) p1;
                suspendLambda4 = (SimpleSuspendLambda) create(str, (Continuation) p2);
                suspendLambda4.invokeSuspend(unit);
                return Boolean.FALSE;
            case 6:
                str = (String) p1;
                suspendLambda4 = (SimpleSuspendLambda) create(str, (Continuation) p2);
                suspendLambda4.invokeSuspend(unit);
                return Boolean.FALSE;
            default:
                str = (String) p1;
                suspendLambda4 = (SimpleSuspendLambda) create(str, (Continuation) p2);
                suspendLambda4.invokeSuspend(unit);
                return Boolean.FALSE;
        }
    }

    @Override
    public final Continuation create(Object p2, Continuation continuation) {
        switch (variant) {
            case 0:
                return new SimpleSuspendLambda(2, continuation, (byte) 0);
            case 1:
                return new SimpleSuspendLambda(2, continuation, (byte) 1);
            case 2:
                return new SimpleSuspendLambda(2, continuation, (byte) 2);
            case 3:
                return new SimpleSuspendLambda(2, continuation, (byte) 3);
            case 4:
                return new SimpleSuspendLambda(2, continuation, (byte) 4);
            case 5:
                return new SimpleSuspendLambda(2, continuation, (byte) 5);
            case 6:
                return new SimpleSuspendLambda(2, continuation, (byte) 6);
            default:
                return new SimpleSuspendLambda(2, continuation, (byte) 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (variant) {
                case 0:
                    // Each branch first throws any failure carried in result, so a failed resume
                    // surfaces as that exception.
                    ResultKt.throwOnFailure(result);
                    Choreographer instance = Choreographer.getInstance();

                    return instance;
                case 1:
                    ResultKt.throwOnFailure(result);

                    try {
                        KeyStore instance2 = KeyStore.getInstance("AndroidKeyStore");
                        // The Android keystore must be loaded before keys can be read from it.
                        instance2.load(null);
                        Key key = instance2.getKey("keep_approver_p256", null);
                        PrivateKey privateKey = null;
                        // A missing alias and a key that is not a PrivateKey both end in the same
                        // IllegalStateException.
                        if (key instanceof PrivateKey) {
                            privateKey = (PrivateKey) key;
                        }
                        if (privateKey == null) {
                            throw new IllegalStateException("no approver key");
                        }
                        Signature instance3 = Signature.getInstance("SHA256withECDSA");
                        instance3.initSign(privateKey);
                        return instance3;
                    } catch (KeyPermanentlyInvalidatedException unused) {
                        throw new SessionExpiredException();
                    }
                case 2:
                    ResultKt.throwOnFailure(result);
                    return Boolean.TRUE;
                default:
                    ResultKt.throwOnFailure(result);
                    return Boolean.FALSE;
            }
        } catch (Throwable e) {
            // Any throwable, checked ones included, escapes unchanged through rethrow.
            throw rethrow(e);
        }
    }

    public SimpleSuspendLambda(int i, Continuation continuation, byte variant) {
        super(i, continuation);

        this.variant = variant;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown from a method that declares
        // none; the RuntimeException return type only lets callers write throw.
        throw (T) th;
    }
}
