/*
 * Shows the settings screen for an Easy device named by the navigation arguments and runs a
 * zero-adjustment flow on top of it. Binding a device state fills the view model and then asks the
 * device's controller for its zero adjustment. setupUI wires the navigation buttons and observes
 * two result streams, zero-adjustment results handled as service mode and reset results, both
 * passed to handleAdjustmentResult. That method, startZeroAdjustment and confirmStartAdjustment
 * share adjustmentPending, failedResult, adjustmentFailed and handler. Together these decide which
 * results are shown, when a SmartRef1 prism warning restarts the adjustment and when the timeout
 * is cancelled.
 */
package com.jalrezo.masterapp.settings.devicesettings.views

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.EasyDeviceBinding
import com.jalrezo.masterapp.LoadingMessage
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error.GenericErrorCodes
import com.jalrezo.masterapp.error.SmartRefErrorCodes.ZeroAdjustment
import devices.AdjustmentResult
import devices.DeviceState
import dialogs.AlertDialogBuilder
import loading.LoadingDialogs
import popups.addPopup
import settingsfragments.DeviceSettingsViewModel
import settingsfragments.EasyDeviceBaseFragment
import viewmodels.EasyDeviceViewModel

class EasyDeviceSettingsFragment : EasyDeviceBaseFragment<EasyDeviceBinding, EasyDeviceViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val viewModel: EasyDeviceViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_easy_device_settings
    override val deviceName: String
        get() = settings.deviceName

    private val settings by navArgs<DeviceSettingsViewModel>()

    /**
     * Main-thread handler that holds the adjustment timeout; it is replaced on each start and
     * cleared of all callbacks after a failed service-mode result.
     */
    private var handler: Handler? = null
    /**
     * While true, further adjustment results are ignored. It is set when a result is handled and
     * cleared when an adjustment is confirmed or retried, or after a failed service-mode result.
     */
    private var adjustmentPending: Boolean = false
    /**
     * The last failed service-mode result, so that the same result delivered again is not handled
     * a second time.
     */
    private var failedResult: AdjustmentResult? = null
    private var adjustmentRunning: Boolean = false
    /**
     * Set by a failed service-mode result and cleared by the prism-warning retry; a prism warning
     * only triggers that retry when this is already true.
     */
    private var adjustmentFailed: Boolean = false

    override fun bindDeviceState(deviceState: DeviceState?) {
        viewModel.apply {
            val context = requireContext()
            bleDeviceName.value = deviceState?.deviceData?.name
            manuBoard.value = deviceState?.deviceData?.getBoardCreationDate(context)
            manuSensor.value = deviceState?.deviceData?.getSensorCreationDate(
                deviceState.deviceGroup,
                context
            )
            batteryLevelText.value = "${
                deviceState?.deviceData?.hw_version?.toString() ?: "--"
            } %"
        }

        // Runs on every bind, even with a null state, because the device is looked up again by the
        // navigation-argument name; nothing is requested if no state is known for that name or the
        // repository returns no controller.
        val devices = devicesViewModel
        val device = devices.getDeviceState(settings.deviceName)
        if (device != null) {
            val repository = devices.deviceRepository
            repository.debugLogWriter.log("Get Zero Adjustment", LogLevel.debug, "getZeroAdjustment(bleDevice)", device.deviceGroup)
            repository.getController(device)?.requestZeroAdjustment()
        }
    }

    override fun setupUI(view: View) {
        // Unlike the fixed-type screens, every destination here gets the device group and name
        // from the navigation arguments.
        binding.deviceSettingsAdjustmentBtn.btnDefault.setOnClickListener {
            val adjustmentFragmentDirections =
                EasyDeviceSettingsFragmentDirections.actionEasyDeviceSettingsFragmentToAdjustmentFragment(
                    deviceGroup = settings.deviceGroup,
                    deviceName = settings.deviceName,
                    isCalledFromDeviceSettings = true,
                )
            findNavController().safeNavigate { adjustmentFragmentDirections }
        }
        binding.deviceSettingsCalibrationBtn.btnDefault.setOnClickListener {
            findNavController().safeNavigate {
                EasyDeviceSettingsFragmentDirections.actionEasyDeviceSettingsFragmentToCalibrationFragment(
                    settings.deviceName,
                    isCalledFromDeviceSettings = true
                )
            }
        }
        binding.DeviceSettingsFinalCheckBtn.btnDefault.setOnClickListener {
            findNavController().safeNavigate { EasyDeviceSettingsFragmentDirections.actionSettingsFragmentToFinalCheckFragment(settings.deviceName) }
        }
        binding.deviceSettingsServiceReportBtn.btnDefault.setOnClickListener {
            requireContext().sendEmail(VersionDatabaseHelper.currentSoftwareVersion, settings.deviceName)
        }
        binding.deviceSettingsManualBtn.setOnClickListener {
            findNavController().safeNavigate {
                EasyDeviceSettingsFragmentDirections.actionEasyDeviceSettingsFragmentToSupportFragment(
                    settings.deviceName,
                    R.layout.fragment_easy_device_settings
                )
            }
        }
        binding.deviceSettingsServiceMenuBtn.setOnClickListener {
            findNavController().safeNavigate {
                EasyDeviceSettingsFragmentDirections.actionEasyDeviceSettingsFragmentToServicemodeFragment2(
                    settings.deviceName
                )
            }
        }
        binding.deviceSettingsMeasurementsMenuBtn.setOnClickListener {
            findNavController().safeNavigate {
                EasyDeviceSettingsFragmentDirections.actionEasyDeviceSettingsFragmentToDeviceMeasurementsFragment2(
                    settings.deviceName
                )
            }
        }
        // Chooses the destination by a case-insensitive substring match on the name: an EasyDens1
        // or EasyDens2 name hides this button and opens the second adjustment screen. Any other
        // name opens the zero adjustment with message screen with startServiceAdjustment set to
        // true.
        binding.deviceSettingsAdjustment2Btn.setOnClickListener {
            if (settings.deviceName.contains(DeviceType.EASYDENS1.readableName, ignoreCase = true)) {
                binding.deviceSettingsAdjustment2Btn.visibility = View.GONE

                findNavController().safeNavigate {
                    EasyDeviceSettingsFragmentDirections.easyDeviceSettingsFragmentToAdjustment2Fragment(
                        settings.deviceGroup,
                        settings.deviceName
                    )
                }
            }

            else if (settings.deviceName.contains(DeviceType.EASYDENS2.readableName, ignoreCase = true)) {
                binding.deviceSettingsAdjustment2Btn.visibility = View.GONE
                findNavController().safeNavigate {
                    EasyDeviceSettingsFragmentDirections.easyDeviceSettingsFragmentToAdjustment2Fragment(
                        settings.deviceGroup,
                        settings.deviceName
                    )
                }
            }
            else {
                findNavController().safeNavigate {
                    EasyDeviceSettingsFragmentDirections.actionEasyDeviceSettingsFragmentToZeroAdjustmentWithMessageFragment(
                        deviceGroup = settings.deviceGroup,
                        deviceName = settings.deviceName,
                        startServiceAdjustment = true
                    )
                }
            }
        }

        // Both observers use the view lifecycle, so they stop with the view, and LiveData hands
        // them the latest result again when the view is recreated; the fragment's flags keep such
        // a repeat from being handled twice.
        devicesViewModel.zeroAdjustmentResult.observe(viewLifecycleOwner) {
            handleAdjustmentResult(it, isServiceMode = true)
        }
        devicesViewModel.resetAdjustmentResult.observe(viewLifecycleOwner) {
            handleAdjustmentResult(it, isServiceMode = false)
        }
    }

    /**
     * Returns early while a result is pending, for the same failed instance, for a null error or
     * for an unknown device. Otherwise it marks the result pending and hides the loading dialog
     * before showing the outcome.
     */
    private fun handleAdjustmentResult(result: AdjustmentResult, isServiceMode: Boolean) {
        // An identity check, so an equal but newly created result object is still handled.
        if (adjustmentPending || result === failedResult) {
            return
        }

        // A result whose error is null is dropped without changing any flag.
        val error = result.error ?: return
        val device = devicesViewModel.getDeviceState(settings.deviceName) ?: return
        adjustmentPending = true
        adjustmentRunning = true
        sharedLoadingDialogViewModel.hideLoadingDialog.postValue(true)
        // Success means the error code equals the generic success code; adjustmentPending stays
        // true afterwards, so later results are ignored until confirmStartAdjustment or a retry
        // clears it.
        if (error.code == GenericErrorCodes.success.code) {
            if (isServiceMode) {
                val message =
                    getString(R.string.adjustment_alert_successful_message, devicesViewModel.getDisplayName(requireContext(), settings.deviceName))
                // Service-mode success names the device through getDisplayName; reset success uses
                // a fixed title.
                addPopup(message)
            } else {
                addPopup(getString(R.string.easydens_interaction_reset_success_alert_title))
            }
        } else {
            // Retries only when all four conditions hold: an earlier failure set adjustmentFailed,
            // the code is the prism warning, the device is a SmartRef1 and the result is service
            // mode. For example, a first prism warning is shown as an error and sets
            // adjustmentFailed, and a second, distinct prism-warning result then restarts the
            // adjustment.
            if (adjustmentFailed && error.code == ZeroAdjustment.cleanPrismWarningDuringAdjustment.code && device.deviceGroup == DeviceType.SMARTREF1 && isServiceMode) {
                // Retry in case of prism warning
                adjustmentFailed = false
                adjustmentRunning = false
                adjustmentPending = false
                (activity)?.runOnUiThread {
                    startZeroAdjustment()
                }
            } else {
                // Only service-mode failures clear the pending flag, record the result and cancel
                // the timeout; a failed reset result leaves adjustmentPending true, so later
                // results stay ignored.
                if (isServiceMode) {
                    adjustmentFailed = true
                    adjustmentPending = false
                    failedResult = result
                    // Removing every callback on the handler cancels the pending timeout popup
                    // armed by startZeroAdjustment.
                    handler?.removeCallbacksAndMessages(null)
                }
                // Nothing is shown if the fragment is no longer attached to an activity, because
                // the safe call then skips runOnUiThread.
                val message = error.message
                (activity)?.runOnUiThread {
                    showBadQualityPopup(message)
                }
            }
        }
    }

    /**
     * Clears adjustmentPending so that results are handled again. It then starts the adjustment at
     * once in service mode; otherwise it first asks with a dialog whose positive button starts it
     * and whose negative button does nothing.
     */
    private fun confirmStartAdjustment(
        isServiceMode: Boolean,
    ) {
        // Without a known device state nothing changes, not even the pending flag.
        val device = devicesViewModel.getDeviceState(settings.deviceName) ?: return

        adjustmentPending = false

        if (isServiceMode) {
            startZeroAdjustment()
        } else {
            val builder = AlertDialogBuilder(requireContext())
            val title = getString(R.string.adjustment_start_alert_title)
            val params = builder.alertParams
            params.title = title
            params.message = device.deviceGroup.localizedStartAdjustmentMessage(requireContext())
            builder.setPositiveButton(getString(R.string.adjustment_start_alert_btn)) { _, _ ->
                startZeroAdjustment()
            }
            builder.setNegativeButton(R.string.general_cancel) { _, _ ->
            }
            val mainActivity = mainActivity()
            // The dialog is shown only while the main activity exists and is not finishing.
            if (mainActivity != null && !mainActivity.isFinishing) {
                builder.show()
            }
        }
    }

    /**
     * Starts the adjustment through the devices view model and arms a timeout;
     * handleAdjustmentResult later hides the loading dialog and, for a service-mode failure,
     * cancels the timeout.
     */
    private fun startZeroAdjustment() {
        val device = devicesViewModel.getDeviceState(settings.deviceName) ?: return
        viewModel.debugLogWriter.log("Start Zero Adjustment from Device Settings", LogLevel.debug, logTag, device.deviceGroup)
        val message =
            getString(R.string.adjustment_locked_loading)

        // The dialog stays up until a handled result posts hideLoadingDialog in
        // handleAdjustmentResult.
        LoadingDialogs.show(this, LoadingMessage(message), null)

        devicesViewModel.startZeroAdjustment(device)

        adjustmentRunning = false

        // A new handler replaces the field on each start, so a later removeCallbacksAndMessages
        // reaches only the latest handler's timeout.
        handler = Handler(Looper.getMainLooper())
        // Timeout after three minutes without an adjustment result
        handler!!.postDelayed({
            // The timeout message names the device by its group's readable name, not by the
            // navigation-argument name.
            val errorMessage = getString(R.string.adjustment_timed_out_message, devicesViewModel.getDisplayName(requireContext(), device.deviceGroup.readableName))
            addPopup(errorMessage)
        }, 180000L)
    }
}
