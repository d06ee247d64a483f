package unnamed

/** The party a posted [KeepShareManager] callback is handed to. */
interface Listener
