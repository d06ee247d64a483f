package unnamed

class DragGestureSuspend private constructor(
	val mode         : Byte,
	val initialDelay : Long,
	val target       : Any?
) {

	/**
	 * Mode 0 keeps the drag-start object as target and uses the given initial delay.
	 */
	constructor(initialDelay: Long, onDragStart: DragStart) : this(0, initialDelay, onDragStart)

	/**
	 * Mode 1 keeps the pressed touch as target and ignores the delay.
	 */
	constructor(down: Touch) : this(1, 0L, down)

	suspend operator fun invoke(scope: PointerScope): Any {

		// mode 0 waits for a drag to begin, any other mode waits for the next late enough touch
		if (this.mode.toInt() == 0) {

			val dragStart : DragStart    = this.target as DragStart
			val listener  : SlopListener = SlopListener(5.toByte())
			listener.dragStart = dragStart

			val change: Touch? = scope.awaitLongPressOrCancellation(this.initialDelay, listener) as Touch?

			// the recorded offset counts only when it is not the unspecified (NaN, NaN) value
			return if (change != null && (dragStart.offset and 0x7fffffff7fffffffL) != 9205357640488583168L)
				GestureResult.Drag
			else {
				// With no drag recorded, the first change of the current event decides: an up is
				// consumed and reported as Up, anything else as Cancel.
				val first: Touch = ListOps.first(scope.context.currentEvent.changes) as Touch
				if (Geometry.changedToUp(first)) {
					first.consume()
					GestureResult.Up
				}
				else GestureResult.Cancel
			}
		}

		val down      : Touch = this.target as Touch
		val startTime : Long  = down.uptimeMillis
		scope.viewConfiguration()
		// touches earlier than 40 ms after the first press are skipped
		val deadline  : Long  = 40L + startTime

		var change: Touch
		do {
			change = TouchEvents.awaitTouch(scope, 3) as Touch
		} while (change.uptimeMillis < deadline)
		return change
	}
}
