/*
 * Hands the share manager, client and key bytes to KeepApp.saveMobileKey.
 */
package unnamed

import io.privkey.keep.uniffi.KeepMobile

internal suspend fun shareSyncContinuation(keyCopy: ShareManager, localKeepClient: KeepMobile, keyBytes: ArrayList<Any?>) {
    KeepApp.saveMobileKey(keyCopy, localKeepClient, keyBytes)
}
