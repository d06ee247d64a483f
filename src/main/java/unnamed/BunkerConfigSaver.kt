package unnamed

import io.privkey.keep.uniffi.BunkerConfigInfo
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.KeepMobileException
import kotlinx.coroutines.sync.Mutex

/**
 * Serializes bunker config saves with a suspend-aware mutex.
 * Concurrent callers wait for the previous save to finish instead of failing.
 * Includes optimistic concurrency retry: if a concurrent change is detected,
 * reloads config and retries the save.
 */
object BunkerConfigSaver {
    val mutex = Mutex()

    suspend fun <T> withMutex(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun saveBunkerConfigWithRetry(
        mobile: KeepMobile,
        modify: BunkerConfigInfo.() -> BunkerConfigInfo,
    ): BunkerConfigInfo {
        mutex.lock()
        try {
            var attempts = 0
            while (true) {
                // Config is reloaded on every attempt so modify runs against the latest saved
                // state.
                val current = mobile.getBunkerConfig()
                val updated = current.modify()
                try {
                    mobile.saveBunkerConfig(updated)
                    return updated
                } catch (e: KeepMobileException.BunkerConfigChanged) {
                    // A third BunkerConfigChanged rethrows it; any other exception propagates on
                    // the first failure.
                    attempts++
                    if (attempts >= 3) throw e
                }
            }
        } finally {
            // Runs on every exit path, including return and rethrow.
            mutex.unlock()
        }
    }
}
