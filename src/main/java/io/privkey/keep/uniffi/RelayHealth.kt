package io.privkey.keep.uniffi

data class RelayHealth(
    var url: String,
    var status: RelayHealthStatus,
    @get:JvmName("getLastConnectedMs_s_VKNKU") var lastConnectedMs: ULong,
    var rttMs: ULong?
) {
    // The form the Java converters call, with the unsigned values in their signed carriers.
    constructor(url: String, status: RelayHealthStatus, lastConnectedMs: Long, rttMs: unnamed.ULong?, marker: Nothing?) :
        this(url, status, lastConnectedMs.toULong(), rttMs?.value?.toULong())

    @JvmName("getRttMs_6VbMDqA")
    fun rttMsForJava(): unnamed.ULong? = rttMs?.let { unnamed.ULong.fromLong(it.toLong()) }

    companion object
}
