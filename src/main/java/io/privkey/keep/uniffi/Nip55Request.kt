/*
 * Holds one NIP-55 request in mutable fields. The optional kind is a Kotlin UInt. Java reaches it
 * through a secondary constructor and a getter, which convert to and from unnamed.UInt.
 */
package io.privkey.keep.uniffi

data class Nip55Request (
    var requestType: Nip55RequestType, 
    var content: kotlin.String, 
    var pubkey: kotlin.String?, 
    var returnType: kotlin.String, 
    var compressionType: kotlin.String, 
    var callbackUrl: kotlin.String?, 
    var id: kotlin.String?, 
    var currentUser: kotlin.String?, 
    var permissions: kotlin.String?, 
    var kind: kotlin.UInt?, 
    var scope: kotlin.String?
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(requestType: Nip55RequestType, content: String, pubkey: String?, returnType: String, compressionType: String, callbackUrl: String?, id: String?, currentUser: String?, permissions: String?, kind: unnamed.UInt?, scope: String?, marker: Nothing?) :
        this(requestType, content, pubkey, returnType, compressionType, callbackUrl, id, currentUser, permissions, kind?.value?.toUInt(), scope)

    /**
     * Exposes kind to Java under a fixed JVM name. toInt keeps the bit pattern, so 4294967295u
     * reaches fromInt as -1. A null kind stays null.
     */
    @JvmName("getKind_0hXNFcg")
    fun kindForJava(): unnamed.UInt? = kind?.let { unnamed.UInt.fromInt(it.toInt()) }

    companion object {
        
    }
}
