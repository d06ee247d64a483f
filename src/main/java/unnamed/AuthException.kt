package unnamed

/** The user cannot authenticate now (no usable biometric or key); the message says why. */
class AuthException(message: String?) : Exception(message)
