/*
 * Sealed hierarchy of errors raised by the native core, with one subclass per variant. Each
 * variant overrides message: variants with no fields return an empty string, and the others list
 * their fields as name=value pairs. The ErrorHandler companion turns an error RustBuffer into the
 * matching subclass through FfiConverterTypeKeepMobileError.
 */
package io.privkey.keep.uniffi

/**
 * Errors of the native core, one subclass per variant. FfiConverterTypeKeepMobileError numbers
 * them 1 to 34 in this order.
 */
sealed class KeepMobileException : kotlin.Exception() {

    /**
     * Variants with no fields return an empty string as their message, never null.
     */
    class NotInitialized : KeepMobileException() {
        override val message
            get() = ""
    }

    class RequestNotFound : KeepMobileException() {
        override val message
            get() = ""
    }

    class InvalidSession : KeepMobileException() {
        override val message
            get() = ""
    }

    class BiometricRequired : KeepMobileException() {
        override val message
            get() = ""
    }

    class BiometricFailed : KeepMobileException() {
        override val message
            get() = ""
    }

    /**
     * The message is "msg=" followed by the text, so StorageException("disk full") reads "msg=disk
     * full".
     */
    class StorageException(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class StorageNotFound : KeepMobileException() {
        override val message
            get() = ""
    }

    class NetworkException(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class FrostException(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class InvalidShare(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class TooManyPendingRequests : KeepMobileException() {
        override val message
            get() = ""
    }

    class Timeout : KeepMobileException() {
        override val message
            get() = ""
    }

    class InvalidRelayUrl(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class InitializationFailed(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class NotSupported(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class Serialization(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class InvalidInput(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class PubkeyMismatch : KeepMobileException() {
        override val message
            get() = ""
    }

    class RateLimited : KeepMobileException() {
        override val message
            get() = ""
    }

    class InvalidTimestamp : KeepMobileException() {
        override val message
            get() = ""
    }

    class PsbtException(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    /**
     * This variant labels its text "reason=", not "msg=".
     */
    class PolicyViolation(
        val reason: String
    ) : KeepMobileException() {
        override val message
            get() = "reason=${ reason }"
    }

    class InvalidPolicy(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class PolicySignatureInvalid : KeepMobileException() {
        override val message
            get() = ""
    }

    class BackupException(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    class EncryptionException(
        val msg: String
    ) : KeepMobileException() {
        override val message
            get() = "msg=${ msg }"
    }

    /**
     * All three fields appear in the message, comma-separated in declaration order.
     */
    class CertificatePinMismatch(
        val hostname: String,
        val expected: String,
        val actual: String
    ) : KeepMobileException() {
        override val message
            get() = "hostname=${ hostname }, expected=${ expected }, actual=${ actual }"
    }

    class KeyAlreadyStored : KeepMobileException() {
        override val message
            get() = ""
    }

    class ShareAlreadyStored : KeepMobileException() {
        override val message
            get() = ""
    }

    class GroupShareAlreadyStored : KeepMobileException() {
        override val message
            get() = ""
    }

    /**
     * The JvmName pins the JVM name of the getter for the UInt property.
     */
    class TooManyAuthorizedClients(
        @get:JvmName("getMax_pVg5ArA") val max: UInt
    ) : KeepMobileException() {
        /**
         * Takes an Int and converts it with toUInt, so -1 becomes 4294967295; the Nothing? marker
         * only accepts null and keeps the two constructors apart.
         */
        constructor(max: Int, marker: Nothing?) : this(max.toUInt())

        /**
         * max prints as an unsigned decimal, e.g. "max=10".
         */
        override val message
            get() = "max=${ max }"
    }

    class BunkerNotRunning : KeepMobileException() {
        override val message
            get() = ""
    }

    class BunkerConfigChanged : KeepMobileException() {
        override val message
            get() = ""
    }

    class AlreadyAuthorized : KeepMobileException() {
        override val message
            get() = ""
    }

    /**
     * Because the companion implements UniffiRustCallStatusErrorHandler, the class itself can be
     * passed wherever that handler is expected.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<KeepMobileException> {
        /**
         * The error buffer is decoded by FfiConverterTypeKeepMobileError into one concrete
         * subclass.
         */
        override fun lift(errorBuf: RustBuffer.ByValue): KeepMobileException =
            FfiConverterTypeKeepMobileError.INSTANCE.lift(errorBuf)
    }
}
