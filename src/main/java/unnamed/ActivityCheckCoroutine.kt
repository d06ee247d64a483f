package unnamed

import io.privkey.keep.MainActivity

class ActivityCheckCoroutine(
    private val tag: Byte,
    private val activity: MainActivity,
    private val ssid: String,
    private val password: String,
) : suspend () -> Any? {

    /**
     * Without a repository, verify yields false and probe yields ProbeResult.FAILED rather than
     * throwing.
     */
    override suspend fun invoke(): Any? {
        val repository = activity.repository
        return when (tag) {
            0.toByte() -> repository?.verify(ssid, password, true) ?: false
            else -> repository?.probe(ssid, password, true) ?: ProbeResult.FAILED
        }
    }
}
