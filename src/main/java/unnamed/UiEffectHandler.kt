/*
 * handle dispatches on kind over seven numbered effects and a default, casting target and the
 * incoming value to the types each one needs. A wrong type fails at the cast. Kinds 2 and 4 can
 * suspend: kind 2 sends camera events into the session's channels, and kind 4 keeps its own frame
 * so it can resume after the downstream collector. The other kinds finish at once with Unit.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast

import java.lang.invoke.VarHandle

/**
 * Collects values for one of several UI effects, chosen by [kind]; [target] is the object
 * the effect works on.
 */
class UiEffectHandler(
    val kind: Byte,
) : ValueCollector {
    var target: Any? = null

    override fun handle(value: Any?, continuation: Continuation2): Any? {
        when (kind.toInt()) {
            0 -> {
                // Starts stylus handwriting on Android 14 and later.
                val h = target as ImageViewHelper
                // Below API level 34 nothing happens, and the value is ignored in both cases.
                if (Build.VERSION.SDK_INT >= 34) {
                    h.inputMethodManager().startStylusHandwriting(h.primary as View)
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                val ctx = target as Context?
                Toast.makeText(ctx, value as String?, 1).show()
                return UnitValue.INSTANCE
            }
            2 -> {
                // Start and stop events go to the frame source; a priority change only
                // notifies the image reader.
                val event = value as Event?
                val session = target as CameraSession
                val channel = session.frameSource
                var result: Any? = UnitValue.INSTANCE
                // A null event or any other event type sends nothing and returns Unit.
                when (event) {
                    is CameraStarted -> {
                        if (channel.send(event, continuation) === CoroutineState.COROUTINE_SUSPENDED) {
                            result = CoroutineState.COROUTINE_SUSPENDED
                        }
                    }

                    is CameraStopped -> {
                        if (channel.send(event, continuation) === CoroutineState.COROUTINE_SUSPENDED) {
                            result = CoroutineState.COROUTINE_SUSPENDED
                        }
                    }

                    is CameraPrioritiesChangedEvent -> {
                        // The priority event itself is not forwarded. Only Unit is sent, as a
                        // signal.
                        val sent = session.imageReader.send(UnitValue.INSTANCE, continuation)
                        if (sent === CoroutineState.COROUTINE_SUSPENDED) {
                            result = sent
                        }
                    }
                }
                return result
            }
            3 -> {
                // Any Number is accepted and narrowed to Float, so a Double such as 0.25 becomes
                // 0.25f.
                val f = (value as Number).toFloat()
                (target as SliderHolder).secondary.setValue(f)
                return UnitValue.INSTANCE
            }
            4 -> {
                // Maps pipe ids to camera identifiers, skipping ids that cannot be converted,
                // and passes the list on to the downstream collector.
                val frame: HandleContinuation =
                    if (continuation is HandleContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                        continuation.label -= Int.MIN_VALUE
                        continuation
                    } else {
                        HandleContinuation(this, continuation)
                    }
                val result = frame.result
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (frame.label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val downstream = target as ValueCollector
                        val list = ArrayList<CameraIdentifier>()
                        for (item in value as List<*>) {
                            val camera = item as CameraId
                            val pipeId = camera.pipeId
                            val identifier: CameraIdentifier? =
                                try {
                                    CameraIdentifierFactory.create(pipeId)
                                } catch (e: Exception) {
                                    Log.w("PipePresenceSrc", "Failed to create CameraIdentifier for pipeId: " + pipeId, e)
                                    null
                                }
                            if (identifier != null) {
                                list.add(identifier)
                            }
                        }
                        // label becomes 1 before the list is handed on, so a resume after
                        // suspension only rethrows a failure and returns Unit.
                        frame.label = 1
                        if (downstream.handle(list, frame) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                // Start events increase the counter, end events decrease it.
                val counter = target as Counter
                // Each event moves the counter by one. A null or unmatched event leaves it
                // unchanged.
                when (value as InteractionEvent?) {
                    is ActivityStarted, is PanelOpened -> counter.set(counter.get() + 1)
                    is ActivityStopped, is PanelClosed, is CameraRelease -> counter.set(counter.get() - 1)
                    else -> {}
                }
                return UnitValue.INSTANCE
            }
            6 -> {
                (target as MutableStateHolder).value = value
                return UnitValue.INSTANCE
            }
            else -> {
                // A hold event is re-emitted wrapping a fresh box, which also becomes the current one.
                val event = value as HolderEvent?
                val holder = target as LockHolder
                // Updating current and emitting happen under holder.lock. Any code that
                // synchronizes on the same lock therefore sees the two steps together.
                synchronized(holder.lock) {
                    if (event is HoldEvent) {
                        val payload = event.content as ValueHolder?
                        val box = Box()
                        box.value = payload
                        // Each hold gets a fresh token object, so boxes with equal content can
                        // still be told apart by token identity.
                        box.token = Any()
                        // Fences order the box's field writes before it is published through
                        // current and through the copy.
                        VarHandle.storeStoreFence()
                        holder.current = box

                        val copy = HoldEvent()
                        copy.content = box
                        VarHandle.storeStoreFence()
                        holder.emit(copy)
                    } else {
                        // Non-hold events, including null, are emitted unchanged.
                        holder.emit(event)
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
