/*
 * Holds a snapshot of approver state: pairing and run flags, relays, frozen credentials, alerts
 * and error details. The secondary constructor takes signed carriers and converts them with
 * toULong, while epochForJava goes the other way for Java callers.
 */
package io.privkey.keep.uniffi

data class ApproverStatus (
    var `paired`: kotlin.Boolean, 
    var `pairing`: kotlin.Boolean, 
    var `running`: kotlin.Boolean, 
    var `label`: kotlin.String?, 
    var `fingerprint`: kotlin.String?, 
    var `relays`: List<kotlin.String>, 
    var `lastError`: kotlin.String?, 
    var `epoch`: kotlin.ULong?, 
    var `allFrozen`: kotlin.Boolean, 
    var `frozenCredentials`: List<kotlin.String>, 
    var `silent`: kotlin.Boolean, 
    var `alerts`: List<ApproverAlert>, 
    @get:JvmName("getAlertsDropped") var `alertsDropped`: kotlin.ULong
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(paired: Boolean, pairing: Boolean, running: Boolean, label: String?, fingerprint: String?, relays: List<String>, lastError: String?, epoch: unnamed.ULong?, allFrozen: Boolean, frozenCredentials: List<String>, silent: Boolean, alerts: List<ApproverAlert>, alertsDropped: Long, marker: Nothing?) :
        this(paired, pairing, running, label, fingerprint, relays, lastError, epoch?.value?.toULong(), allFrozen, frozenCredentials, silent, alerts, alertsDropped.toULong())

    /**
     * Returns null when epoch is null; otherwise it passes the raw bits through toLong, so an
     * epoch of 2^63 reaches fromLong as Long.MIN_VALUE rather than overflowing.
     */
    @JvmName("getEpoch_6VbMDqA")
    fun epochForJava(): unnamed.ULong? = epoch?.let { unnamed.ULong.fromLong(it.toLong()) }

    companion object
}
