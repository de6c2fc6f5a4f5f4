package app.work

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import com.ralnezo.flashlightalert.workers.FlashWorker

/**
 * The work request that runs FlashWorker for a number of blinks.
 */
object WorkRequests {

    /**
     * count goes to the worker as input "const_1"; a non-null tag is added to the request. The flash
     * must start at once, so the request is expedited (run as plain work when the quota is used up).
     */
    @JvmStatic
    fun create(count: Int, tag: String?): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(FlashWorker::class.java)
            .setInputData(Data.Builder().putInt("const_1", count).build())
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        // A null tag leaves the request untagged. For example, create(3, null) gives an untagged
        // request for three blinks.
        if (tag != null) builder.addTag(tag)
        return builder.build()
    }
}
