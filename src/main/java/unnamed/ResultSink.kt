package unnamed

/** Receives the bunker status [KeepShareManager] reports after each share change. */
fun interface ResultSink {
    fun report(status: Any?)
}
