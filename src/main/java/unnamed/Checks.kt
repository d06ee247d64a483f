@file:JvmName("Checks")

package unnamed

import io.privkey.keep.uniffi.ShareInfo
import io.privkey.keep.uniffi.ShareMetadataInfo

/** The stored share's metadata as the core describes a share, with the group key in hex. */
fun ShareMetadataInfo.toShareInfo(): ShareInfo =
    ShareInfo(name, identifier, threshold, totalShares, groupPubkey.joinToString("") { "%02x".format(it) })
