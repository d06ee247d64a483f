package unnamed

/** A request's pre-approval could not be checked, so it was not answered. */
class PreapprovalException(message: String?) : Exception(message)
