package io.privkey.keep.uniffi

/** Descriptor gaps found in a backup. */
data class BackupDescriptorGaps(
    var indexUnreadable: kotlin.Boolean,
    var unreadableGroups: kotlin.collections.List<kotlin.String>,
) {
    /**
     * Empty companion lets extension functions be declared on BackupDescriptorGaps.Companion.
     */
    companion object
}
