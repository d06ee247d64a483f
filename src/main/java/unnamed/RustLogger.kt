package unnamed

/**
 * The core's logging as the app sees it. The core's API takes no logger callback, so nothing is
 * registered and deinit has nothing to release.
 */
object RustLogger {
    fun deinit() {
    }
}
