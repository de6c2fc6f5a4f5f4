/*
 * A suspend function object that loads the app list on the IO dispatcher. Then, back on the
 * caller's dispatcher, it sets the activity's adapter on the list, hides the progress bar and
 * shows the select-all switch.
 */
package app.notification

import android.view.View
import app.databinding.NotificationAppsBindingBase
import com.ralnezo.flashlightalert.ui.activities.NotificationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAppsLambda(
    val binding: NotificationAppsBindingBase,
    val activity: NotificationActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadApps()

    suspend fun loadApps() {
        withContext(Dispatchers.IO) {
            LoadAppsBlock(activity).loadApps()
        }

        binding.appList.adapter = activity.adapter

        binding.progressBar.visibility = View.GONE
        binding.selectAllSwitch.visibility = View.VISIBLE
    }
}
