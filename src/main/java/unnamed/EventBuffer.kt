package unnamed

/**
 * The app's event buffer, built by KeepMobileApp as EventBuffer(3, null); its users are not yet in
 * the build.
 */
class EventBuffer(val capacity: Int, val initial: List<Any>?)
