package unnamed

import io.privkey.keep.KeepMobileApp

/** Drops the cipher registered for the request under [alias], as [ShareManager.remove]. */
fun ShareManager.release(alias: String) = remove(alias)

/** Signing is disabled while the kill switch is on (or cannot be read). */
fun KeepMobileApp.isSigningDisabled(): Boolean = isKillSwitchOn()
