package io.privkey.keep.uniffi

/** Metadata about a backup file. */
data class BackupInfo (
    @get:JvmName("getKeyCount_pVg5ArA") var keyCount: kotlin.UInt, 
    @get:JvmName("getShareCount_pVg5ArA") var shareCount: kotlin.UInt, 
    @get:JvmName("getDescriptorCount_pVg5ArA") var descriptorCount: kotlin.UInt, 
    var createdAt: kotlin.String, 
    @get:JvmName("getFileSize_s_VKNKU") var fileSize: kotlin.ULong
)
{
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(keyCount: Int, shareCount: Int, descriptorCount: Int, createdAt: String, fileSize: Long, marker: Nothing?) :
        this(keyCount.toUInt(), shareCount.toUInt(), descriptorCount.toUInt(), createdAt, fileSize.toULong())

    /**
     * Counts and size are unsigned, so never negative; companion hosts type-level extensions.
     */
    companion object
}
