package unnamed

/**
 * A piece of suspending work.
 */
fun interface SuspendTask {
    suspend fun run()
}
