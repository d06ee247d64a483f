package unnamed

/**
 * The FROST relays used when the relay config lists none. The app ships no fixed relay; the user
 * configures them.
 */
val DEFAULT_RELAYS: List<String> = emptyList()
