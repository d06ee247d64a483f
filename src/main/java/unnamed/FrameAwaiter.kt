/*
 * A frame-clock context element whose awaitNextFrame suspends the caller until a frame can run
 * onFrame, by one of three routes chosen by kind. Kind 0 hands a listener to a Choreographer,
 * either through a FrameDispatcher's shared callback list or by posting it directly. Kind 1
 * registers with a FrameSource. Other kinds first wait for a Latch to open, then delegate to
 * another FrameAwaiter. The first two routes wrap the caller in a cancellable continuation and
 * attach a cancellation handler that holds what was registered.
 */
package unnamed

import android.view.Choreographer
import java.lang.invoke.VarHandle
import java.util.ArrayList

class FrameAwaiter(@JvmField val kind: Byte) : ContextElement {
  /**
   * Per kind: 0 uses first as Choreographer and second as FrameDispatcher; 1 uses first as
   * OperationTask and second as FrameSource; others use first as FrameAwaiter and second as Latch.
   */
  @JvmField var first: Any? = null

  @JvmField var second: Any? = null

  fun awaitNextFrame(continuation: Cont, onFrame: ResultCallback): Any? {
    when (kind.toInt()) {
      0 -> {
        val frameDispatcher = second as FrameDispatcher
        val asCont = CancellableCont(1, ContinuationUtils.intercepted(continuation))
        asCont.initCancellability()
        // The listener gets both the continuation and onFrame before it is handed to any other
        // code.
        val onFrameListener = OnFrameListener()
        onFrameListener.continuation = asCont
        onFrameListener.scope = onFrame
        // The fence orders the listener's field stores before the stores that publish it to the
        // Choreographer or dispatcher.
        VarHandle.storeStoreFence()
        // When the given Choreographer is the dispatcher's own, the listener joins the
        // dispatcher's list and frameScheduled lets only one frame callback be posted per batch;
        // otherwise the listener is posted straight to the given Choreographer.
        if (NullSafety.equalsNullSafe(frameDispatcher.choreographer, first as Choreographer?)) {
          // The lock covers both the list and frameScheduled, so two callers cannot both post the
          // frame callback.
          synchronized(frameDispatcher.lock) {
            frameDispatcher.callbacks.add(onFrameListener)
            if (!frameDispatcher.frameScheduled) {
              frameDispatcher.frameScheduled = true
              frameDispatcher.choreographer.postFrameCallback(frameDispatcher.frameCallback)
            }
          }
          // The handler built here holds the dispatcher and listener; the handler in the direct
          // branch holds this awaiter instead.
          val handler = Runnable2(1.toByte())
          handler.first = frameDispatcher
          handler.second = onFrameListener
          VarHandle.storeStoreFence()
          asCont.invokeOnCancellation(handler)
        } else {
          (first as Choreographer).postFrameCallback(onFrameListener)
          val handler = Runnable2(2.toByte())
          handler.first = this
          handler.second = onFrameListener
          VarHandle.storeStoreFence()
          asCont.invokeOnCancellation(handler)
        }
        return asCont.awaitResult()
      }
      1 -> {
        val asCont = CancellableCont(1, ContinuationUtils.intercepted(continuation))
        asCont.initCancellability()
        val capability = second as FrameSource
        val anotherOwner = AnotherOwner()
        anotherOwner.continuation = asCont
        anotherOwner.callback = onFrame
        // The registration is kept in the cancellation handler.
        val registration = capability.register(anotherOwner, first as OperationTask?)
        val handler = Callback2(2.toByte())
        handler.first = registration
        VarHandle.storeStoreFence()
        asCont.invokeOnCancellation(handler)
        return asCont.awaitResult()
      }
      else -> {
        var callback = onFrame

        // A continuation of this call is reused when its sign bit is set
        var cont: AwaitContinuation? = null
        if (continuation is AwaitContinuation) {
          val label = continuation.label
          if ((label and Int.MIN_VALUE) != 0) {
            continuation.label = label - Int.MIN_VALUE
            cont = continuation
          }
        }
        if (cont == null) {
          cont = AwaitContinuation(this, continuation)
        }
        var k = cont.result
        val thisSuspend = CoroutineState.COROUTINE_SUSPENDED
        val label = cont.label
        // Label 0 is first entry, 1 is resumption after the latch wait, and 2 is resumption after
        // the delegate, whose result is returned unchanged.
        if (label != 0) {
          if (label != 1) {
            if (label == 2) {
              ResultChecks.throwIfFailed(k)
              return k
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          callback = cont.savedCallback
          ResultChecks.throwIfFailed(k)
        } else {
          ResultChecks.throwIfFailed(k)
          val latch = second as Latch
          // The callback is saved and the label set to 1 before the wait, so a resumption can
          // restore onFrame.
          cont.savedCallback = callback
          cont.label = 1
          // isOpen is read under the latch's lock; an open latch skips suspension entirely.
          val open = synchronized(latch.lock) { latch.isOpen }
          // Waits until the latch is opened before asking for the next frame
          val waited: Any?
          if (open) {
            waited = UnitValue.INSTANCE
          } else {
            val asCont = CancellableCont(1, ContinuationUtils.intercepted(cont))
            asCont.initCancellability()
            // The continuation is added to the latch's awaiters under the same lock that guards
            // isOpen.
            synchronized(latch.lock) {
              (latch.awaiters as ArrayList<Any?>).add(asCont)
            }
            val handler = Runnable2(10.toByte())
            handler.first = latch
            handler.second = asCont
            VarHandle.storeStoreFence()
            asCont.invokeOnCancellation(handler)
            val awaited = asCont.awaitResult()
            // Any result other than the suspend marker is replaced by Unit, since only the fact
            // that the wait ended is used.
            waited = if (awaited !== thisSuspend) UnitValue.INSTANCE else awaited
          }
          if (waited === thisSuspend) {
            return thisSuspend
          }
        }
        val next = first as FrameAwaiter
        // The saved callback is cleared and the label set to 2 before delegating, so a later
        // resumption just returns the delegate's result.
        cont.savedCallback = null
        cont.label = 2
        k = next.awaitNextFrame(cont, callback)
        if (k !== thisSuspend) {
          return k
        }
        return thisSuspend
      }
    }
  }

  /**
   * The FRAME_CLOCK key is the key that get and minusKey match this element against.
   */
  override fun getKey(): ElementKey {
    return ContextKeys.FRAME_CLOCK
  }

  override fun plus(context: Context2): Context2 {
    return ContextElements.plus(this, context)
  }

  override fun get(key: ElementKey): ContextElement? {
    return ContextElements.get(this, key)
  }

  override fun fold(operation: BinaryFunction, initial: Any?): Any? {
    // This is a single element, so the operation is applied exactly once, to the initial value and
    // this.
    return operation.invoke(initial, this)
  }

  override fun minusKey(key: ElementKey): Context2 {
    return ContextElements.minusKey(this, key)
  }
}
