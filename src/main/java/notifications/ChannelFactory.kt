package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builds the notification channel of the flash worker's foreground notification (API 26 and up).
 */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelFactory {
    /**
     * The worker's notification must post to this ID. A changed ID creates a separate channel, and
     * the old channel and its user settings stay.
     */
    const val CHANNEL_ID = "com.ralnezo.FlashLightService"

    /** Nothing needs setting up before the channel is made. */
    fun prepare() {
    }

    /** The channel is low importance, so the notification makes no sound. */
    fun create(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)

    /** The channel needs nothing beyond its importance, as in the other version's service. */
    fun configure(channel: NotificationChannel) {
    }
}
