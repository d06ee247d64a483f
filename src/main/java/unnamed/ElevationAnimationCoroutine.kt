/*
 * Holds three variants of one animation step in a single class. create copies every field into a
 * new instance of the same variant. invokeSuspend then branches on that variant: 0 reads the
 * hovered elevation from an ElevationSpec, 1 reads the hovered and dragged elevations from
 * ElevationLevels, and any other value takes the previous interaction from a MutableStateHolder
 * and writes the new one back. label records whether a snap (1) or an animation (2) is pending.
 */
package unnamed

/**
 * Moves [animatable] to [target], either at once or animated from an interaction
 * derived from the current value. Variant 2 stores [interaction] in its state afterwards.
 */
class ElevationAnimationCoroutine : SuspendLambda2, BiCallback {
    /**
     * 0 before the first step, 1 while snapTo may be suspended and 2 while animateTo may be.
     */
    var label: Byte = 0
    /**
     * Chooses the branch in create and invokeSuspend; only 0 and 1 are handled separately, and
     * every other value behaves as variant 2.
     */
    val variant: Byte
    val animatable: AnimatableState
    val target: Float
    val animate: Boolean
    /**
     * Holds the ElevationSpec, ElevationLevels or MutableStateHolder that the variant expects;
     * each branch casts it without a type check.
     */
    val source: Any?
    val interaction: InteractionItem?

    constructor(
        animatable: AnimatableState,
        target: Float,
        animate: Boolean,
        interaction: InteractionItem?,
        state: MutableStateHolder?,
        completion: ContinuationHandle?,
    ) : super(2, completion) {
        // This constructor takes the interaction before the state, unlike the general one below;
        // the last branch of create relies on that order.
        variant = 2
        this.animatable = animatable
        this.target = target
        this.animate = animate
        this.interaction = interaction
        source = state
    }

    /**
     * General constructor, used by create for variants 0 and 1, with the source before the
     * interaction.
     */
    constructor(
        animatable: AnimatableState,
        target: Float,
        animate: Boolean,
        source: Any?,
        interaction: InteractionItem?,
        completion: ContinuationHandle?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.animatable = animatable
        this.target = target
        this.animate = animate
        this.source = source
        this.interaction = interaction
    }

    /**
     * Runs a copy made by create, so each start begins at label 0.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as ScopeHandle?
        return (create(completion as ContinuationHandle?, scope) as ElevationAnimationCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        return when (variant.toInt()) {
            0 -> ElevationAnimationCoroutine(
                animatable, target, animate, source as ElevationSpec?, interaction, completion, 0,
            )
            1 -> ElevationAnimationCoroutine(
                animatable, target, animate, source as ElevationLevels?, interaction, completion, 1,
            )
            else -> ElevationAnimationCoroutine(
                animatable, target, animate, interaction, source as MutableStateHolder?, completion,
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val step = label.toInt()
        when (variant.toInt()) {
            0 -> {
                val spec = source as ElevationSpec
                // A resume at step 1 or 2 only rethrows a failure from snapTo or animateTo and
                // then returns Unit.
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        CoroutineLog.logError("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        CoroutineChecks.throwIfFailed(result)
                    }
                } else {
                    CoroutineChecks.throwIfFailed(result)
                    // A value already equal to target returns Unit without snapping or animating.
                    if (!DpValue.areEqual((animatable.currentState.value as DpValue).value, target)) {
                        if (!animate) {
                            val boxed = DpValue.box(target)
                            label = 1
                            if (animatable.snapTo(this, boxed) !== suspended) {
                                return outcome
                            }
                        } else {
                            // The starting interaction is inferred from where the value sits. For
                            // example, a current value of 0 dp picks PressedInteraction(0L) even
                            // when the target is larger, and a value matching no case animates
                            // from null.
                            val current = (animatable.currentState.value as DpValue).value
                            var from: InteractionItem? = null
                            if (DpValue.areEqual(current, 0.0f)) {
                                from = PressedInteraction(0L)
                            } else if (DpValue.areEqual(current, spec.hoveredElevation)) {
                                from = HoveredInteraction()
                            } else if (DpValue.areEqual(current, 0.0f)) {
                                from = FocusedInteraction()
                            }
                            label = 2
                            // A call that completes without suspending returns Unit here;
                            // otherwise control falls through to the suspended marker below.
                            if (ElevationAnimations.animateTo(animatable, target, from, interaction, this) !== suspended) {
                                return outcome
                            }
                        }
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val levels = source as ElevationLevels
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        CoroutineLog.logError("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        CoroutineChecks.throwIfFailed(result)
                    }
                } else {
                    CoroutineChecks.throwIfFailed(result)
                    if (!DpValue.areEqual((animatable.currentState.value as DpValue).value, target)) {
                        if (!animate) {
                            val boxed = DpValue.box(target)
                            label = 1
                            if (animatable.snapTo(this, boxed) !== suspended) {
                                return outcome
                            }
                        } else {
                            // Checks run in order and the first match wins. So a hoveredElevation
                            // equal to draggedElevation yields HoveredInteraction, and a
                            // hoveredElevation of 0 yields PressedInteraction.
                            val current = (animatable.currentState.value as DpValue).value
                            var from: InteractionItem? = null
                            if (DpValue.areEqual(current, 0.0f)) {
                                from = PressedInteraction(0L)
                            } else if (DpValue.areEqual(current, levels.hoveredElevation)) {
                                from = HoveredInteraction()
                            } else if (DpValue.areEqual(current, 0.0f)) {
                                from = FocusedInteraction()
                            } else if (DpValue.areEqual(current, levels.draggedElevation)) {
                                from = DraggedInteraction()
                            }
                            label = 2
                            if (ElevationAnimations.animateTo(animatable, target, from, interaction, this) !== suspended) {
                                return outcome
                            }
                        }
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Unlike variants 0 and 1, the starting interaction comes from state, and the new
                // one is stored there once the step is done.
                val state = source as MutableStateHolder
                if (step == 0) {
                    CoroutineChecks.throwIfFailed(result)
                    // Returning early here leaves state unchanged, so the stored interaction
                    // changes only when a snap or animation ran.
                    if (DpValue.areEqual((animatable.currentState.value as DpValue).value, target)) {
                        return outcome
                    }
                    if (!animate) {
                        val boxed = DpValue.box(target)
                        label = 1
                        if (animatable.snapTo(this, boxed) === suspended) {
                            return suspended
                        }
                    } else {
                        val previous = state.value as InteractionItem?
                        label = 2
                        if (ElevationAnimations.animateTo(animatable, target, previous, interaction, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (step != 1 && step != 2) {
                        CoroutineLog.logError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A valid resume falls through to the state update, so state is written
                    // whether or not the step suspended; an unknown label returns null before
                    // that.
                    CoroutineChecks.throwIfFailed(result)
                }
                state.value = interaction
                return outcome
            }
        }
    }
}
