/*
 * A single no-argument callable that runs one of sixteen unrelated actions, chosen by the $type
 * byte fixed at construction and applied to the inherited receiver. Branches cover content-capture
 * setup for a View, a StrongBox key probe, counter and holder reads, a focus-state dispatch pass,
 * relay, certificate-pin and storage checks on KeepMobileApp, closing an activity, and shutting
 * down a database. Each branch casts the receiver to its own type, so the type byte and receiver
 * have to be paired at construction. Any throwable from a branch leaves invoke unchanged through
 * rethrow.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.nip46.NostrConnectActivity;
import io.privkey.keep.nip55.Nip55Database;
import io.privkey.keep.uniffi.KeepMobile;

import java.io.Closeable;
import java.lang.invoke.VarHandle;
import java.security.KeyStore;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.KeyGenerator;

public final class KeepTask extends CallableRef implements NoArgFunction {
   /**
    * This is the branch selector read by invoke: values 0 to 14 each have a case, and any other
    * value falls to the database shutdown branch.
    */
   public final byte $type;

   /**
    * The first six arguments go unchanged to CallableRef and only the type byte is kept here.
    * Branch 13 shows one use: receiver app, owner KeepMobileApp.class, name approverDamaged, its
    * signature string, and type 7.
    */
   public KeepTask(int mark, Object obj, Class cls, String str, String str2, int signal, byte type) {
      super(mark, obj, cls, str, str2, signal);
      this.$type = type;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.$type) {
            case 0: {
               // The receiver must be a View. The view is marked with content-capture setting 1
               // before its session is read, and a null session yields a null result rather than a
               // holder.
               View view = (View) this.receiver;
               view.setImportantForContentCapture(1);
               ContentCaptureSession session = view.getContentCaptureSession();
               DualRef holder = null;
               if (session != null) {
                  holder = new DualRef((byte) 6);
                  holder.first = session;
                  holder.second = view;
                  // The fence orders the two field stores before any later store that publishes
                  // holder to another thread.
                  VarHandle.storeStoreFence();
               }
               return holder;
            }
            case 1: {
               KeyStoreManager manager = (KeyStoreManager) this.receiver;
               KeyStore store = manager.keyStore;
               // A fresh random suffix keeps the probe alias apart from stored keys, and the
               // containsAlias check below still clears any leftover entry.
               String alias = "keep_strongbox_aes_probe_" + UUID.randomUUID();
               boolean supported = false;
               // generates a throwaway StrongBox key to probe support; the key is always removed afterwards
               try {
                  if (store.containsAlias(alias)) {
                     store.deleteEntry(alias);
                  }
                  // Purpose 3 combines encrypt and decrypt. The key is AES-256 in GCM mode without
                  // padding, and generation requests StrongBox backing.
                  KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                  generator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM")
                          .setEncryptionPaddings("NoPadding").setKeySize(256).setIsStrongBoxBacked(true)
                          .build());
                  generator.generateKey();
                  // Successful generation is not taken as proof; the result comes from asking the
                  // manager whether the new key is StrongBox backed.
                  supported = manager.isStrongBoxBacked(alias);
               } catch (Exception e) {
                  // generation failed: StrongBox is not usable
               } finally {
                  // Cleanup runs on both success and failure. A KeyStoreException here is not
                  // caught locally and leaves through rethrow.
                  if (store.containsAlias(alias)) {
                     store.deleteEntry(alias);
                  }
               }
               // Only Exception is caught above, so an Error still propagates instead of producing
               // false.
               return supported;
            }
            case 2:
               // Cases 2 and 3 both return the current counter value, boxed as a Long.
               return ((AtomicLong) this.receiver).get();
            case 3:
               return ((AtomicLong) this.receiver).get();
            case 4:
               return ((ValueHolder) this.receiver).currentValue();
            case 5: {
               // The receiver must be a FocusInvalidator. This pass delivers focus state to the
               // listeners queued in focusEvents and invalidates a queued active target. It then
               // clears both queues and the scheduled flag so that a new pass can be scheduled.
               FocusInvalidator invalidator = (FocusInvalidator) this.receiver;
               HashedSet focusTargets = invalidator.focusTargets;
               HashedSet focusEvents = invalidator.focusEvents;
               FocusController controller = invalidator.controller;
               FocusTarget active = controller.activeTarget();
               if (active == null) {
                  // nothing is focused: every pending listener becomes inactive
                  Object[] elements = focusEvents.elements;
                  long[] metadata = focusEvents.metadata;
                  // The set keeps one metadata byte per slot, eight per long. lastGroup is the
                  // index of the last long scanned, so a one-long metadata array gives -1 and
                  // nothing is visited.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     while (true) {
                        long slots = metadata[group];
                        // A group is skipped only when every one of its bytes has the high bit set
                        // and the low bit clear; any other group is scanned slot by slot.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                           // count is 8 for every group before lastGroup and 7 at lastGroup. For
                           // example, with lastGroup 1, at group 0 ~(-1)>>>31 is 0, while at group
                           // 1 ~0>>>31 is 1.
                           int count = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < count; slot++) {
                              // A byte below 128 marks an occupied slot, whose element sits at
                              // index group*8 + slot. Shifting by 8 moves to the next slot's byte.
                              if ((slots & 0xffL) < 128L) {
                                 ((FocusListenerNode) elements[(group << 3) + slot]).onStateChanged(FocusStateKind.Inactive);
                              }
                              slots >>= 8;
                           }
                           // A short count means the last group was just scanned, so the loop
                           // ends.
                           if (count != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
               } else if (active.attached) {
                  // A target queued in focusTargets is invalidated before its state is read on the
                  // next line.
                  if (focusTargets.contains(active)) {
                     active.invalidate();
                  }
                  FocusStateKind state = active.state();
                  if (!active.node.attached) {
                     StateChecks.fail("visitAncestors called on an unattached node");
                  }
                  UiNode node = active.node;
                  LayoutElement element = NodeUtils.layoutElementOf(active);
                  // focusedCount counts nodes carrying bit 0x400 from the active node outward. A
                  // listener seen while the count is 0 or 1 gets the target's own state, and any
                  // farther listener gets ActiveParent. Example: the active node has 0x400 (count
                  // 1), so a listener above it gets the state; once a second 0x400 node is passed,
                  // later listeners get ActiveParent.
                  int focusedCount = 0;
                  // walk the ancestors and tell each pending listener its new state
                  while (element != null) {
                     // Elements whose chain head reports neither 0x400 nor 0x1000 in childKinds
                     // (0x1400 is both bits) are skipped without walking their nodes.
                     if ((((UiNode) element.chain.head).childKinds & 0x1400) != 0) {
                        for (; node != null; node = node.parent) {
                           int kinds = node.kinds;
                           if ((kinds & 0x1400) != 0) {
                              if ((kinds & 0x400) != 0) {
                                 focusedCount++;
                              }
                              if (node instanceof FocusListenerNode && focusEvents.contains(node)) {
                                 if (focusedCount <= 1) {
                                    ((FocusListenerNode) node).onStateChanged(state);
                                 } else {
                                    ((FocusListenerNode) node).onStateChanged(FocusStateKind.ActiveParent);
                                 }
                                 // Removing each notified listener leaves only listeners off the
                                 // ancestor path in focusEvents for the Inactive scan below, so no
                                 // listener gets two updates in one pass.
                                 focusEvents.remove(node);
                              }
                           }
                        }
                     }
                     // The walk climbs to the parent element and restarts at its chain tail. When
                     // the parent has no chain, node is null, so that element's nodes are not
                     // walked and the climb continues.
                     element = element.parentElement();
                     if (element != null) {
                        ModifierChain chain = element.chain;
                        if (chain != null) {
                           node = (TailNode) chain.tail;
                           continue;
                        }
                     }
                     node = null;
                  }
                  // listeners outside the focused path become inactive
                  Object[] elements = focusEvents.elements;
                  long[] metadata = focusEvents.metadata;
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     while (true) {
                        long slots = metadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                           int count = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < count; slot++) {
                              if ((slots & 0xffL) < 128L) {
                                 ((FocusListenerNode) elements[(group << 3) + slot]).onStateChanged(FocusStateKind.Inactive);
                              }
                              slots >>= 8;
                           }
                           if (count != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
               }
               // Every path reaches this check, including an active target that is not attached,
               // where no listener is notified. Focus is reset when nothing is active afterwards
               // or the root reports Inactive.
               if (controller.activeTarget() == null || controller.root.state() == FocusStateKind.Inactive) {
                  controller.resetFocus();
               }
               // Both queues are cleared even for entries that received no call, and scheduled is
               // reset last.
               focusTargets.clear();
               focusEvents.clear();
               invalidator.scheduled = false;
               return UnitValue.INSTANCE;
            }
            case 6:
               return FocusTarget.resolve(((FocusRequestHolder) this.receiver).focusNode);
            case 7:
               // Cases 7 and 12 both return approverDamaged for the app receiver, and case 13
               // builds a type-7 task that does the same.
               return ((KeepMobileApp) this.receiver).approverDamaged();
            case 8: {
               KeepMobileApp app = (KeepMobileApp) this.receiver;
               Object result;
               try {
                  // A missing keepMobile throws here and is caught below, so the branch returns
                  // null as it does for any other failure.
                  KeepMobile mobile = app.keepMobile;
                  if (mobile == null) {
                     throw new IllegalStateException("Required value was null.");
                  }
                  KeyStoreManager manager = app.keyStoreManager;
                  // Frost relays come from the config for the active share key, or from the
                  // null-key config when there is no key store manager. An empty result is
                  // replaced by FallbackRelays.VALUES.
                  Collection frostRelays = mobile.getRelayConfig(manager != null ? manager.getActiveShareKey() : null)
                          .getFrostRelays();
                  if (frostRelays.isEmpty()) {
                     frostRelays = FallbackRelays.VALUES;
                  }
                  // Bunker relays always come from the null-key config.
                  List<String> bunkerRelays = mobile.getRelayConfig(null).getBunkerRelays();
                  RelayStatusSource source = app.relayStatusSource;
                  List<String> relays;
                  if (source != null) {
                     relays = source.handle.status().getRelays();
                  } else {
                     relays = null;
                  }
                  // Without a status source, the live relay list is EmptyItems.INSTANCE.
                  List list = relays == null ? EmptyItems.INSTANCE : relays;
                  // Frost, bunker and live relays are concatenated in that order, passed through
                  // toSet and toList, and handed to heldRelays.
                  result = mobile.heldRelays(CollectionOps.toList(CollectionOps.toSet(
                          CollectionOps.plus(CollectionOps.plus(frostRelays, bunkerRelays), list))));
               } catch (Throwable e) {
                  result = ResultFailures.of(e);
               }
               // A failure result becomes null, so callers get either a list or null and never the
               // caught throwable.
               return (List) (!(result instanceof FailureResult) ? result : null);
            }
            case 9: {
               UnitValue unit = UnitValue.INSTANCE;
               KeepMobileApp app = (KeepMobileApp) this.receiver;
               // result stays null when keepMobile is null, and a thrown error turns it into a
               // failure; in both cases reconnect is skipped. Unit is returned in every case.
               Object result = null;
               try {
                  KeepMobile mobile = app.keepMobile;
                  if (mobile != null) {
                     mobile.clearCertificatePins();
                     result = unit;
                  }
               } catch (Throwable e) {
                  result = ResultFailures.of(e);
               }
               if (!(result instanceof FailureResult) && (UnitValue) result != null) {
                  app.reconnect();
               }
               return unit;
            }
            // This clears the recorded pin mismatch on the app.
            case 10:
               ((KeepMobileApp) this.receiver).certPinMismatch = null;
               return UnitValue.INSTANCE;
            case 11: {
               KeepMobileApp app = (KeepMobileApp) this.receiver;
               // The branch returns the existing relay status source, otherwise one built from
               // keepMobile, and null when neither is available.
               Object source = null;
               RelayStatusSource existing = app.relayStatusSource;
               if (existing == null) {
                  KeepMobile mobile = app.keepMobile;
                  if (mobile != null) {
                     source = app.createRelayStatusSource(mobile);
                  }
               } else {
                  source = existing;
               }
               return source;
            }
            case 12:
               return ((KeepMobileApp) this.receiver).approverDamaged();
            case 13: {
               KeepMobileApp app = (KeepMobileApp) this.receiver;
               StorageCheck check;
               // Holding the app's lock, the branch reads keepMobile and keyStoreManager together;
               // if either is missing, the result is UnavailableCheck.INSTANCE.
               synchronized (app) {
                  KeepMobile mobile = app.keepMobile;
                  if (mobile == null) {
                     check = UnavailableCheck.INSTANCE;
                  } else {
                     KeyStoreManager manager = app.keyStoreManager;
                     if (manager == null) {
                        check = UnavailableCheck.INSTANCE;
                     } else {
                        // The evaluation gets three callables: a DualCall over app and mobile, a
                        // type-7 KeepTask calling approverDamaged, and a type-13 SingleCall over
                        // the manager. Each fence orders the field stores before the object is
                        // passed on.
                        DualCall call = new DualCall((byte) 0);
                        call.first = app;
                        call.second = mobile;
                        VarHandle.storeStoreFence();
                        KeepTask damaged = new KeepTask(0, app, KeepMobileApp.class, "approverDamaged",
                                "approverDamaged()Z", 0, (byte) 7);
                        SingleCall managerCall = new SingleCall((byte) 13);
                        managerCall.value = manager;
                        VarHandle.storeStoreFence();
                        check = StorageChecks.evaluate(call, damaged, managerCall);
                     }
                  }
               }
               return check;
            }
            case 14:
               ((NostrConnectActivity) this.receiver).finish();
               return UnitValue.INSTANCE;
            default: {
               // Shutdown runs in this order: cancel the coroutine scope, stop the tracker, close
               // the pool, then close secondaryResource if it is set.
               Nip55Database database = (Nip55Database) this.receiver;
               TaskScope scope = database.coroutineScope;
               // An unset field is reported through LateInit.uninitialized and the branch does not
               // continue. A missing connectionManager is found only after the scope is already
               // cancelled and the tracker stopped.
               if (scope == null) {
                  LateInit.uninitialized("coroutineScope");
                  throw null;
               }
               ScopeOps.cancel(scope, null);
               database.stopTracker();
               DbConnections connections = database.connectionManager;
               if (connections == null) {
                  LateInit.uninitialized("connectionManager");
                  throw null;
               }
               connections.pool.close();
               Closeable closeable = connections.secondaryResource;
               if (closeable != null) {
                  closeable.close();
               }
               return UnitValue.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions from the key store or from close calls leave unchanged. rethrow's
         // return type only lets this be written as a throw statement.
         throw rethrow(thrown);
      }
   }

   // rethrows checked exceptions unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
