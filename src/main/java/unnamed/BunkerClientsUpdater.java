/*
 * Runs one of two suspend bodies chosen by the state byte, and the captured fields are read as
 * different types in each. State 0 revokes bunker clients: it reads the authorized clients, asks
 * the callback in next for a selection, revokes the lowercased targets through BunkerControl,
 * rotates the bunker credentials when revocation throws, then drops each target from ClientStore
 * and returns the caught exception or null. State 1 claims a key in a ConcurrentHashMap and runs a
 * task only when the claim is new. invoke builds a fresh copy and runs invokeSuspend at once,
 * without suspending.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.uniffi.BunkerConfigInfo;
import io.privkey.keep.uniffi.BunkerHandler;
import io.privkey.keep.uniffi.KeepMobile;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

public final class BunkerClientsUpdater extends SuspendLambda2 implements ResultCallback {
   /**
    * 0 selects the client-revocation body; any other value selects the claim-and-run body.
    */
   public final byte state;
   /**
    * State 0: the KeepMobile handle; state 1: the ConcurrentHashMap that holds the claims.
    */
   public final Object mobile;
   /**
    * State 0: the callback that picks clients to revoke from the authorized list; state 1: the map
    * key.
    */
   public final Object next;
   /**
    * State 0: a BooleanHolder set when the selection is empty; state 1: the value stored under the
    * key.
    */
   public final Object changedHolder;
   /**
    * State 0 fills it with the lowercased set of targets; state 1 fills it with the task result.
    */
   public final ObjectHolder clientsHolder;
   /**
    * State 0: the Android Context for ClientStore; state 1: the TypedArrayWrapper whose task is
    * run.
    */
   public final Object context;

   public BunkerClientsUpdater(Object mobile, Object next, Object changedHolder, ObjectHolder clientsHolder, Object context, Continuation completion, byte state) {
      super(1, completion);
      this.state = state;
      this.mobile = mobile;
      this.next = next;
      this.changedHolder = changedHolder;
      this.clientsHolder = clientsHolder;
      this.context = context;
   }

   @Override
   public final Object invoke(Object continuation) {
      byte state = this.state;
      Unit unit = Unit.INSTANCE;
      Object context = this.context;
      Object next = this.next;
      Object mobile = this.mobile;
      switch (state) {
         case 0: {
            Continuation completion = (Continuation)continuation;
            KeepMobile keepMobile = (KeepMobile)mobile;
            ResultCallback callback = (ResultCallback)next;
            BooleanHolder changed = (BooleanHolder)this.changedHolder;
            Context appContext = (Context)context;
            // Only state 0 hands back invokeSuspend's result (the failure or null); the other
            // branch always returns Unit.
            return new BunkerClientsUpdater(
               keepMobile, callback, changed, this.clientsHolder, appContext, completion, (byte)0
            ).invokeSuspend(unit);
         }
         default: {
            Continuation completion = (Continuation)continuation;
            ConcurrentHashMap map = (ConcurrentHashMap)mobile;
            String key = (String)next;
            TypedArrayWrapper wrapper = (TypedArrayWrapper)context;
            new BunkerClientsUpdater(
                  map, key, this.changedHolder, this.clientsHolder, wrapper, completion, (byte)1
               )
               .invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.state) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            BunkerConfigInfo bunkerConfig = ((KeepMobile)this.mobile).getBunkerConfig();
            // A null result means revoke every known client; a non-null result limits revocation
            // to those entries.
            Collection selected = (Collection)((ResultCallback)this.next).invoke(bunkerConfig.getAuthorizedClients());
            Exception failure = null;
            // Example: an empty list stops here with changedHolder set to true, no generation bump
            // and a null return.
            if (selected != null && selected.isEmpty()) {
               ((BooleanHolder)this.changedHolder).value = true;
            } else {
               // Each revocation pass takes a new generation number, which is stamped into
               // revokedAt for every target and may later be folded into completedGeneration.
               long generation = BunkerService.revocationGeneration.incrementAndGet();
               BunkerControl control = BunkerService.control;
               BunkerService service = BunkerControl.getActiveService();
               ObjectHolder clients = this.clientsHolder;
               List<String> authorizedClients = bunkerConfig.getAuthorizedClients();
               List connected = null;
               if (service != null) {
                  Set connectedSet = service.connectedClients;
                  if (connectedSet != null) {
                     // The copy is taken while holding the set's own monitor, so iteration happens
                     // under that lock.
                     synchronized (connectedSet) {
                        connected = ListOps.toList((Iterable)connectedSet);
                     }
                  }
               }

               if (connected == null) {
                  connected = EmptyApproverState.EMPTY;
               }

               List pendingCopy = null;
               if (service != null) {
                  Set pendingSet = service.pendingClients;
                  if (pendingSet != null) {
                     synchronized (pendingSet) {
                        pendingCopy = ListOps.toList((Iterable)pendingSet);
                     }
                  }
               }

               List pending = pendingCopy == null ? EmptyApproverState.EMPTY : pendingCopy;
               Set requestKeys = ((AbstractMap)BunkerService.pendingRequests).keySet();
               requestKeys.getClass();
               // others joins the pending clients with the keys of pendingRequests; with the
               // authorized and connected clients it forms the full target list when no selection
               // was made.
               ArrayList others = ListOps.plus(pending, ListOps.toList((Iterable)requestKeys));
               authorizedClients.getClass();
               // Without an explicit selection every known client is revoked.
               Iterable targets = (Iterable)(selected == null
                     ? ListOps.plus(ListOps.plus(authorizedClients, connected), others) : selected);
               // Targets are lowercased with Locale.ROOT and then made into a set, so case
               // variants collapse: "AbC" and "abc" from two sources become one entry "abc".
               ArrayList lowered = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(targets, 10));

               for (String client : (Iterable<String>)targets) {
                  String lower = client.toLowerCase(Locale.ROOT);
                  lower.getClass();
                  lowered.add(lower);
               }

               clients.value = ListOps.toSet(lowered);

               // Every target gets this generation and is removed from pendingRequests and from
               // the active service's pending set before any revoke call runs.
               for (String client : (Iterable<String>)this.clientsHolder.value) {
                  BunkerService.revokedAt.put(client, new Long(generation));
                  BunkerControl controlRef = BunkerService.control;
                  client.getClass();
                  String lower = client.toLowerCase(Locale.ROOT);
                  lower.getClass();
                  BunkerService.pendingRequests.remove(lower);
                  BunkerService current = BunkerControl.getActiveService();
                  if (current != null) {
                     Set currentPending = current.pendingClients;
                     if (currentPending != null) {
                        currentPending.remove(lower);
                     }
                  }
               }

               // A null selection revokes everything in one call; otherwise each target is revoked
               // in turn, and the first exception stops the loop.
               try {
                  if (selected == null) {
                     BunkerControl controlRef = BunkerService.control;
                     BunkerControl.revokeAll((KeepMobile)this.mobile);
                  } else {
                     Iterable revoked = (Iterable)this.clientsHolder.value;
                     KeepMobile keepMobile = (KeepMobile)this.mobile;
                     for (String client : (Iterable<String>)revoked) {
                        BunkerControl controlRef = BunkerService.control;
                        BunkerControl.revokeOne(keepMobile, client);
                     }
                  }
               } catch (CancellationException e) {
                  // Cancellation is rethrown so the coroutine stops without rotating credentials.
                  throw e;
               } catch (Exception e) {
                  BunkerControl controlRef = BunkerService.control;
                  KeepMobile keepMobile = (KeepMobile)this.mobile;
                  // Revocation failed: rotate the bunker credentials instead.
                  Object rotation;
                  try {
                     // The handler is closed on both paths; a rotation or close error becomes a
                     // failure result and is attached as suppressed to the revocation exception,
                     // which is still what gets returned.
                     BunkerHandler handler = new BunkerHandler(keepMobile);
                     try {
                        handler.rotateBunkerCredentials();
                     } catch (Throwable cause) {
                        CloseSupport.closeFinally(handler, cause);
                        throw cause;
                     }
                     CloseSupport.closeFinally(handler, null);
                     rotation = Unit.INSTANCE;
                  } catch (Throwable rotationError) {
                     rotation = AppHelpers.failureResult(rotationError);
                  }

                  Throwable rotationFailure = Hex.exceptionOrNull(rotation);
                  if (rotationFailure != null) {
                     e.addSuppressed(rotationFailure);
                  }
                  failure = e;
               }

               // Each target is removed from the stored client map under ClientStore.LOCK by load,
               // copy, remove and save; an error for one client is caught and the loop goes on.
               Iterable cleared = (Iterable)this.clientsHolder.value;
               Context appContext = (Context)this.context;
               for (String client : (Iterable<String>)cleared) {
                  BunkerControl controlRef = BunkerService.control;
                  try {
                     appContext.getClass();
                     client.getClass();
                     synchronized (ClientStore.LOCK) {
                        ClientStore store = ClientStore.INSTANCE;
                        Map stored = store.load(appContext);
                        LinkedHashMap updated = new LinkedHashMap<>(stored);
                        String lower = client.toLowerCase(Locale.ROOT);
                        lower.getClass();
                        updated.remove(lower);
                        store.save(appContext, updated);
                     }
                  } catch (Throwable e) {
                     AppHelpers.failureResult(e);
                  }
               }

               // completedGeneration is combined with this generation through MaxLongOperator only
               // for revoke-all passes or failed passes; a successful selective revocation leaves
               // it unchanged.
               if (selected == null || failure != null) {
                  BunkerService.completedGeneration.accumulateAndGet(generation, new MaxLongOperator((byte)2));
               }
            }

            return failure;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // putIfAbsent returns null only for the first caller with this key, so the task runs
            // once per key and its result lands in clientsHolder; later callers leave it
            // untouched.
            if (((ConcurrentHashMap)this.mobile).putIfAbsent((String)this.next, this.changedHolder) == null) {
               this.clientsHolder.value = ((KeepTask)((TypedArrayWrapper)this.context).task).run();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
