/*
 * Debug screen that forwards error codes arriving on the default EventBus to connected
 * controllers. While the fragment is started it is registered on the bus. Each TriggerErrorEvent
 * is handled on the main thread: its code is logged in hex and passed as triggerError to the
 * controller of every SMARTREF1 device in the activity-scoped device list. Other device types are
 * ignored, and setupUI wires no views.
 */
package com.jalrezo.masterapp.debug.trigger_error.views

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import dagger.hilt.android.AndroidEntryPoint
import databinding.TriggerErrorBinding
import devices.DevicesViewModel
import events.TriggerErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import triggererror.TriggerErrorViewModel

@AndroidEntryPoint
class TriggerErrorFragment :
    BaseFragment<TriggerErrorBinding, TriggerErrorViewModel>() {

    override val layoutId = R.layout.fragment_trigger_error

    override val viewModel: TriggerErrorViewModel by viewModels()
    /**
     * Scoped to the activity, so it holds the same device list and repository instances as other
     * fragments of that activity.
     */
    private val deviceViewModel: DevicesViewModel by activityViewModels()

    override fun setupUI(view: View) {}

    override fun show() {
        super.show()

        mainActivity()?.setTitle(getString(R.string.trigger_error))
    }

    override fun onStart() {
        super.onStart()

        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("MissingPermission")
    fun onTriggerErrorEvent(event: TriggerErrorEvent) {
        // A null device list sends nothing. A null controller skips the send, but only after the
        // log line has been written.
        deviceViewModel.devices.value?.forEach { device ->
            when (device.type) {
                DeviceType.SMARTREF1 -> {
                    deviceViewModel.repository.logger.log(
                        "Trigger error: ${Integer.toHexString(event.code)}",
                        LogLevel.debug,
                        "triggerError(bleDevice, Int)",
                        device.type
                    )
                    deviceViewModel.repository.findController(device)
                        ?.triggerError(errorCode = event.code)
                }

                else -> {

                }
            }
        }
    }
}
