package unnamed

/** Where [KeepShareManager] shows a user-facing error. */
fun interface EventSink {
    fun error(message: String)
}
