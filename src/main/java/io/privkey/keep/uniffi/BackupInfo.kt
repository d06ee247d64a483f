package io.privkey.keep.uniffi

/** Metadata about a backup file. */
data class BackupInfo (
    var keyCount: kotlin.UInt, 
    var shareCount: kotlin.UInt, 
    var descriptorCount: kotlin.UInt, 
    var createdAt: kotlin.String, 
    var fileSize: kotlin.ULong
)
{
    /**
     * Counts and size are unsigned, so never negative; companion hosts type-level extensions.
     */
    companion object
}
