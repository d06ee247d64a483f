package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.uniffi.KeepLiveState
import io.privkey.keep.uniffi.KeepStateCallback

/**
 * Receives the core's live state, publishes it as the app's keepLiveState and posts a
 * notification for each pending request.
 */
class AppStateCallback(val app: KeepMobileApp) : KeepStateCallback {
    override fun onStateChanged(state: KeepLiveState) {
        app.keepLiveState.value = state
        RequestNotifications.update(app.applicationContext, state.pendingRequests)
    }
}
