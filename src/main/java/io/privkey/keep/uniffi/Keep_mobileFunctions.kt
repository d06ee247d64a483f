package io.privkey.keep.uniffi

// Kotlin-facing forms of bindings whose Java declarations carry mangled names and signed carriers
// for unsigned values. Each one forwards to that Java declaration.

fun assessSigningRisk(context: SigningRequestContext, nowMs: UInt, policyAddedAtMs: UInt): SigningRiskAssessment =
    Keep_mobileKt.assessSigningRisk_BltQuoY(context, nowMs.toInt(), policyAddedAtMs.toInt())

fun nip55CheckVelocity(count: UInt, limit: UInt, window: UInt): Nip55VelocityResult =
    Keep_mobileKt.nip55CheckVelocity_zly0blg(count.toInt(), limit.toInt(), window.toInt())

fun KeepMobile.initializeWithProxy(relays: List<String>, proxyAddr: String, proxyPort: UShort) =
    initializeWithProxy_3IiRHeE(relays, proxyAddr, proxyPort.toShort())

fun Nip55NonceStore.cleanupExpired(timestamp: ULong) = cleanupExpired_VKZWuLQ(timestamp.toLong())
