package io.privkey.keep.uniffi

data class TransactionContext(
    var amountSats: ULong,
    var feeSats: ULong,
    var destinations: List<String>,
    var hasUnknownDestination: Boolean
) {
    companion object
}
