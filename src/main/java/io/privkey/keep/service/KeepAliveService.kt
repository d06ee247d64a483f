package io.privkey.keep.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R

/**
 * The service KeepMobileApp starts when the foreground-service setting is on, so the process
 * stays alive. It runs in the foreground with an ongoing notification and keeps the relay
 * connection started.
 */
class KeepAliveService : Service() {

    override fun onCreate() {
        super.onCreate()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.channel_name_keep_alive), NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.keep_alive_notification))
            .setOngoing(true)
            .build()
        // A service started with startForegroundService must call startForeground.
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Keeps the relay connection: the network monitor restarts share sync whenever a network
        // comes back.
        (application as KeepMobileApp).ensureRelayStarted()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val INITIAL_STATE = 0
        const val CHANNEL_ID = "keep_alive"
        const val NOTIFICATION_ID = 19264
    }
}
