package unnamed

/**
 * Where the unlock flow finds the app's share storage; set by KeepMobileApp.onCreate.
 */
object KeepUnlockGate {
    @Volatile var shareManagerProvider: (() -> ShareManager)? = null
}
