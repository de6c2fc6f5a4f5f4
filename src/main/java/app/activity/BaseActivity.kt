package app.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.selectapps.AppSettings
import app.selectapps.PreferenceWatcherJob
import kotlinx.coroutines.launch

abstract class BaseActivity<DB : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : AppCompatActivity() {

    private var _binding: DB? = null

    val binding: DB
        get() = _binding as DB

    // The backing field is protected, as the Java subclasses read it.
    protected lateinit var appPref: AppSettings

    abstract fun bindContent(binding: DB)

    /**
     * Final so subclasses cannot reorder setup: the binding and appPref must exist before
     * bindContent runs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, layoutId)

        appPref = AppSettings.getInstance(this)
        bindContent(binding)

        lifecycleScope.launch {
            // The watcher runs in lifecycleScope, so collection is cancelled when the activity is
            // destroyed.
            PreferenceWatcherJob(this@BaseActivity).collect { onPrefChanged(it) }
        }
    }

    protected open fun onPrefChanged(key: String) {

    }

    /** Makes the screen's toolbar its action bar, which shows the title and the options menu. */
    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }
}
