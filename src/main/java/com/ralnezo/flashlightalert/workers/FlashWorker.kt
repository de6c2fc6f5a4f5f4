/*
 * Defines a WorkManager worker that runs as a foreground job with a notification and blinks the
 * torch through flashSetup. Whether the work finishes, fails or is cancelled, doWork's finally
 * block turns the torch off and releases it.
 */
package com.ralnezo.flashlightalert.workers

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.ralnezo.flashlightalert.R

import flash.FlashController

import belvenia.FlashTiming
import belvenia.flashSetup

import notifications.ChannelFactory

class FlashWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        @JvmField
        var flashTiming = FlashTiming(300L, 300L)
    }

    /**
     * Assigned inside flashSetup; stopFlashing checks isInitialized because work can fail before
     * that happens.
     */
    lateinit var flashController: FlashController

    override suspend fun doWork(): Result {
        return try {
            // A foreground worker: its notification shows while the torch blinks.
            setForeground(getForegroundInfo())
            flashSetup()
        } catch (exception: Exception) {
            // Any exception, including the cancellation raised when a shake or screen-off ends the
            // session, is reported as failure.
            Result.failure()
        } finally {
            stopFlashing()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Used as the content intent, so tapping the notification cancels this work.
        val cancelIntent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
        val context = applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.flashlight_alert)
            // Channels exist only from Android O, so the channel is built and registered only
            // there.
            ChannelFactory.prepare()
            val channel = ChannelFactory.create(channelName)
            ChannelFactory.configure(channel)
            ContextCompat.getSystemService(context, NotificationManager::class.java)
                ?.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, ChannelFactory.CHANNEL_ID)
            .setShowWhen(false)
            .setContentIntent(cancelIntent)
            .setContentTitle(context.getString(R.string.notification_title_flash))
            .setContentText(context.getString(R.string.notification_subtitle))
            .setSmallIcon(R.drawable.ic_notification_flash)
            .setColor(ContextCompat.getColor(context, R.color.appThemeColor))
        // Without notification channels the priority keeps the notification unobtrusive
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MIN)
        }
        // The fixed id 1 means every run posts under the same notification id.
        return ForegroundInfo(1, builder.build())
    }

    fun stopFlashing() {
        if (::flashController.isInitialized) {
            // This also runs from doWork's finally, so after an early stop it is called a second
            // time.
            flashController.torch.value.setEnabled(false)
            flashController.torch.value.release()
        }
    }

}
