package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.uniffi.KeepLiveState
import io.privkey.keep.uniffi.KeepStateCallback

/**
 * Receives the core's live state and publishes it as the app's keepLiveState.
 */
class AppStateCallback(val app: KeepMobileApp) : KeepStateCallback {
    override fun onStateChanged(state: KeepLiveState) {
        app.keepLiveState.value = state
    }
}
