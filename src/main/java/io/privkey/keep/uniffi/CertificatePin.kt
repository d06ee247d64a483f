package io.privkey.keep.uniffi

/**
 * One pinned host and its SPKI hash.
 */
@OptIn(kotlin.ExperimentalStdlibApi::class)
data class CertificatePin (
    var `hostname`: kotlin.String, 
    var `spkiHash`: kotlin.String
) {
    /**
     * Empty, so type-level extensions can be called as CertificatePin.name().
     */
    companion object
}
