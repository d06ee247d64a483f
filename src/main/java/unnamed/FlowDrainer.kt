package unnamed

// Yields values from the source until it returns null.
internal fun <T : Any> drainToSequence(source: () -> T?): Sequence<T> = sequence {
    // Lazy: source runs once per requested item; an initial null gives an empty sequence.
    while (true) {
        val item = source() ?: break
        yield(item)
    }
}
