package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

/**
 * Posts notifications on one channel. On API 26 and later the channel is created with the
 * builder's importance before the first notification is posted.
 */
class NotificationHelper(private val context: Context, private val channelId: String) {

    private val manager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * A default builder is used until setBuilder; whichever builder is set applies to every later
     * send.
     */
    private var builder = NotificationBuilder()

    fun setBuilder(builder: NotificationBuilder): NotificationHelper {
        this.builder = builder
        return this
    }

    /**
     * Builds and posts the notification under [id]; a later send with the same id replaces it.
     */
    fun sendNotification(id: Int, title: String, content: String, smallIcon: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's user-visible name is its id.
            val channel = NotificationChannel(channelId, channelId, builder.importance)
            builder.sound?.let {
                channel.setSound(
                    it,
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
            }
            // Runs on every send; a channel that already exists keeps its sound from first
            // creation.
            manager.createNotificationChannel(channel)
        }

        val compat = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(content)
            .setOngoing(!builder.clearable)
            .setAutoCancel(builder.autoCancel)
            .setWhen(builder.time)
        builder.pendingIntent?.let { compat.setContentIntent(it) }
        // Before API 26 the sound is taken from here; from API 26 on the channel's sound is used.
        builder.sound?.let { compat.setSound(it) }

        val notification = compat.build()
        // OR keeps the ongoing and auto-cancel bits that NotificationCompat already set.
        notification.flags = notification.flags or builder.flags
        manager.notify(id, notification)
    }

    /**
     * Deletes the channel; the system removes the notifications posted on it as well.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun deleteChannel(channelId: String) {
        // Only this app's posted notifications are listed; tag and id together name each one for
        // cancel.
        for (posted in manager.activeNotifications) {
            if (posted.notification.channelId == channelId) {
                manager.cancel(posted.tag, posted.id)
            }
        }
        // The parameter, not the helper's own channelId, chooses the channel; the two may differ.
        manager.deleteNotificationChannel(channelId)
    }
}
