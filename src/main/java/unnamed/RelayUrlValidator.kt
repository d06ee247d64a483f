package unnamed

/** A relay address is a wss:// URL of a host name or address, with an optional port and path. */
object RelayUrlValidator {
    fun isValid(url: String): Boolean = HostAddressUtils.wssUrlPattern.matches(url)
}
