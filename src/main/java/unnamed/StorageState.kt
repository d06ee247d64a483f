package unnamed

/**
 * How the share storage reads: every listed share loads, some do not, or the storage itself cannot
 * be opened.
 */
enum class StorageState {
    READABLE,
    DAMAGED,
    UNAVAILABLE
}
