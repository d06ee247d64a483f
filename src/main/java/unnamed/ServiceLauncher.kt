/*
 * Launch passes the config's state to the task; stop delegates to BunkerService.shutdownService
 * with the context and KeepMobile.
 */
package unnamed

import android.content.Context
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.KeepMobile

class ServiceLauncher {
    suspend fun launch(config: ServiceConfig, task: ServiceTask) {
        task.launch(config.state)
    }

    suspend fun stop(context: Context, mobile: KeepMobile) =
        BunkerService.shutdownService(context, mobile)
}
