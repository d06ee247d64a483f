/*
 * Runs one of three suspend bodies picked by caseIndex: a BunkerConfigSaver call on a KeepMobile,
 * a toggle on a KeepMobileApp, or copying the selected text of a FlowState2 to the clipboard.
 * invoke runs a fresh instance each time, made by create for variants 0 and 2 and built directly
 * for 1, whose flag comes from the Boolean receiver. Each body sets started before its suspending
 * call and passes itself as continuation; on resumption 0 and 1 return the resumed result, while 2
 * returns Unit.
 */
package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.uniffi.KeepMobile

/**
 * Suspend block shared by several call sites; [caseIndex] selects which body runs.
 * The last variant copies the selected text to the clipboard and may collapse the selection.
 */
class ClipboardSyncCoroutine : SuspendLambdaBase, BinaryFunction {
    /**
     * Once set, the next invokeSuspend is a resumption that only checks the result.
     */
    @JvmField
    var started: Boolean = false

    @JvmField
    val caseIndex: Byte

    /**
     * KeepMobile for variant 0, KeepMobileApp for 1, FlowState2 for 2.
     */
    @JvmField
    val arg: Any?

    @JvmField
    var flag: Boolean = false

    /**
     * Used for variants 0 and 2; variant 1 has its own constructor and gets its flag afterwards.
     */
    constructor(arg: Any?, flag: Boolean, continuation: ContinuationHandle?, variant: Byte) : super(2, continuation) {
        caseIndex = variant
        this.arg = arg
        this.flag = flag
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val variant = caseIndex
        val unit = UnitValue.INSTANCE
        when (variant.toInt()) {
            0 -> {
                val scope = receiver as LaunchScope?
                return (create(continuation as ContinuationHandle?, scope) as ClipboardSyncCoroutine).invokeSuspend(unit)
            }
            // The Boolean receiver becomes the flag, so one template can run with either value.
            1 -> {
                val booleanValue = receiver as Boolean
                val cont = continuation as ContinuationHandle?
                val coroutine = ClipboardSyncCoroutine(arg as KeepMobileApp, cont)
                coroutine.flag = booleanValue
                return coroutine.invokeSuspend(unit)
            }
            else -> {
                val scope = receiver as LaunchScope?
                return (create(continuation as ContinuationHandle?, scope) as ClipboardSyncCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Variants 0 and 2 copy the captured flag; variant 1 takes it from the receiver, which must
     * then be a Boolean.
     */
    override fun create(continuation: ContinuationHandle?, receiver: Any?): ContinuationHandle {
        val variant = caseIndex
        val target = arg
        when (variant.toInt()) {
            0 -> return ClipboardSyncCoroutine(target as KeepMobile, flag, continuation, 0)
            1 -> {
                val coroutine = ClipboardSyncCoroutine(target as KeepMobileApp, continuation)
                coroutine.flag = receiver as Boolean
                return coroutine
            }
            else -> return ClipboardSyncCoroutine(target as FlowState2, flag, continuation, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = caseIndex
        val target = arg
        var text: ClipText? = null
        var copied: Any? = null
        when (variant.toInt()) {
            0 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome = result
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val saver = BunkerConfigSaver.INSTANCE
                    val mobile = target as KeepMobile
                    val enabled = flag
                    val block = InputDispatcher()
                    block.flag = enabled
                    started = true
                    // executeFor runs the InputDispatcher, set up with the flag, against the
                    // KeepMobile; its return value, marker or not, is returned unchanged.
                    outcome = saver.executeFor(mobile, block, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val enabled = flag
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                var outcome = result
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val app = target as KeepMobileApp
                    flag = enabled
                    started = true
                    // The direct result of applyToggle, or the later resumed result, is what this
                    // body returns.
                    outcome = app.applyToggle(enabled, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Copies only when the selection is not collapsed and the transformation is not a
                // MaskedTransformation; otherwise the body just returns Unit.
                val q = target as FlowState2
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val wasStarted = started
                val unit: Any = UnitValue.INSTANCE
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return copied
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val cancelSelection = flag
                    if (!TextRangeUtils.isCollapsed(q.currentValue().selection) && q.transformation !is MaskedTransformation) {
                        // The text is taken from the value before the optional collapse below.
                        text = SelectionText.extract(q.currentValue())
                        copied = text
                        // With the flag set, the selection collapses to its end with the text
                        // kept: a selection from 3 to 8 becomes 8 to 8, goes out through
                        // onValueChange, and the handle is set to Touch.None.
                        if (cancelSelection) {
                            val f = TextRangeUtils.end(q.currentValue().selection)
                            val z2 = FlowState2.createValue(q.currentValue().text, Preconditions2.rangeOf(f, f))
                            q.onValueChange.accept(z2)
                            q.updateHandle(Touch.None)
                        }
                    }
                    // Without a clipboard nothing is written, even though the text was extracted
                    // and the selection may already be collapsed.
                    if (copied != null) {
                        val h = q.clipboard
                        if (h != null) {
                            // The extracted text becomes a clip entry whose clipData is set as the
                            // primary clip of the host's clipboardManager.
                            val entry = ClipConversions.toClipEntry(text!!)
                            started = true
                            (h as Callback2).host.clipboardManager().setPrimaryClip(entry.clipData)
                            if (unit === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                copied = unit
                return copied
            }
        }
    }

    /**
     * flag keeps false here until invoke or create sets it.
     */
    constructor(app: KeepMobileApp, continuation: ContinuationHandle?) : super(2, continuation) {
        caseIndex = 1
        arg = app
    }
}
