/*
 * Debug screen that sends warning codes to SMARTREF1 controllers from two sources: five switch
 * cards and TriggerWarningEvent posts on the default EventBus. Each switch callback picks the on
 * or off code from the fragment's own view model. It then walks the activity-scoped device list,
 * logs the code in hex and calls triggerWarning on the controller found for each SMARTREF1 device.
 * The bus path does the same with the code carried by the event, but only between onStart and
 * onStop, while the fragment is registered.
 */
package com.jalrezo.masterapp.debug.trigger_warning.views

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import dagger.hilt.android.AndroidEntryPoint
import databinding.TriggerWarningBinding
import devices.DevicesViewModel
import events.TriggerWarningEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import triggerwarning.TriggerWarningViewModel

@AndroidEntryPoint
class TriggerWarningFragment :
    BaseFragment<TriggerWarningBinding, TriggerWarningViewModel>() {

    override val layoutId = R.layout.fragment_trigger_warning

    override val viewModel: TriggerWarningViewModel by viewModels()
    /**
     * Shared with the activity, so the devices and repository used here are the same instances
     * that other fragments of that activity see.
     */
    private val deviceViewModel: DevicesViewModel by activityViewModels()

    override fun setupUI(view: View) {
        // All five cards follow one pattern: the switch state selects between a paired on and off
        // code, and that code is sent to every SMARTREF1 device. Only the code pair differs from
        // card to card.
        with(getBinding()) {
            cardview52Alarm.setCallback(
                object : MultiCardSwitchCallback {
                    // Suppresses only the lint check for a missing runtime permission around the
                    // controller call; it grants nothing at runtime.
                    @SuppressLint("MissingPermission")
                    override fun switchState(cardNumber: Int, switchState: Boolean) {
                        // True selects the on code and false the off code. The value is read from
                        // the view model each time the switch changes, not captured when the
                        // callback is set up.
                        val warningCode =
                            if (switchState)
                                viewModel.warningParetheseManuallyOnCode
                            else
                                viewModel.warningParetheseManuallyOffCode
                        // A null device list sends nothing, and devices of any type other than
                        // SMARTREF1 fall into the empty else branch.
                        deviceViewModel.devices.value?.forEach { device ->
                            when (device.type) {
                                DeviceType.SMARTREF1 -> {
                                    // The log is written before the controller lookup, so a code
                                    // is logged even when findController returns null and nothing
                                    // is sent. Integer.toHexString prints the raw bits, e.g. 26
                                    // gives "1a" and -1 gives "ffffffff".
                                    deviceViewModel.repository.logger.log(
                                        "Trigger warning: ${Integer.toHexString(warningCode)}",
                                        LogLevel.debug,
                                        "triggerWarning(bleDevice, Int)",
                                        device.type
                                    )
                                    deviceViewModel.repository.findController(device)
                                        ?.triggerWarning(warningCode)
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            )

            // Uses the three-argument callback. Both cardNumber and cardItem are ignored, and only
            // the switch state picks the 50ml1200s on or off code.
            cardview51Alarm.setCallback(
                object : MultiCardSwitchCallbackAlt {
                    @SuppressLint("MissingPermission")
                    override fun switchState(cardNumber: Int, cardItem: Int, switchState: Boolean) {
                        val warningCode =
                            if (switchState)
                                viewModel.warningUserOnButton50ml1200s
                            else
                                viewModel.warningUserOffButton50ml1200s

                        deviceViewModel.devices.value?.forEach { device ->
                            when (device.type) {
                                DeviceType.SMARTREF1 -> {
                                    deviceViewModel.repository.logger.log(
                                        "Trigger warning: ${Integer.toHexString(warningCode)}",
                                        LogLevel.debug,
                                        "triggerWarning(bleDevice, Int)",
                                        device.type
                                    )
                                    deviceViewModel.repository.findController(device)
                                        ?.triggerWarning(warningCode)
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            )

            // Card 50 maps its switch to the 25ml1200s code pair.
            cardview50Alarm.setCallback(
                object : MultiCardSwitchCallback {
                    @SuppressLint("MissingPermission")
                    override fun switchState(cardNumber: Int, switchState: Boolean) {
                        val warningCode =
                            if (switchState)
                                viewModel.warningUserOnButton25ml1200s
                            else
                                viewModel.warningUserOffButton25ml1200s

                        deviceViewModel.devices.value?.forEach { device ->
                            when (device.type) {
                                DeviceType.SMARTREF1 -> {
                                    deviceViewModel.repository.logger.log(
                                        "Trigger warning: ${Integer.toHexString(warningCode)}",
                                        LogLevel.debug,
                                        "triggerWarning(bleDevice, Int)",
                                        device.type
                                    )
                                    deviceViewModel.repository.findController(device)
                                        ?.triggerWarning(warningCode)
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            )

            // Uses the three-argument callback again. The switch picks the 10ml300s pair, and the
            // card and item numbers are unused.
            cardviewRr2Alarm.setCallback(
                object : MultiCardSwitchCallbackAlt {
                    @SuppressLint("MissingPermission")
                    override fun switchState(cardNumber: Int, cardItem: Int, switchState: Boolean) {
                        val warningCode =
                            if (switchState)
                                viewModel.warningUserOnButton10ml300s
                            else
                                viewModel.warningUserOffButton10ml300s

                        deviceViewModel.devices.value?.forEach { device ->
                            when (device.type) {
                                DeviceType.SMARTREF1 -> {
                                    deviceViewModel.repository.logger.log(
                                        "Trigger warning: ${Integer.toHexString(warningCode)}",
                                        LogLevel.debug,
                                        "triggerWarning(bleDevice, Int)",
                                        device.type
                                    )
                                    deviceViewModel.repository.findController(device)
                                        ?.triggerWarning(warningCode)
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            )

            // Card Rr1 maps its switch to the 5ml300s code pair.
            cardviewRr1Alarm.setCallback(
                object : MultiCardSwitchCallback {
                    @SuppressLint("MissingPermission")
                    override fun switchState(cardNumber: Int, switchState: Boolean) {
                        val warningCode =
                            if (switchState)
                                viewModel.warningUserOnButton5ml300s
                            else
                                viewModel.warningUserOffButton5ml300s

                        deviceViewModel.devices.value?.forEach { device ->
                            when (device.type) {
                                DeviceType.SMARTREF1 -> {
                                    deviceViewModel.repository.logger.log(
                                        "Trigger warning: ${Integer.toHexString(warningCode)}",
                                        LogLevel.debug,
                                        "triggerWarning(bleDevice, Int)",
                                        device.type
                                    )
                                    deviceViewModel.repository.findController(device)
                                        ?.triggerWarning(warningCode)
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while the fragment is stopped are not
        // delivered here. Registering again without the matching unregister would throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, and after this call no further events reach
        // onTriggerWarningEvent until the next onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Delivered on the main thread whatever thread posted the event, so this handler runs in turn
     * with the switch callbacks rather than concurrently with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("MissingPermission")
    fun onTriggerWarningEvent(event: TriggerWarningEvent) {
        // Takes the same path as the switch cards, but the code comes straight from the event
        // rather than from a view model pair. A null device list or a missing controller sends
        // nothing.
        deviceViewModel.devices.value?.forEach { device ->
            when (device.type) {
                DeviceType.SMARTREF1 -> {
                    deviceViewModel.repository.logger.log(
                        "Trigger warning: ${Integer.toHexString(event.code)}",
                        LogLevel.debug,
                        "triggerWarning(bleDevice, Int)",
                        device.type
                    )
                    deviceViewModel.repository.findController(device)
                        ?.triggerWarning(event.code)
                }

                else -> {

                }
            }
        }
    }
}
