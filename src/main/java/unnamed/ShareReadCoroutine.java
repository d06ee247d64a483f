/*
 * Runs as a coroutine body that reads the share registry and returns the group public key of each
 * readable share converted to bytes. It returns EmptyApproverState when the registry is not
 * readable or has no share list. invoke makes a fresh copy through create and runs it, so every
 * call starts from a new state.
 */
package unnamed;

import io.privkey.keep.uniffi.ShareMetadataInfo;
import io.privkey.keep.uniffi.ShareRegistryRead;

import java.util.ArrayList;

public final class ShareReadCoroutine extends SuspendLambda2 implements SuspendFunction2 {
   public final ShareManager registry;

   public ShareReadCoroutine(ShareManager registry, Continuation continuation) {
      super(2, continuation);
      this.registry = registry;
   }

   @Override
   public final Object invoke(Object scopeObject, Object continuation) {
      CoroutineScope scope = (CoroutineScope)scopeObject;
      // The scope argument is not used beyond the cast.
      return ((ShareReadCoroutine)this.create((Continuation)continuation, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      return new ShareReadCoroutine(this.registry, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the registry is read. The body has no suspension point,
      // so it finishes in one pass.
      AppHelpers.throwIfFailed(result);
      ShareRegistryRead read = this.registry.readShareRegistry();
      boolean isReadable = read instanceof ShareRegistryRead.Readable;
      ArrayList list = null;
      ShareRegistryRead.Readable readable;
      if (isReadable) {
         readable = (ShareRegistryRead.Readable)read;
      } else {
         readable = null;
      }

      if (readable != null) {
         Iterable shares = readable.getShares();
         if (shares != null) {
            // The capacity comes from CollectionUtil.sizeOrDefault with 10 as the fallback.
            list = new ArrayList<>(CollectionUtil.sizeOrDefault(shares, 10));
            for (ShareMetadataInfo info : (Iterable<ShareMetadataInfo>)shares) {
               // Each share adds exactly one entry, converted by ArrayCopy.toBytes with
               // ByteTransform 28, in iteration order.
               list.add(ArrayCopy.toBytes(info.getGroupPubkey(), new ByteTransform((byte)28)));
            }
         }
      }

      // An empty share list still returns an empty list. Only a missing list or a registry that is
      // not readable gives the empty state.
      if (list == null) {
         return EmptyApproverState.INSTANCE;
      }

      return list;
   }
}
