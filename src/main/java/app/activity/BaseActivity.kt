package app.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.selectapps.AppPref
import app.selectapps.PreferenceWatcherJob
import kotlinx.coroutines.launch

abstract class BaseActivity<DB : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : AppCompatActivity() {

    private var _binding: DB? = null

    val binding: DB
        get() = _binding as DB

    protected lateinit var appPref: AppPref
        private set

    abstract fun bindContent(binding: DB)

    /**
     * Final so subclasses cannot reorder setup: the binding and appPref must exist before
     * bindContent runs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, layoutId)

        appPref = AppPref.appPreferences(this)
        bindContent(binding)

        binding

        lifecycleScope.launch {
            // The watcher runs in lifecycleScope, so collection is cancelled when the activity is
            // destroyed.
            PreferenceWatcherJob(this@BaseActivity).collect { onPrefChanged(it) }
        }
    }

    protected open fun onPrefChanged(key: String) {

    }
}
