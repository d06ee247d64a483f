package unnamed

/** A key-generation roster: the setup and every participant's index and key. */
data class Roster(
    @JvmField val name: String,
    @JvmField val threshold: Int,
    @JvmField val total: Int,
    @JvmField val relays: List<String>,
    @JvmField val participants: ArrayList<RosterMember>,
)

/** One roster participant: its 1-based index and its 64-hex public key. */
data class RosterMember(@JvmField val index: Int, @JvmField val pubkey: String)

/** The setup a joiner scanned: the session's name, threshold, count and relays. */
data class ScannedSetup(
    @JvmField val name: String,
    @JvmField val threshold: Int,
    @JvmField val total: Int,
    @JvmField val relays: List<String>,
)
