package unnamed

class ResumableCall(
    private val owner: Context2,
    private val request: KeyStore3,
    private val caseIndex: Byte
) {
    // Collects the owner's events until the coroutine is cancelled; never returns normally.
    suspend operator fun invoke() {
        // The action is tagged with caseIndex and carries the request as its node.
        owner.events.collect(SendAction(caseIndex).apply { node = request })
    }
}
