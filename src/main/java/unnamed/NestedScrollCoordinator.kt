package unnamed

/**
 * Forwards flings to the parent nested scroll node and exposes the attached coroutine scope.
 */
class NestedScrollCoordinator {

    var connection: NestedScrollDelegateNode? = null

    var fallbackParent: NestedScrollDelegateNode? = null

    var coroutineScope: CoroutineScope? = null

    /**
     * The provider is bound to this coordinator at construction.
     */
    var coroutineScopeProvider: ValueSupplier = SwitchTask(13.toByte()).apply { payload = this@NestedScrollCoordinator }

    /** Passes the post-fling to the parent node, or to the fallback node when there is no parent */
    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        var totalConsumed = Velocity.Companion.Zero

        // The fallback is used only when there is no parent. With neither, Zero is returned.
        if (connection?.findParentNestedScrollNode() == null) {
            fallbackParent?.let {
                totalConsumed = it.onPostFling(consumed, available)
            }
        } else {
            // The parent is looked up again, and if it is now null, Zero is returned.
            connection?.findParentNestedScrollNode()?.let {
                totalConsumed = it.onPostFling(consumed, available)
            }
        }

        return totalConsumed
    }

    /** Passes the pre-fling to the parent node, if there is one */
    suspend fun onPreFling(available: Velocity): Velocity {
        val parent = connection?.findParentNestedScrollNode()
        return if (parent == null) Velocity.Companion.Zero else parent.onPreFling(available)
    }

    /** Resolves it as a coroutine scope */
    fun resolveScope(): CoroutineScope? = (coroutineScopeProvider.invoke() as CoroutineScope?) ?: run {
        // A null scope is reported through CoroutineLog.fail, and null is returned only if that
        // call returns.
        CoroutineLog.fail(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.",
        )
        null
    }
}
