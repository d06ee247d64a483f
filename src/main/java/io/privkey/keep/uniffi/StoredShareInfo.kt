package io.privkey.keep.uniffi

data class StoredShareInfo(
    var groupPubkey: String,
    var name: String,
    var shareIndex: UShort,
    var threshold: UShort,
    var totalShares: UShort,
    var createdAt: Long,
    var lastUsed: Long?,
    var signCount: ULong,
    var didBackup: Boolean
) {
    companion object
}
