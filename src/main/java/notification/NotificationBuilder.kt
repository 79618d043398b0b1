package notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.net.Uri

/**
 * Options for one notification sent by NotificationHelper. Each setter returns this builder so the
 * calls can be chained.
 */
class NotificationBuilder {
    /**
     * false makes the notification ongoing, so the user cannot swipe it away.
     */
    var clearable = true
        private set
    var autoCancel = false
        private set
    var pendingIntent: PendingIntent? = null
        private set
    var sound: Uri? = null
        private set

    // Used for the notification channel on API 26 and later.
    var importance = NotificationManager.IMPORTANCE_DEFAULT
        private set

    // The notification's timestamp in epoch milliseconds, shown by the system.
    var time = System.currentTimeMillis()
        private set

    // Notification.FLAG_* bits added to the built notification.
    var flags = 0
        private set

    fun setClearable(clearable: Boolean): NotificationBuilder {
        this.clearable = clearable
        return this
    }

    fun setAutoCancel(autoCancel: Boolean): NotificationBuilder {
        this.autoCancel = autoCancel
        return this
    }

    fun setPendingIntent(pendingIntent: PendingIntent): NotificationBuilder {
        this.pendingIntent = pendingIntent
        return this
    }

    fun setSound(sound: Uri): NotificationBuilder {
        this.sound = sound
        return this
    }

    fun setImportance(importance: Int): NotificationBuilder {
        this.importance = importance
        return this
    }

    /**
     * Without this call the time is when the builder was created, even if it is sent much later.
     */
    fun setTime(time: Long): NotificationBuilder {
        this.time = time
        return this
    }

    /**
     * Replaces the earlier bits rather than adding to them; they are ORed in after building, so
     * they can add flags but never clear one.
     */
    fun setFlags(flags: Int): NotificationBuilder {
        this.flags = flags
        return this
    }
}
