package io.privkey.keep.uniffi

/**
 * Sealed, so a when over the status must cover all four cases or use else.
 */
sealed class ConnectionStatus {
    
    /**
     * Disconnected from relay
     */
    object Disconnected : ConnectionStatus()
    
    /**
     * Connecting to relay
     */
    object Connecting : ConnectionStatus()
    
    /**
     * Connected to relay
     */
    object Connected : ConnectionStatus()
    
    /**
     * Connection error
     */
    data class Error(val `message`: kotlin.String) : ConnectionStatus() {
        /**
         * Error is a data class, so two errors with equal messages compare equal.
         */
        companion object
    }
    
    companion object
}
