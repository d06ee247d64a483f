/*
 * Supplies a Cipher for an encrypt or decrypt request by waiting on
 * BackupScreens.awaitCipherOnMainThread. The variant byte fixes both how keySource is used and
 * which CipherMode is served. Each served request raises the shared AttemptCounter, capped at
 * maxAttempts. The pending-key set, active flag, handler and context are all passed through
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;

public final class CipherProvider {
   public final byte variant;
   /**
    * Held by reference, so other holders of the same counter see every increment made here.
    */
   public final AttemptCounter attempts;
   public final int maxAttempts;
   public final Base keySource;
   public final ConcurrentHashMap.KeySetView pendingKeys;
   public final AtomicBoolean active;
   public final Handler handler;
   public final Context context;
   public final String name;
   public final String alias;
   public final CipherAction params;

   public CipherProvider(
      AttemptCounter attempts,
      int maxAttempts,
      Base keySource,
      ConcurrentHashMap.KeySetView pendingKeys,
      AtomicBoolean active,
      Handler handler,
      Context context,
      String name,
      String alias,
      CipherAction params,
      byte variant
   ) {
      this.variant = variant;
      this.attempts = attempts;
      this.maxAttempts = maxAttempts;
      this.keySource = keySource;
      this.pendingKeys = pendingKeys;
      this.active = active;
      this.handler = handler;
      this.context = context;
      this.name = name;
      this.alias = alias;
      this.params = params;
   }

   /**
    * Returns null whenever the mode does not match the variant. Variant 0 serves only DECRYPT;
    * every other variant serves only ENCRYPT.
    */
   public final Cipher createCipher(String input, CipherMode mode) {
      byte variant = this.variant;
      Cipher cipher = null;
      Base keySource = this.keySource;
      AttemptCounter attempts = this.attempts;
      switch (variant) {
         case 0: {
            // Variant 0 treats keySource as a one-argument callback, and the input string is bound
            // to it through a BoundCall.
            ResultCallback callback = (ResultCallback) keySource;
            if (mode == CipherMode.DECRYPT) {
               int next = attempts.count + 1;
               int maxAttempts = this.maxAttempts;
               // Increment capped at the limit. With count 2 and maxAttempts 3 the count becomes
               // 3; a later call leaves it at 3. The capped value is also the attempt number
               // passed on.
               int attempt = attempts.count = Math.min(next, maxAttempts);
               BoundCall call = new BoundCall((byte) 3);
               call.callback = callback;
               call.argument = input;
               // Orders the writes to the BoundCall fields before the object is handed to code
               // that may run it on another thread.
               VarHandle.storeStoreFence();
               cipher = BackupScreens.awaitCipherOnMainThread(pendingKeys, active, handler, context, name, this.alias, params, call, attempt, maxAttempts);
            }
            return cipher;
         }
         default: {
            // Other variants treat keySource as a no-argument callback passed as is, so the input
            // string is not used on this path.
            NoArgCallback callback = (NoArgCallback) keySource;
            if (mode == CipherMode.ENCRYPT) {
               int next = attempts.count + 1;
               int maxAttempts = this.maxAttempts;
               int attempt = attempts.count = Math.min(next, maxAttempts);
               cipher = BackupScreens.awaitCipherOnMainThread(pendingKeys, active, handler, context, name, this.alias, params, callback, attempt, maxAttempts);
            }
            return cipher;
         }
      }
   }
}
