package unnamed

import android.content.Context

/**
 * The app's background work, started once from KeepMobileApp.onCreate. Its periodic tasks belong to
 * the services part; until they are written, start has no task to schedule.
 */
class BackgroundWorker(val context: Context) {
    suspend fun start() {
    }
}
