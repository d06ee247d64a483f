package io.privkey.keep.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service KeepMobileApp starts when the foreground-service setting is on, so the process
 * stays alive.
 */
class KeepAliveService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
