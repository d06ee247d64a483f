/*
 * Runs one of two suspend bodies against a KeepShareManager and an alias, chosen by the $id tag.
 * Tag 0 opens a decrypt session when a share already exists for the alias, and otherwise makes a
 * new key and an encrypt session. Tag 1 fetches the encrypt cipher. create builds a fresh task
 * with the same manager, alias and tag and stores the scope in L$0, and invoke calls create and
 * then runs invokeSuspend with the unit value. Throws in either body are caught and turned into a
 * failure value.
 */
package unnamed;

import javax.crypto.Cipher;
import kotlin.Result;

public final class CipherTask extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Holds the scope passed to create, which invokeSuspend reads back.
     */
    public Object L$0;
    public final byte $id;
    public final KeepShareManager this$0;
    public final String $alias;

    public CipherTask(KeepShareManager store, String string, TaskContinuation continuation, byte n) {
        super(2, continuation);
        this.$id = n;
        this.this$0 = store;
        this.$alias = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both branches take the same path, since create carries the tag over to the new task.
        switch (this.$id) {
            case 0: {
                return ((CipherTask)this.create((TaskContinuation)object2, (TaskScope)object)).invokeSuspend(UnitValue.INSTANCE);
            }
            default: {
                return ((CipherTask)this.create((TaskContinuation)object2, (TaskScope)object)).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object object) {
        switch (this.$id) {
            case 0: {
                CipherTask cipherTask = new CipherTask(this.this$0, this.$alias, continuation, (byte) 0);
                cipherTask.L$0 = object;
                return cipherTask;
            }
        }
        CipherTask cipherTask = new CipherTask(this.this$0, this.$alias, continuation, (byte) 1);
        cipherTask.L$0 = object;
        return cipherTask;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object3 = null;
        TaskScope scope = (TaskScope)this.L$0;
        switch (this.$id) {
            case 0: {
                Object object6 = SuspendState.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(object);
                KeepShareManager keepShareManager = this.this$0;
                String string = this.$alias;
                try {
                    boolean hasShare = keepShareManager.hasShare(string);
                    ShareManager cryptoOps = keepShareManager.shareStore;
                    if (hasShare) {
                        // An existing share is opened for decryption
                        Cipher cipher = cryptoOps.getDecryptCipher(string);
                        // If no decrypt cipher comes back, object3 stays null and that null is
                        // what gets wrapped.
                        if (cipher != null) {
                            object3 = new CipherSession(cipher, CipherMode.DECRYPT);
                        }
                    } else {
                        // Without a share, a new key is made for the alias and its cipher is
                        // opened for encryption.
                        Cipher cipher = ShareManager.createCipher(cryptoOps.createKey(string));
                        object3 = new CipherSession(cipher, CipherMode.ENCRYPT);
                    }
                }
                catch (Throwable throwable) {
                    // Any throw from the share check, the cipher lookup or key creation becomes a
                    // failure value instead of escaping.
                    object3 = AppHelpers.createFailure(throwable);
                }
                return Outcome.wrap(object3);
            }
        }
        Object object8 = SuspendState.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(object);
        KeepShareManager keepShareManager = this.this$0;
        String string = this.$alias;
        try {
            object = keepShareManager.shareStore.getEncryptCipher(string);
        }
        catch (Throwable throwable) {
            object = AppHelpers.createFailure(throwable);
        }
        // A Result.Failure is replaced by object3, which is still null here, so tag 1 returns null
        // in that case.
        return !(object instanceof Result.Failure) ? object : object3;
    }
}
