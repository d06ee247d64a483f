package unnamed

class NodeOwner {
    lateinit var sequence: NodeVector

    suspend fun runAll(bounds: Rect2) {
        val list = this.sequence
        // Content and size are read once, before any node is signalled
        val content = list.content
        val size = list.size

        for (i in 0 until size) {
            // The cast throws if any entry in the vector is not a ModifierNodeImpl.
            val target = content[i] as ModifierNodeImpl
            // Each node gets its own signal object, so no delivery shares a signal with another.
            val signal = NodeSignal(9)
            signal.node = bounds
            NodeSignals.deliver(target, signal)
        }
    }
}
