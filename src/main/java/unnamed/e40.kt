/*
 * Runs one of two actions on the held object, chosen by type. Type 0 runs a request task inside a
 * context switch; any other value saves the bunker config with retry.
 */
package unnamed

import io.privkey.keep.uniffi.KeepMobile

class KeepMobileTask(
    val arg: KeepMobile,
    val type: Byte,
) {
    suspend fun invoke(): Any? {
        return when (type.toInt()) {
            0 -> {
                Coroutines.withContext(ContextElement2.DEFAULT) {
                    MobileRequestTask(arg, 2).invoke()
                }
            }
            else -> {
                BunkerConfigSaver.saveBunkerConfigWithRetry(
                    arg,
                    BunkerActionFunction(10),
                )
                // The save branch returns Unit, so callers get no result from it.
                Unit
            }
        }
    }
}
