/*
 * Suspend body with three behaviors chosen by state, all bound to one share key and a
 * KeepShareManager. State 0 shows the key text as a short toast, state 1 checks and repairs the
 * relay config of the active share, and state 2 restores a quarantined share. invoke clones the
 * job through create and runs invokeSuspend straight away; only state 1 passes its result back,
 * and the others return Unit.
 */
package unnamed;

import android.widget.Toast;

import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.RelayConfigInfo;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class RelayConfigRepairJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final byte state;
   public final KeepShareManager deps;
   public final String shareKey;

   /**
    * This constructor always yields state 1, the relay-config repair.
    */
   public RelayConfigRepairJob(String shareKey, KeepShareManager deps, Continuation completion) {
      super(2, completion);
      this.state = (byte)1;
      this.shareKey = shareKey;
      this.deps = deps;
   }

   public RelayConfigRepairJob(KeepShareManager deps, String shareKey, Continuation completion, byte state) {
      super(2, completion);
      this.state = state;
      this.deps = deps;
      this.shareKey = shareKey;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      byte state = this.state;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation completion = (Continuation)continuation;
      switch (state) {
         case 0:
            ((RelayConfigRepairJob)this.create(coroutineScope, completion))
               .invokeSuspend(unit);
            return unit;
         case 1:
            // Returns the repair outcome: true, false, or null when the account changed.
            return ((RelayConfigRepairJob)this.create(coroutineScope, completion))
               .invokeSuspend(unit);
         default:
            ((RelayConfigRepairJob)this.create(coroutineScope, completion))
               .invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      byte state = this.state;
      String shareKey = this.shareKey;
      KeepShareManager deps = this.deps;
      switch (state) {
         case 0:
            return new RelayConfigRepairJob(deps, shareKey, completion, (byte)0);
         case 1:
            return new RelayConfigRepairJob(shareKey, deps, completion);
         default:
            return new RelayConfigRepairJob(deps, shareKey, completion, (byte)2);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte state = this.state;
      boolean reset = false;
      Unit unit = Unit.INSTANCE;
      String shareKey = this.shareKey;
      KeepShareManager deps = this.deps;
      switch (state) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(deps.context, shareKey, 0).show();
            return unit;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            KeepMobile keepMobile = deps.keepMobile;
            String activeShareKey = deps.shareStore.getActiveShareKey();
            RelayConfigInfo defaultConfig = RelayDefaults.defaultRelayConfig;
            // A null shareKey throws here, before it is compared with the active key.
            shareKey.getClass();
            // If another share has become active, nothing is read or reset and null is returned.
            if (!Intrinsics.areEqual(activeShareKey, shareKey)) {
               CoroutineLog.log("the active account changed");
               return null;
            }

            // Reads the relay config up to two times; resets it only if every read fails.
            for(int attempt = 0; attempt < 2; ++attempt) {
               // Only whether the read throws matters; the returned config is discarded. Example:
               // the first read throws and the second succeeds, so false is returned with no
               // reset; two throws lead to the reset and true.
               Object readResult;
               try {
                  keepMobile.getRelayConfig(shareKey);
                  readResult = unit;
               } catch (Throwable e) {
                  readResult = ResultKt.createFailure(e);
               }

               if (!(readResult instanceof Result.Failure)) {
                  return reset;
               }
            }

            // An exception from the reset is not caught and propagates out of the job.
            keepMobile.resetUnreadableRelayConfig(shareKey);
            reset = true;
            return reset;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            deps.keepMobile.restoreQuarantinedShare(shareKey);
            return unit;
         }
      }
   }
}
