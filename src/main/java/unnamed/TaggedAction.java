/*
 * Runs one of many small deferred actions on the target and argument fields, chosen by the kind
 * byte fixed at construction. Each kind casts both fields to the types it needs, so callers must
 * set them to matching objects before call(). Kinds 0 to 28 each have their own case, and any
 * other kind registers a modifier node. Most kinds perform a side effect and return Unit; some
 * return a computed value. Any throwable is rethrown as is through rethrowUnchecked.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraManager;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;

import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.uniffi.ApproverAlert;
import io.privkey.keep.uniffi.ApproverHandler;
import io.privkey.keep.uniffi.BunkerHandler;
import io.privkey.keep.uniffi.KeepMobile;

import java.lang.invoke.VarHandle;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

public final class TaggedAction implements CipherProvider2 {
  public Object target;
  public Object argument;
  public final byte kind;

  public TaggedAction(byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object call() {
    try {
      byte kind = this.kind;
      GroupLocation location = null;
      Object result = null;
      int i = 0;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
        // Detaches the accessibility listener from the manager, then its touch-exploration and
        // services sub-listeners. A null sub-listener is skipped.
        case 0: {
          AccessibilityStateListener listener = (AccessibilityStateListener) target;
          AccessibilityManager manager = (AccessibilityManager) argument;
          listener.getClass();
          manager.removeAccessibilityStateChangeListener(listener);
          TouchExplorationListener touchListener = listener.touchExplorationListener;
          if (touchListener != null) {
            manager.removeTouchExplorationStateChangeListener(touchListener);
          }
          ServicesStateListener servicesListener = listener.servicesStateListener;
          if (servicesListener != null) {
            manager.removeAccessibilityServicesStateChangeListener(servicesListener);
          }
          return unit;
        }
        case 1:
          ((EventReceiver) target).receive((ReceivedEvent) argument);
          return unit;
        // Returns the host view's key handling result for the event.
        case 2:
          return HostView.handleKeyEvent((HostView) target, (KeyEvent) argument);
        // Reacts to a scroll. Each axis delta is the current range value minus the last recorded
        // one, or 0 when the axis has no range or no previous value; for example, old x 10 and
        // current 25 give deltaX 15. A non-zero delta refreshes the screen bounds of the focused
        // and accessibility-focused nodes, invalidates the view and records the ranges for the
        // scrolled node.
        case 3: {
          ScrollObservation scope = (ScrollObservation) target;
          AccessibilityDelegate delegate = (AccessibilityDelegate) argument;
          AxisRange horizontal = scope.horizontalRange;
          AxisRange vertical = scope.verticalRange;
          Float oldX = scope.oldHorizontalValue;
          Float oldY = scope.oldVerticalValue;
          float deltaX = 0.0f;
          float deltaY = 0.0f;
          if (horizontal != null && oldX != null) {
            deltaX = ((Number) horizontal.value.call()).floatValue() - oldX.floatValue();
          }
          if (vertical != null && oldY != null) {
            deltaY = ((Number) vertical.value.call()).floatValue() - oldY.floatValue();
          }
          if (deltaX != 0.0f || deltaY != 0.0f) {
            final int virtualId = delegate.toVirtualViewId(scope.semanticsNodeId);
            SemanticsEntry focused = (SemanticsEntry) delegate.currentNodes().get(delegate.focusedViewId);
            if (focused != null) {
              // An IllegalStateException while getting or applying bounds skips only this node's
              // refresh.
              try {
                NodeInfoWrapper focusedInfo = delegate.focusedNodeInfo;
                if (focusedInfo != null) {
                  Rect rect = delegate.boundsInScreen(focused);
                  focusedInfo.info.setBoundsInScreen(rect);
                }
              } catch (IllegalStateException ignored) {
              }
            }
            SemanticsEntry accessibilityFocused = (SemanticsEntry) delegate.currentNodes().get(delegate.accessibilityFocusedViewId);
            if (accessibilityFocused != null) {
              try {
                NodeInfoWrapper accessibilityFocusedInfo = delegate.accessibilityFocusedNodeInfo;
                if (accessibilityFocusedInfo != null) {
                  Rect rect = delegate.boundsInScreen(accessibilityFocused);
                  accessibilityFocusedInfo.info.setBoundsInScreen(rect);
                }
              } catch (IllegalStateException ignored) {
              }
            }
            delegate.view.invalidate();
            SemanticsEntry scrolled = (SemanticsEntry) delegate.currentNodes().get(virtualId);
            if (scrolled != null) {
              SemanticsNodeRef node = scrolled.node;
              if (node != null) {
                LayoutNode layoutNode = node.layoutNode;
                // Ranges are recorded under the virtual id only while the node has a layout node,
                // and they are recorded before the subtree-change notification for it.
                if (layoutNode != null) {
                  if (horizontal != null) {
                    delegate.pendingHorizontalRanges.set(virtualId, horizontal);
                  }
                  if (vertical != null) {
                    delegate.pendingVerticalRanges.set(virtualId, vertical);
                  }
                  delegate.notifySubtreeChanged(layoutNode);
                }
              }
            }
          }
          // The baselines are refreshed even when nothing moved, so the next call measures from
          // the latest values.
          if (horizontal != null) {
            scope.oldHorizontalValue = (Float) horizontal.value.call();
          }
          if (vertical != null) {
            scope.oldVerticalValue = (Float) vertical.value.call();
          }
          return unit;
        }
        // Stores the provider's result in the holder.
        case 4:
          ((ValueHolder) target).value = ((CipherProvider2) argument).call();
          return unit;
        case 5:
          ((ValueSink) target).put(argument);
          return unit;
        // Finishes approver pairing. It reads the certificate chain for the approver key alias
        // from the Android key store, encodes each certificate, and passes the encodings, the
        // received bytes and the pairing context to the handler. A missing chain throws
        // IllegalStateException. The service is released in the finally block on success and
        // failure alike.
        case 6: {
          final ApprovalService approvalService = (ApprovalService) target;
          byte[] bytes = (byte[]) argument;
          try {
            ApproverHandler handler = approvalService.handler;
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null initialises the AndroidKeyStore, which takes no input stream or
            // password.
            keyStore.load(null);
            Certificate[] certificateChain = keyStore.getCertificateChain("keep_approver_p256");
            if (certificateChain == null) {
              throw new IllegalStateException("no approver key");
            }
            ArrayList arrayList = new ArrayList(certificateChain.length);
            for (Certificate certificate : certificateChain) {
              arrayList.add(certificate.getEncoded());
            }
            handler.finishPairing(bytes, arrayList, approvalService.pairingContext);
          } finally {
            approvalService.release();
          }
          return unit;
        }
        // Boxes the alert's sequence number and hands it to the callback.
        case 7:
          ((ResultCallback) target).onResult(Comparison.box(((ApproverAlert) argument).getSeq_s_VKNKU()));
          return unit;
        case 8:
          ((CallbackSlot) target).callback = (CipherProvider2) argument;
          return unit;
        // Rebuilds the outline from the node's shape using the current draw size and layout
        // direction, with the draw scope also passed as the third argument.
        case 9: {
          OutlineNode outlineNode = (OutlineNode) target;
          DrawScopeDelegate drawScope = (DrawScopeDelegate) argument;
          outlineNode.outline = outlineNode.shape.createOutline(drawScope.drawScope.getSize(), drawScope.getLayoutDirection(), drawScope);
          return unit;
        }
        case 10: {
          ShareValue fe = (ShareValue) target;
          ((MutableState) argument).setValue(fe);
          return unit;
        }
        // Gives the first list element to the callback and returns the callback's result cast to
        // Cipher.
        case 11:
          return (Cipher) ((ResultCallback) target).onResult(ListOps.firstItem((List) argument));
        // Writes the value into the state only when its selection or its composition differs from
        // the state's current ones; otherwise the state is left untouched.
        case 12: {
          TextFieldValue value = (TextFieldValue) target;
          MutableState state = (MutableState) argument;
          if (!TextRangeUtils.equalRanges(value.selection, ((TextFieldValue) state.getValue()).selection)
              || !KeepUiKt.areEqual(value.composition, ((TextFieldValue) state.getValue()).composition)) {
            state.setValue(value);
          }
          return unit;
        }
        // Lets each registered listener see and replace the holder's current value through a
        // DualSlot whose primary and secondary both start as that value. After the last listener,
        // the secondary becomes the new current; with no listeners, current stays as is. Returns
        // the new current, or the fallback when the holder is null or current ends up null.
        case 13: {
          StateHolder3 holder = (StateHolder3) target;
          HeldValue fallback = (HeldValue) argument;
          if (holder != null) {
            DialogState listeners = holder.listeners;
            boolean empty = listeners.isEmpty();
            HeldValue current = holder.current;
            if (!empty) {
              DualSlot dualSlot = new DualSlot();
              dualSlot.primary = current;
              dualSlot.secondary = current;
              // The fence orders the slot's field writes before any listener receives the slot.
              VarHandle.storeStoreFence();
              int size = listeners.size();
              for (; i < size; i++) {
                ((ResultCallback) listeners.get(i)).onResult(dualSlot);
              }
              current = dualSlot.secondary;
            }
            holder.current = current;
            if (current != null) {
              fallback = current;
            }
          }
          return fallback;
        }
        // Launches an InputDispatcher for the subject in the given scope and returns true.
        case 14: {
          CoroutineScope scope = (CoroutineScope) target;
          TaskSubject subject = (TaskSubject) argument;
          Coroutines.launch(scope, null, null, new InputDispatcher(subject, null, (byte) 0), 3);
          return Boolean.TRUE;
        }
        // Prefers the provider's rectangle. When there is no provider or it returns null, this
        // builds a rectangle at offset 0 sized to the coordinator's measured size, or returns null
        // if the coordinator's tail node is not attached.
        case 15: {
          CipherProvider2 provider = (CipherProvider2) target;
          NodeCoordinator coordinator = (NodeCoordinator) argument;
          if (provider != null) {
            Rect2 hb = (Rect2) provider.call();
            if (hb != null) {
              return hb;
            }
          }
          if (!coordinator.tailNode().isAttached) {
            coordinator = null;
          }
          if (coordinator != null) {
            result = BitUtils.fromOffsetAndSize(0L, ComposeHelpers2.toSize(coordinator.measuredSize));
          }
          return result;
        }
        // Calls first, then second, in that order.
        case 16: {
          CipherProvider2 first = (CipherProvider2) target;
          CipherProvider2 second = (CipherProvider2) argument;
          first.call();
          second.call();
          return unit;
        }
        // Revokes all bunker clients through a handler built on the mobile instance and closes the
        // handler on both paths. If revoking throws, the exception propagates after the close and
        // the service's client list is left as is; otherwise the list is cleared.
        case 17: {
          KeepMobile mobile = (KeepMobile) target;
          BunkerService service = (BunkerService) argument;
          BunkerServiceCompanion companion = BunkerService.Companion;
          BunkerHandler bunkerHandler = new BunkerHandler(mobile);
          // Closes the handler whether or not revoking succeeded.
          try {
            bunkerHandler.revokeAllClients();
          } catch (Throwable e) {
            try {
              throw e;
            } finally {
              DialogDefaults.closeFinally(bunkerHandler, e);
            }
          }
          DialogDefaults.closeFinally(bunkerHandler, null);
          service.clients.clear();
          return unit;
        }
        // Drops the listener from the camera state holder's listeners.
        case 18: {
          final CameraStateHolder cameraStateHolder = (CameraStateHolder) target;
          CameraStateListener listener = (CameraStateListener) argument;
          cameraStateHolder.listeners.remove(listener);
          return unit;
        }
        // Cases 19 to 21 unregister a camera availability callback, either from the given manager
        // or from the session's manager.
        case 19:
          ((CameraManager) target).unregisterAvailabilityCallback((CameraAvailabilityCallback) argument);
          return unit;
        case 20: {
          CameraSession cameraSession = (CameraSession) target;
          AvailabilityListener listener = (AvailabilityListener) argument;
          cameraSession.cameraManager.unregisterAvailabilityCallback(listener);
          return unit;
        }
        case 21:
          ((CameraManager) target).unregisterAvailabilityCallback((AvailabilityListener) argument);
          return unit;
        // Looks up where an object sits in the composer's slot table, matching it directly or
        // through a RememberWrapper, first as a group's node and then among that group's slots. A
        // hit is turned into a group path by collectPath, followed by the composer's current
        // source info; no hit gives an empty list. The result pairs the composition data with that
        // path.
        case 22: {
          CompositionInspector inspector = (CompositionInspector) target;
          Object searched = argument;
          Composer composer = inspector.composer;
          SlotTable table = composer.slotTable;
          SlotReader reader = table.openReader();
          int group = 0;
          // Finds the first group whose node or one of whose slots holds the searched value.
          search: {
            foundAsNode: {
              try {
                int next;
                groupLoop: for (; group < table.groupsSize; group = next) {
                  checkNode: {
                    if (reader.isNode(group)) {
                      Object node = reader.node(group);
                      if (node != searched) {
                        RememberWrapper wrapper;
                        if (node instanceof RememberWrapper) {
                          wrapper = (RememberWrapper) node;
                        } else {
                          wrapper = null;
                        }
                        if ((wrapper != null ? wrapper.wrapped : null) != searched) {
                          break checkNode;
                        }
                      }
                      location = new GroupLocation(group, null);
                      break foundAsNode;
                    }
                  }
                  int[] groups = reader.groups;
                  int slotStart = GroupArrays.slotAnchor(groups, group);
                  next = group + 1;
                  // The slot count runs from this group's slot anchor up to groups[next * 5 + 4],
                  // or up to slotsSize for the last group. For example, an anchor of 8 and a bound
                  // of 11 give slots 0 to 2.
                  int slotCount = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - slotStart;
                  int slot = 0;
                  while (slot < slotCount) {
                    Object slotValue = reader.groupGet(group, slot);
                    if (slotValue != searched) {
                      RememberWrapper wrapper;
                      if (slotValue instanceof RememberWrapper) {
                        wrapper = (RememberWrapper) slotValue;
                      } else {
                        wrapper = null;
                      }
                      if ((wrapper != null ? wrapper.wrapped : null) != searched) {
                        slot++;
                        continue;
                      }
                    }
                    location = new GroupLocation(group, slot);
                    result = location;
                    break groupLoop;
                  }
                }
                // Reached either when no group matched, which leaves result null, or after a slot
                // hit, which has already set result; both skip the node-hit assignment below.
                break search;
              } finally {
                reader.close();
              }
            }
            result = location;
          }
          List path;
          // A fresh reader is needed because the search reader is already closed; this one is also
          // closed in its finally block.
          if (result != null) {
            int foundGroup = location.group;
            Integer foundSlot = location.slot;
            SlotReader pathReader = table.openReader();
            ArrayList groupPath;
            try {
              groupPath = DialogDefaults.collectPath(pathReader, foundGroup, foundSlot);
            } finally {
              pathReader.close();
            }
            path = ListOps.concat(groupPath, composer.currentSourceInfo());
          } else {
            path = EmptyList.INSTANCE;
          }
          return new SlotLookupResult(composer.compositionData, path);
        }
        // Applies the mapper to the provider's transform, rounds the outcome to an offset and
        // boxes it.
        case 23:
          return PackedOffset.box(ComposeHelpers.roundToOffset(((PositionMapper) target).apply((Transform) ((CipherProvider2) argument).call())));
        case 24: {
          ContextMenuItemState itemState = (ContextMenuItemState) target;
          CloseableHolder holder = (CloseableHolder) argument;
          itemState.listeners.remove(holder);
          return unit;
        }
        case 25:
          ((NodeTracker) target).release((TrackedNode) argument, false);
          return unit;
        // Kinds 26 and 28 store whatever Coroutines.resolve returns for their source under the
        // empty context.
        case 26:
          ((ValueHolder) target).value = Coroutines.resolve((FirstSource) argument, EmptyContext.INSTANCE);
          return unit;
        case 27:
          ((ValueHolder) target).value = ((ValueSource) argument).read();
          return unit;
        case 28:
          ((ValueHolder) target).value = Coroutines.resolve((SecondSource) argument, EmptyContext.INSTANCE);
          return unit;
        // Every kind above 28, and any negative byte, lands here and registers the modifier node
        // with the owner.
        default:
          ((NodeOwner) target).register((ModifierNode) argument);
          return unit;
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Throws its argument cast to the type parameter T. Because T is inferred as an unchecked type
   * at the call site, no throws clause is needed. The RuntimeException return type only lets
   * callers write throw in front of the call.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
