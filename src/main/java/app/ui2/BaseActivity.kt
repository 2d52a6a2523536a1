package app.ui2

import android.os.Bundle
import android.view.ViewGroup
import binding.BindingFactory
import androidx.databinding.ViewDataBinding as BindingUtils
import compat.CompatActivity
import haptics.HapticEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.state2.BaseViewModel

abstract class BaseActivity : CompatActivity() {
    var binding: BindingUtils? = null

    abstract fun getLayoutId(): Int
    abstract fun getViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = this@BaseActivity.getLayoutId()
        setContentView(id)
        val view = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Binds to the layout that setContentView just added under the content frame; the non-null
        // assertion below fails if no binding is produced.
        val binding = BindingFactory.bindToAddedViews(view, 0, id)
        this@BaseActivity.binding = binding
        with(binding!!) {
            setLifecycleOwner(this@BaseActivity)
            setViewModel(this@BaseActivity.getViewModel())
        }
    }

    @Subscribe
    public fun onHapticEvent(event: HapticEvent) {
        // Haptic feedback is best effort; any failure, such as no window yet, is swallowed.
        runCatching { window.decorView.performHapticFeedback(1) }
    }

    final override fun onStart() {
        super.onStart()
        // Receive events such as haptic feedback while the activity is visible
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
