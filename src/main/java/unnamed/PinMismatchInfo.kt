package unnamed

/**
 * A relay whose TLS certificate did not match its pin: the pinned and the presented values.
 */
data class PinMismatchInfo(val hostname: String, val expected: String, val actual: String)
