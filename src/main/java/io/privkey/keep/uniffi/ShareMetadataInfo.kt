/*
 * Holds one share's metadata (name, identifier, threshold, total share count, group public key
 * bytes and backup flag), and also builds from signed shorts.
 */
package io.privkey.keep.uniffi

/**
 * The signed constructor keeps the bits, so a Short of -1 arrives as 65535.
 */
public data class ShareMetadataInfo (
  public var name: kotlin.String, 
  public @get:JvmName("getIdentifier_Mh2AYeg") var identifier: kotlin.UShort, 
  public @get:JvmName("getThreshold_Mh2AYeg") var threshold: kotlin.UShort, 
  public @get:JvmName("getTotalShares_Mh2AYeg") var totalShares: kotlin.UShort, 
  public var groupPubkey: kotlin.ByteArray, 
  public var didBackup: kotlin.Boolean) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(name: kotlin.String, identifier: Short, threshold: Short, totalShares: Short, groupPubkey: kotlin.ByteArray, didBackup: kotlin.Boolean, marker: Nothing?) :
        this(name, identifier.toUShort(), threshold.toUShort(), totalShares.toUShort(), groupPubkey, didBackup)

  public companion object
}
