package unnamed

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import io.privkey.keep.R

/**
 * Posts the approver's notifications on the "agent_approvals" channel that ApprovalService
 * creates.
 */
class NotificationChannelHolder(val kind: Byte) {
    var context: Context? = null
    var notificationManager: NotificationManagerCompat? = null

    /** Posts (or replaces) notification [id] with the text of string resource [textRes]. */
    fun showNotification(id: Int, textRes: Int) {
        val context = context ?: return
        val notification = Notification.Builder(context, "agent_approvals")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.approver_title))
            .setContentText(context.getString(textRes))
            .setAutoCancel(true)
            .build()
        // Without the notification permission nothing is posted.
        runCatching { notificationManager?.notify(id, notification) }
    }
}
