/*
 * Runs one of three jobs on store and relay, chosen by mode. Mode 0 runs a ScopedTask through
 * Scopes.runScoped, and mode 1 waits for gestures with a GestureTask. Any other value waits for
 * gestures with DragHandlers built from reader, writer and listener objects that all take relay as
 * their state.
 */
package unnamed

class BackgroundSyncJob(val store: BunkerCoroutine, val relay: KeepTaskCoroutine, val mode: Byte) {

	suspend operator fun invoke() {

		// mode picks which of the three jobs runs
		when (this.mode.toInt()) {
			0 -> Scopes.runScoped(ScopedTask(this.store, this.relay, null, 8.toByte()))
			1 -> GestureLoops.awaitGestures(this.store, GestureTask(this.relay, null))
			else -> {
				val reader         : StateReader    = StateReader(0.toByte())
				reader.state = this.relay
				val writer         : StateWriter    = StateWriter(0.toByte())
				writer.state = this.relay
				// This second writer, built with a different mode byte, goes to DragHandlers
				// directly rather than through an adapter.
				val resetWriter    : StateWriter    = StateWriter(1.toByte())
				resetWriter.state = this.relay
				val listener       : StateListener  = StateListener(20.toByte())
				listener.state = this.relay
				val readerAdapter  : ReaderAdapter  = ReaderAdapter(8.toByte())
				readerAdapter.inner = reader
				val writerAdapter  : WriterAdapter  = WriterAdapter(27.toByte())
				writerAdapter.inner = writer
				val defaultHandler : DefaultHandler = DefaultHandler(26.toByte())

				GestureLoops.awaitGestures(this.store, DragHandlers(defaultHandler, readerAdapter, listener, resetWriter, writerAdapter, null))
			}
		}
	}
}
