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
    const val CHANNEL_ID = "com.ralnezo.FlashLightService"

    /** An API-level outline the compiler left before the channel calls: there is nothing to set up. */
    fun prepare() {
    }

    /** The channel is low importance, so the notification makes no sound. */
    fun create(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)

    /** Another outline: the other version's service sets nothing on the channel beyond its importance. */
    fun configure(channel: NotificationChannel) {
    }
}
