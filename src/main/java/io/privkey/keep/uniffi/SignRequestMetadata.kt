/*
 * Holds the details shown for one signing request, with event kind and amount as Kotlin unsigned
 * types, converting them to and from the unnamed.UInt and unnamed.ULong carriers for Java callers.
 */
package io.privkey.keep.uniffi

data class SignRequestMetadata(
    var eventKind: UInt?,
    var contentPreview: String?,
    var amountSats: ULong?,
    var destination: String?,
    var spend: SpendSummary? = null
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(eventKind: unnamed.UInt?, contentPreview: String?, amountSats: unnamed.ULong?, destination: String?, spend: SpendSummary?, marker: Nothing?) :
        this(eventKind?.value?.toUInt(), contentPreview, amountSats?.value?.toULong(), destination, spend)

    /**
     * A null kind stays null; otherwise the same bits go to fromInt as an Int, so 4294967295u
     * arrives as -1.
     */
    @JvmName("getEventKind_0hXNFcg")
    fun eventKindForJava(): unnamed.UInt? = eventKind?.let { unnamed.UInt.fromInt(it.toInt()) }

    /**
     * The same bit-for-bit conversion to Long, so ULong.MAX_VALUE reaches fromLong as -1.
     */
    @JvmName("getAmountSats_6VbMDqA")
    fun amountSatsForJava(): unnamed.ULong? = amountSats?.let { unnamed.ULong.fromLong(it.toLong()) }

    companion object
}
