package unnamed

/**
 * classId selects the body: 0 waits on Gate with target as a Phase; any other value treats target
 * as PlatformTextInput.
 */
internal class FlowNegateCollector(
    private val target: Any,
    private val classId: Byte,
) {
    suspend fun PointerEventScope.invokeSuspend(): Any? {
        when (classId.toInt()) {
            0 -> {
                return Gate.awaitInPhase(this, target as Phase)
            }
            else -> {
                val input = target as PlatformTextInput
                // Runs until cancelled, mirroring every event of the initial pass into the state.
                while (true) {
                    val event: Frame = awaitEvent(Phase.Initial)
                    input.node.state.setValue(!isValueType(event))
                }
            }
        }
    }
}
