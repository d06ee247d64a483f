package unnamed

import android.content.Context
import io.privkey.keep.KeepMobileApp

/**
 * The app's background work, started once from KeepMobileApp.onCreate: the share sync with the
 * FROST relays starts, as after a network change (KeepMobileApp.restartShareSync), when a share
 * and relays are stored.
 */
class BackgroundWorker(val context: Context) {
    suspend fun start() {
        (context as KeepMobileApp).restartShareSync()
    }
}
