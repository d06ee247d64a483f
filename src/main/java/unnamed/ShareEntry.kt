package unnamed

/** A stored share as the bunker lists it, named by its key in the share storage. */
class ShareEntry(val key: String)
