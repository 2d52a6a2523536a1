package app.ui2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import haptic.HapticEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.state2.BaseViewModel

abstract class BaseActivity : AppCompatActivity() {
    var binding: ViewDataBinding? = null

    abstract fun getLayoutId(): Int
    abstract fun getViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = this@BaseActivity.getLayoutId()
        // Binds to the layout that setContentView adds under the content frame; the non-null
        // assertion below fails if no binding is produced.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, id)
        this@BaseActivity.binding = binding
        with(binding!!) {
            setLifecycleOwner(this@BaseActivity)
            // No BR ids are generated here; a binding takes its view model under any id.
            setVariable(0, this@BaseActivity.getViewModel())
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
