/*
 * A Collector whose emit does one of three things, chosen by kind, using values held in four
 * untyped slots. Kind 0 is a suspending state machine. It cancels and joins the job stored in an
 * AnimatableState, then launches a new job for the emitted value and stores it back. Kind 1 starts
 * or stops a session from a Boolean value. Any other kind keeps three event counters and updates
 * an overlay's flags from them.
 */
package unnamed

class FlowLambda(@JvmField val kind: Byte) : Collector {
  /**
   * first to fourth hold different types for each kind and are cast inside emit, so they must be
   * filled before the first emit.
   */
  @JvmField var first: Any? = null

  @JvmField var second: Any? = null

  @JvmField var third: Any? = null

  @JvmField var fourth: Any? = null

  override fun emit(value: Any?, continuation: Cont): Any? {
    // i and i1 are change flags for the last branch; i starts at 1 so a change in focused alone
    // still counts.
    var i = 1
    var i1 = 0
    val u = UnitValue.INSTANCE
    when (kind.toInt()) {
      0 -> {
        val n = first as AnimatableState

        // A continuation of this lambda is reused when its sign bit is set
        var cont: CollectContinuation? = null
        if (continuation is CollectContinuation) {
          val label = continuation.label
          if ((label and Int.MIN_VALUE) != 0) {
            continuation.label = label - Int.MIN_VALUE
            cont = continuation
          }
        }
        if (cont == null) {
          cont = CollectContinuation(this, continuation)
        }
        val result = cont.result
        val thisSuspend = CoroutineState.COROUTINE_SUSPENDED
        var sn = value
        when (cont.label) {
          0 -> {
            ResultChecks.throwIfFailed(result)
            // The old job is cancelled and joined before the new launch, and the value is saved in
            // the continuation because the local is lost if join suspends.
            val job = n.job as JobHandle?
            if (job != null) {
              job.cancel(CancellationException2("Child of the scoped flow was cancelled", 0.toByte()))
              cont.savedValue = sn
              cont.label = 1
              if (job.join(cont) === thisSuspend) return thisSuspend
            }
          }
          1 -> {
            // Resumed after join: the value comes back from the continuation.
            sn = cont.savedValue
            ResultChecks.throwIfFailed(result)
          }
          else -> {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // The new job is launched undispatched and kept in n.job, so the next emit can cancel it.
        n.job = Builders.launch(second as ScopeHandle?, null, StartMode.UNDISPATCHED, ResultEmitter(third as ScopeFunction?, fourth as Collector?, sn, null), 1)
        return u
      }
      1 -> {
        val booleanValue = value as Boolean
        val request = third as SessionRequest?
        val liveData = first as SessionTarget
        // Stop is taken both for false and for true with an inactive target.
        if (booleanValue && liveData.isActive()) {
          BaseComponent.start(second as SessionHost?, liveData, request!!.payload(), fourth as ImeOptions?, request.mode)
        } else {
          BaseComponent.stop(liveData)
        }
        return u
      }
      else -> {
        val event = value as InteractionEvent?
        val mb = third as Counter2
        val mb1 = second as Counter2
        val mb2 = first as Counter2
        if (event is ActivityStarted) {
          mb2.count++
        } else if (event is ActivityStopped) {
          mb2.count--
        } else if (event is ValueHolder) {
          mb2.count--
        } else if (event is DialogShown) {
          mb1.count++
        } else if (event is DialogDismissed) {
          mb1.count--
        } else if (event is PanelOpened) {
          mb.count++
        } else if (event is PanelClosed) {
          mb.count--
        }
        // A flag is true while its counter is positive, e.g. two starts and one stop leave count
        // 1, so pressed is true.
        val z = mb2.count > 0
        val z1 = mb1.count > 0
        val z2 = mb.count > 0
        val v0 = fourth as HighlightOverlay
        if (v0.pressed != z) {
          v0.pressed = z
          i1 = 1
        }
        if (v0.hovered != z1) {
          v0.hovered = z1
          i1 = 1
        }
        // If focused changed, i stays 1; otherwise i takes i1, so i is 1 when any of the three
        // flags changed.
        if (v0.focused != z2) {
          v0.focused = z2
        } else {
          i = i1
        }
        // The overlay is redrawn only when a flag actually changed.
        if (i != 0) {
          DrawInvalidation.invalidate(v0)
        }
        return u
      }
    }
  }
}
