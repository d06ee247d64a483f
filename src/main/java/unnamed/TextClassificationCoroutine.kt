/*
 * Runs one of two suspendable bodies chosen by taskKind. invoke receives a receiver and a
 * continuation, and create copies handler, input and startMillis into a fresh instance and stores
 * the receiver in classifier. invokeSuspend then runs on that copy. Kind 0 hands the text,
 * startMillis and TextClassifier to TextClassificationHelper.classify, and kind 1 turns
 * startMillis into a target through ScrollLogic and animates with a spring spec. Each body sets
 * suspended before its only suspending call and returns Unit unless that call suspends, and a
 * resume only rethrows a failure carried in the value.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import java.io.Serializable
import java.lang.invoke.VarHandle
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// taskKind 0 runs a text classification, taskKind 1 animates a scroll.
class TextClassificationCoroutine : SuspendLambda2, SuspendFunction2 {

    val taskKind: Byte
    /**
     * handler holds a TextClassificationHelper for kind 0 and a ScrollLogic for kind 1, and input
     * holds the text or a FloatHolder to match.
     */
    val handler: Any?
    val input: Serializable?
    val startMillis: Long
    /**
     * This flag is false on first entry and true once the suspending call has been made, so the
     * next invokeSuspend is handled as a resume.
     */
    var suspended = false
    /**
     * Holds the receiver passed to create: a TextClassifier for kind 0 and a ScrollScopeHandle for
     * kind 1.
     */
    var classifier: Any? = null

    constructor(helper: TextClassificationHelper?, input: String?, startMillis: Long, continuation: Continuation2?) : super(2, continuation) {
        taskKind = 0
        handler = helper
        this.input = input
        this.startMillis = startMillis
    }

    /**
     * For kind 1, startMillis is the value that ScrollLogic.toAxisValue turns into the animation
     * target.
     */
    constructor(logic: ScrollLogic?, startMillis: Long, holder: FloatHolder?, continuation: Continuation2?) : super(2, continuation) {
        taskKind = 1
        handler = logic
        this.startMillis = startMillis
        this.input = holder
    }

    /**
     * p1 is the receiver and p2 the continuation. Each call runs a fresh copy, so this instance's
     * suspended flag stays untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (taskKind.toInt()) {
            0 -> {
                val textClassifier = p1 as TextClassifier?
                (create(p2 as Continuation2?, textClassifier) as TextClassificationCoroutine).invokeSuspend(unit)
            }
            else -> {
                val scope = p1 as ScrollScopeHandle?
                (create(p2 as Continuation2?, scope) as TextClassificationCoroutine).invokeSuspend(unit)
            }
        }
    }

    override fun create(completion: Continuation2?, receiver: Any?): Continuation2 {
        val input = this.input
        val handler = this.handler
        return when (taskKind.toInt()) {
            // The copy keeps startMillis and takes the receiver as its classifier before it first
            // runs.
            0 -> TextClassificationCoroutine(handler as TextClassificationHelper?, input as String?, startMillis, completion).apply { classifier = receiver }
            else -> TextClassificationCoroutine(handler as ScrollLogic?, startMillis, input as FloatHolder?, completion).apply { classifier = receiver }
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        var result: Any? = Unit
        val input = this.input
        val handler = this.handler
        when (taskKind.toInt()) {
            0 -> {
                if (suspended) {
                    if (suspended) {
                        AppHelpers.throwOnFailure(value)
                    } else {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    AppHelpers.throwOnFailure(value)
                    val textClassifier = classifier as TextClassifier?
                    val helper = handler as TextClassificationHelper
                    val text = input as String?
                    suspended = true
                    // classify's own return value is dropped, and only suspension changes result.
                    if (helper.classify(text, startMillis, textClassifier, this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
            }
            else -> {
                val logic = handler as ScrollLogic?
                if (suspended) {
                    if (suspended) {
                        AppHelpers.throwOnFailure(value)
                    } else {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    AppHelpers.throwOnFailure(value)
                    val scope = classifier as ScrollScopeHandle?
                    val target = logic!!.toAxisValue(startMillis)
                    val holder = input as FloatHolder?
                    val block = ComposeLambda2(25.toByte())
                    block.floatHolder = holder
                    block.scrollLogic = logic
                    block.scrollScope = scope
                    // Publish the block's fields before it is handed to the animation.
                    VarHandle.storeStoreFence()
                    suspended = true
                    // The animation is called with 0, the converted target, 0 and a spring spec
                    // from BaseComponent.springSpec, and result stays Unit unless the call
                    // suspends.
                    if (AnimationRunner.animate(0.0f, target, 0.0f, BaseComponent.springSpec(0.0f, 0.0f, null, 7), block, this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
            }
        }
        // Returns COROUTINE_SUSPENDED to park the caller, Unit once the body is done, or null
        // after a reported resume error.
        return result
    }
}
