package io.privkey.keep.uniffi

/**
 * Generated equals and hashCode compare groupPubkey by array reference, not bytes.
 */
public data class ShareMetadataInfo (
  public var name: kotlin.String, 
  public var identifier: kotlin.UShort, 
  public var threshold: kotlin.UShort, 
  public var totalShares: kotlin.UShort, 
  public var groupPubkey: kotlin.ByteArray, 
  public var didBackup: kotlin.Boolean) {
  public companion object
}
