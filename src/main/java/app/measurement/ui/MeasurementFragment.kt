/*
 * Drives one device group's measuring page: it connects the group's Bluetooth device, starts quick
 * or continuous readings, runs the zero adjustment, and keeps the view model's observable flags,
 * the measurement line animation and the options menu items in step. setupUI wires the taps and
 * calls connectDevice; a tap on the line passes the count limit check and reaches
 * startMeasurement, which either hands the connect to the view model with one callback per stage
 * or starts a reading whose outcome comes back through valuesErrorHandling and showMeasuring. A
 * zero adjustment runs zeroAdjustmentClicked, then startZeroAdjustment, then
 * handleZeroAdjustmentStatus, which is called by the device operation or by a three-minute timer.
 * The measurement mode is read from the data store each time it matters, and onDestroyView and
 * onResume carry the running state across a view rebuild through isRunning.
 */
package app.measurement.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.ActionGlobalLoading
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import app.settings.error.ErrorInfo as ErrorCodeInterface
import com.jalrezo.masterapp.error.ED2ErrorCodes
import com.jalrezo.masterapp.error.GenericErrorCodes
import com.jalrezo.masterapp.error.SmartRefErrorCodes
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jalrezo.masterapp.iap.PaywallReason
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.MeasurementBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import flows.firstBlocking
import app.brewing.project.Project
import app.ui.devices.OperationResult
import app.ui.devices.BaseDeviceFragment
import app.bluetooth.connection.ConnectionLostException
import app.bluetooth.connection.MeasurementViewModel
import app.bluetooth.connection.ScanFailedException
import app.bluetooth.connection.ScanTimeoutException
import java.util.Calendar

/**
 * Keeps per-page state in plain fields next to the view model's observables; the fragment-level
 * isMeasuring below is separate from viewModel.isMeasuring and only gates zero adjustment results.
 */
class MeasurementFragment : InjectableViewBindingFragment<MeasurementBinding, MeasurementViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_measurement

    /**
     * The JvmName keeps this property's getter from clashing with the getViewModel override, which
     * returns the same instance.
     */
    @get:JvmName("measurementViewModel")
    val viewModel: MeasurementViewModel by viewModels()
    override fun getViewModel(): MeasurementViewModel = viewModel
    /**
     * A gesture on the measurement line starts the zero adjustment without the confirmation
     * dialog; onDestroyView detaches it again.
     */
    val measurementLineCallback = MeasurementLineView.Callback { zeroAdjustmentClicked(true) }
    val menuProvider = MeasureMenuHandler(this)

    /**
     * Set false when a zero adjustment begins and true on its success, so any status arriving
     * after success, such as the timer's, is ignored by handleZeroAdjustmentStatus.
     */
    var isMeasuring = false
    var zeroAdjustmentDone = false
    /**
     * Null until the first onResume, so a saved continuous mode counts as a switch on that first
     * resume too and stops the measurement.
     */
    var lastMeasurementMode: MeasurementMode? = null
    /**
     * True after a clean-prism warning ended an adjustment; the next identical warning from a
     * SMARTREF1 then reopens the start dialog instead of showing a popup.
     */
    var prismWarningPending = false
    /**
     * Holds the three-minute adjustment timer; its callbacks are removed on success, on a failing
     * status and in onDestroy.
     */
    var timeoutHandler: Handler? = null
    /**
     * Null while no menu is attached; every menu update here goes through safe calls, so it then
     * does nothing.
     */
    var optionsMenu: Menu? = null
    /**
     * Lets connectDevice run its body once per fragment instance; nothing here sets it back to
     * false.
     */
    var connectRequested = false

    /**
     * The feed item is visible only while no reading is displayed and no measurement is loading.
     */
    fun updateFeedMenuItem() {
        optionsMenu?.findItem(R.id.feed)?.apply {
            isVisible = !viewModel.isMeasuring.get() && !viewModel.isLoading.get()
        }
    }

    /**
     * Passed to the view model as the callback for a finished or failed reading; the flags say
     * whether the shown values are wrong and whether the prism reported a break.
     */
    private fun valuesErrorHandling(wrongValuesDisplayed: Boolean, prismBreak: Boolean) {
        viewModel.messageDisplay.set(getString(R.string.home_restart))
        // Clearing isMeasuring first means it becomes true again only through showMeasuring, that
        // is only for a valid result.
        viewModel.isMeasuring.set(false)
        // The device's error or warning and an out-of-range reading or temperature show their popups.
        activity?.runOnUiThread(ConnectPopupUpdater(this, prismBreak, wrongValuesDisplayed))
        // A reading with its values shows them (an error or a NaN reading keeps the result hidden).
        if (viewModel.isResultValid.get()) showMeasuring()
    }

    /**
     * A reading came: its result shows, the reset item with it; a quick measurement stops loading,
     * a continuous one moves the line on.
     */
    fun showMeasuring() {
        // A reading can arrive after the view is gone; without a binding the line cannot be moved,
        // so nothing is set.
        if (context == null || _binding == null) return
        viewModel.isMeasuring.set(true)
        viewModel.isRunning.set(true)
        // In quick mode one reading completes the measurement, so loading stops here; in
        // continuous mode loading goes on and the line shifts by 10 for each reading.
        val isQuick = viewModel.dataStoreRepository.measurementModeFlow.firstBlocking() == MeasurementMode.quick
        if (isQuick) viewModel.isLoading.set(false)
        setResetMenuVisible(true)
        setUpgradeMenuVisible(false)
        if (!isQuick) binding.measurementLine.lineView.shiftLine(10f)
        viewModel.notifyChange()
    }

    /** The info sheet of an out-of-range temperature or reading (the popups' learn more; ConnectFragmentAction 6 and 7 of another version). */
    fun showOutOfRangeInfo(temperature: Boolean) {
        if (context == null) return
        val url = viewModel.deviceType?.valuesOutOfRangeUrlString ?: "https://support.example/hc/en-us/articles/5702161621404"
        // The device type passed along is the connected device's, or the group's default when none
        // is connected.
        navigate(ActionGlobalInfoSheet(getString(if (temperature) R.string.temperature else R.string.out_of_range), InfoBottomSheetType.info,
            getString(if (temperature) R.string.temperature_of_range_info_sheet_description else R.string.out_of_range_info_sheet_description),
            getString(R.string.learn_more), 0, getConnectedDevice()?.deviceType ?: deviceGroup.deviceType, url), null)
    }

    fun getConnectedDevice(): BaseBluetoothDevice? {
        return viewModel.bluetoothDeviceManager.findDeviceByGroup(deviceGroup)
    }

    override fun onDestroyView() {
        // Carries whether a measurement was still loading into onResume, which then restores the
        // line animation on the rebuilt view.
        viewModel.isRunning.set(viewModel.isLoading.get())
        optionsMenu = null
        // Detached while the binding is still available, before the base class tears the view
        // down.
        binding.measurementLine.lineView.callback = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The group's name is appended so each device group's page has its own view name.
        viewName = MeasurementFragment::class.java.name + deviceGroup.name
    }

    override fun onDestroy() {
        // Removes a pending adjustment timeout so it cannot call back into a destroyed fragment.
        timeoutHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        hide()
    }

    override fun onResume() {
        super.onResume()

        // stop the running measurement when the mode was switched to continuous
        val savedMeasurementMode = viewModel.dataStoreRepository.measurementModeFlow.firstBlocking()

        if (lastMeasurementMode != savedMeasurementMode && savedMeasurementMode == MeasurementMode.continuous) {
            stopContinuousMeasurement()
        }

        lastMeasurementMode = savedMeasurementMode

        // the view was left while a measurement was running
        if (viewModel.isRunning.get() && viewModel.isLoading.get()) {
            // Cleared so the animation is restored only once per view rebuild.
            viewModel.isRunning.set(false)
            if (viewModel.dataStoreRepository.measurementModeFlow.firstBlocking() == MeasurementMode.continuous && viewModel.isMeasuring.get()) {
                runAfter(250L) { binding.measurementLine.lineView.shiftLine(10f) }
            } else {
                runAfter(100L) { binding.measurementLine.lineView.animateToDevice(viewModel.deviceType ?: DeviceType.NONE) }
            }
        }

        // Only a continuous measurement that is still loading offers stop; every other case offers
        // restart.
        if (savedMeasurementMode == MeasurementMode.continuous) {
            if (viewModel.isLoading.get()) {
                viewModel.messageDisplay.set(getString(R.string.home_stop_measurement))
            } else {
                viewModel.messageDisplay.set(getString(R.string.home_restart))
            }
        } else {
            viewModel.messageDisplay.set(getString(R.string.home_restart))
        }

        viewModel.notifyChange()
        // Reset is offered only with a reading on screen and upgrade only without one;
        // setUpgradeMenuVisible also hides upgrade whenever timestampFlow is true.
        setResetMenuVisible(viewModel.isMeasuring.get())
        setUpgradeMenuVisible(!viewModel.isMeasuring.get())
        // Zero adjustment is enabled only for a connected device with no measurement loading.
        optionsMenu?.findItem(R.id.zeroAdjustment)?.apply { isEnabled = getConnectedDevice()?.connected == true && !viewModel.isLoading.get() }
        updateFeedMenuItem()

        // A reading already on screen resumes value monitoring through the view model.
        if (viewModel.isMeasuring.get()) {
            startValuesMonitoring()
        }
    }


    /**
     * Ends a measurement and logs it to analytics; it runs through stopContinuousMeasurement,
     * which both the stop row and the view model call.
     */
    fun finishMeasurement() {
        viewModel.startMeasuring(deviceGroup)

        if (viewModel.dataStoreRepository.measurementModeFlow.firstBlocking() == MeasurementMode.continuous) {
            // Continuous mode clears loading here; in quick mode showMeasuring clears it when the
            // reading arrives.
            viewModel.isLoading.set(false)
        }

        optionsMenu?.findItem(R.id.zeroAdjustment)?.apply { isEnabled = true }
        _binding?.measurementLine?.lineView?.isRunning = false
        viewModel.notifyChange()
        val resultDisplay = viewModel.resultValue.get() ?: ""
        // Example: a result of "" or the no-valid-value placeholder gives is_valid false; any
        // other text gives true.
        val isValidResult = resultDisplay.isNotEmpty() && resultDisplay != UnitEnum.NO_VALID_VALUE_PLACEHOLDER

        Log.v("LOGS_FIREBASE", "Track Finished Measurement")
        // Zalveza measurements report the readings unit; every other measure type reports the
        // temperature unit.
        val unit = if (deviceGroup.measureType == MeasureType.zalveza) {
            viewModel.dataStoreRepository.zalvezaReadingsUnitFlow.firstBlocking()
        } else {
            viewModel.dataStoreRepository.temperatureUnitFlow.firstBlocking()
        }

        val bundle = Bundle()
        // The serial bytes are read as UTF-8; missing fields are logged as "N/A" and a missing raw
        // value as -99.0.
        bundle.putString("serial", getConnectedDevice()?.serialNumber?.toString(Charsets.UTF_8) ?: "N/A")
        bundle.putString("device_type", getConnectedDevice()?.deviceType?.deviceName(requireContext()) ?: "N/A")
        bundle.putDouble("raw_value", viewModel.primaryValue ?: -99.0)
        bundle.putString("user_value", viewModel.resultValue.get() ?: "N/A")
        bundle.putString("user_unit", unit.toString())
        bundle.putString("temperature", viewModel.currentValueText.get() ?: "N/A")
        bundle.putString("temp_unit", viewModel.currentValueUnitOfTemperature.get())
        bundle.putBoolean("is_valid", isValidResult)
        if (viewModel.dataStoreRepository.measurementModeFlow.firstBlocking() == MeasurementMode.continuous) {
            bundle.putBoolean("is_during_continuous", false)
        }

        viewModel.analytics.logEvent(bundle, "home_finished_measurement")
    }

    override fun setupUI(view: View) {
        // Registered with the view's lifecycle and shown only while resumed, so the menu goes away
        // with the view.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        binding.measurementLine.lineView.callback = measurementLineCallback
        // The count limit is checked first; when it opens the purchase dialog, no measurement is
        // started.
        // The measure line is the start button; the row shown while a continuous measurement runs stops it.
        binding.measurementLine.root.setOnClickListener {
            // With both an EasyDens and a SmartRef present it opens the ABV screen (MeasureClickListener 6).
            if (DeviceGroup.easydens.let(viewModel.bluetoothDeviceManager::findDeviceByGroup) != null &&
                DeviceGroup.smartref.let(viewModel.bluetoothDeviceManager::findDeviceByGroup) != null
            ) navigate(androidx.navigation.ActionOnlyNavDirections(R.id.action_measureRootFragment_to_dorroRixFragment), null)
            else if (!handleMeasurementCountLimit()) startMeasurement()
        }
        binding.linearLayout.setOnClickListener { stopContinuousMeasurement() }
        // Saving runs in the view model; its outcome arrives through saveResult, which is observed
        // below.
        binding.actionButton.setOnClickListener { viewModel.saveMeasurement(deviceGroup) }
        // The title and the indicator ask for confirmation before a zero adjustment.
        binding.titleView.setOnClickListener { zeroAdjustmentClicked(false) }
        binding.measurementLine.indicator.setOnClickListener { zeroAdjustmentClicked(false) }
        // The value and unit texts start a measurement directly, without the count limit check the
        // line itself makes.
        binding.measurementLine.valueView.setOnClickListener { startMeasurement() }
        binding.measurementLine.unitView.setOnClickListener { startMeasurement() }
        // The reading's unit and the second unit open the unit picker.
        binding.measureUnitBubble.leftItemBinding.root.setOnClickListener { navigate(MeasureRootToUnitPickerAction(deviceGroup.measureType, false), null) }
        binding.measureUnitBubble.rightItemBinding.root.setOnClickListener { navigate(MeasureRootToUnitPickerAction(deviceGroup.measureType, true), null) }
        viewModel.saveResult.observe(viewLifecycleOwner) { result -> handleSaveResult(result) }
        // Connecting starts as soon as the view is set up; connectDevice stops at once when a
        // device of the group is already known.
        connectDevice()
    }

    /**
     * Ignored while a measurement is loading or when the view is gone.
     */
    fun startMeasurement() {
        if (viewModel.isLoading.get()) return
        if (_binding == null) return
        Log.v(getLogTag(), "startMeasurement")

        // With no device of the group known yet, the tap starts a scan and connect instead of a
        // reading, with one callback per connect stage, and returns.
        if (getConnectedDevice() == null) {
            dismissGlobalPopup(getString(R.string.could_not_find_device))
            addPopup(getString(R.string.connecting_dots), true)

            viewModel.measureWithCallbacks(deviceGroup, {
                connectDeviceCallback()
            }, {
                disconnectDeviceCallback()
            }, {
                foundDeviceCallback()
            }, {
                newDeviceCallback()
            }, {
                errorConnectingDeviceCallback()
            }, { jobCompleted(it) }, ::requestBluetooth, ::showFoundDevices, ::updateBootloaderFirmware)

            return
        } else {
            val connectedDevice = getConnectedDevice()
            // A known device that is still connecting only gets the connecting popup; the tap
            // starts nothing.
            if (connectedDevice != null && !connectedDevice.connected) {
                addPopup(getString(R.string.connecting_dots), true)
                return
            }
        }

        // The view model starts the reading and reports back through stopContinuousMeasurement,
        // incompatibleUnitLearnMore and valuesErrorHandling.
        viewModel.startMeasurement(deviceGroup, ::stopContinuousMeasurement, requireContext(), ::incompatibleUnitLearnMore, ::valuesErrorHandling)

        viewModel.isLoading.set(true)
        // Quick mode clears isMeasuring so the previous result is hidden until showMeasuring sets
        // it again.
        if (this.viewModel.dataStoreRepository.measurementModeFlow.firstBlocking() == MeasurementMode.quick) viewModel.isMeasuring.set(false)
        optionsMenu?.findItem(R.id.zeroAdjustment)?.apply { isEnabled = false }

        if (viewModel.dataStoreRepository.measurementModeFlow.firstBlocking() == MeasurementMode.continuous) {
            viewModel.messageDisplay.set(getString(R.string.home_stop_measurement))
            // A first continuous reading moves the line to the device; a running one shifts it on.
            if (!viewModel.isMeasuring.get()) binding.measurementLine.lineView.animateToDevice(viewModel.deviceType ?: DeviceType.NONE)
            else binding.measurementLine.lineView.shiftLine(10f)
        } else {
            viewModel.isContinuousMeasuring.set(false)
            viewModel.isMeasuring.set(false)
            binding.measurementLine.lineView.animateToDevice(viewModel.deviceType ?: DeviceType.NONE)
        }
        updateFeedMenuItem()

        // While timestampFlow is false, each started measurement appends its start time to a
        // stored list, and once the list holds 50 entries or more it is checked against the last
        // 30 days.
        if (!viewModel.dataStoreRepository.timestampFlow.firstBlocking()) {
            runBlocking { viewModel.dataStoreRepository.appendValue(System.currentTimeMillis()) }
            if (viewModel.dataStoreRepository.valuesFlow.firstBlocking().size >= 50 && !viewModel.dataStoreRepository.timestampFlow.firstBlocking()) {
                val calendar30DaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -30) }
                // Entries that are not numbers count as time 0 and so fall outside the window.
                val lastThirtyDaysDMS = viewModel.dataStoreRepository.valuesFlow.firstBlocking().filter { (it.toLongOrNull() ?: 0L) >= calendar30DaysAgo.time.time }

                // only entries of the last 30 days count
                if (lastThirtyDaysDMS.size >= 50) {
                    // Example: 55 stored times with 50 inside 30 days clear the list and open the
                    // dialog; with 48 inside, the list is rewritten with those recent entries and
                    // the current time, and no dialog opens.
                    lifecycleScope.launch { viewModel.dataStoreRepository.clearValues() }
                    navigate(androidx.navigation.ActionOnlyNavDirections(R.id.action_global_dma35AdDialog), null)
                } else {
                    lifecycleScope.launch {
                        viewModel.dataStoreRepository.clearValues()
                        (lastThirtyDaysDMS + System.currentTimeMillis().toString()).forEach { viewModel.dataStoreRepository.appendValue(it.toLong()) }
                    }
                }
            }
        }

        viewModel.notifyChange()
    }

    /**
     * While this connect runs, the line is disabled and the connecting popup shows; jobCompleted
     * enables the line again.
     */
    fun connectDevice() {
        if (connectRequested) return
        connectRequested = true

        if (viewModel.bluetoothDeviceManager.findDeviceByGroup(deviceGroup) != null) return
        binding.measurementLine.root.isEnabled = false
        addPopup(getString(R.string.connecting_dots), true)
        viewModel.measureWithCallbacks(deviceGroup, {
            connectDeviceCallback()
        }, {
            disconnectDeviceCallback()
        }, {
            foundDeviceCallback()
        }, {
            newDeviceCallback()
        }, {
            errorConnectingDeviceCallback()
        }, { jobCompleted(it) }, onSeveralFound = ::showFoundDevices, onBootloader = ::updateBootloaderFirmware)
    }

    // Bluetooth is off at a tap: the request to switch it on (MeasureModeRunnable 9).
    private fun requestBluetooth() { activity?.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) }

    // The scan found several devices of the group: the list to pick one from (MeasureModeRunnable 3 and 10).
    private fun showFoundDevices() { navigate(androidx.navigation.ActionOnlyNavDirections(R.id.action_measureRootFragment_to_multipleDevicesDialog), null) }

    // The device found is in its bootloader: its firmware update (MeasureModeRunnable 4 and 11).
    private fun updateBootloaderFirmware() {
        // Needs a connected device object with an address; a device without settings support gets
        // no update dialog.
        val device = getConnectedDevice() ?: return
        if (device.isSettingsCapable()) navigate(FirmwareUpdateDialogAction(device.address ?: return), null)
    }

    private fun connectDeviceCallback() {
        // The device connected here: a newer firmware opens its update, a blacklisted one its dialog (MeasureModeRunnable 2).
        viewModel.checkBlacklist(deviceGroup, { navigate(FirmwareUpdateDialogAction(it), null) }) { navigate(BlacklistedDeviceDialogAction(it.deviceAddress), null) }
        if (_binding == null) return // the connect ended after the page's view was gone
        // Outside continuous mode the line stays disabled until jobCompleted enables it.
        if (viewModel.dataStoreRepository.measurementModeFlow.firstBlocking() != MeasurementMode.continuous) {
            binding.measurementLine.root.isEnabled = false
            binding.measurementLine.lineView.animateToDevice(viewModel.deviceType ?: DeviceType.NONE)
        }
    }

    /**
     * The device is gone: loading stops, the zero adjustment item and the line are disabled, and
     * the message asks to connect.
     */
    private fun disconnectDeviceCallback() {
        _binding?.measurementLine?.lineView?.animateToNoneSmartRef()
        viewModel.isLoading.set(false)
        optionsMenu?.findItem(R.id.zeroAdjustment)?.apply { isEnabled = false }
        _binding?.measurementLine?.root?.isEnabled = false
        viewModel.messageDisplay.set(getString(R.string.home_connect))
        hide()
        updateFeedMenuItem()
    }

    private fun foundDeviceCallback() {
        binding.measurementLine.lineView.animateToDevice(viewModel.deviceType ?: DeviceType.NONE)
        binding.measurementLine.root.isEnabled = false
        if (!viewModel.isMeasuring.get()) updateFeedMenuItem()
    }

    private fun newDeviceCallback() {
        binding.measurementLine.lineView.animateToDevice(viewModel.deviceType ?: DeviceType.NONE)
        // In continuous mode a newly seen device also shows the connecting popup.
        if (viewModel.dataStoreRepository.measurementModeFlow.firstBlocking() == MeasurementMode.continuous) {
            this.addPopup(getString(R.string.connecting_dots), true)
        }
    }

    private fun errorConnectingDeviceCallback() {
        if (_binding == null) return
        if (optionsMenu?.findItem(R.id.zeroAdjustment)?.isEnabled != true) {
            binding.measurementLine.lineView.animateToNoneSmartRef()
        }
        // A connect error enables the line again, so the next tap retries the connect.
        binding.measurementLine.root.isEnabled = true
        viewModel.isMeasuring.set(false)
        viewModel.messageDisplay.set(getString(R.string.home_connect))
        hideLoading()
    }

    private fun jobCompleted(errorCode: ErrorCodeInterface?) {
        // The popup is dismissed before the binding check, so it is cleared even when the view is
        // gone.
        dismissPopup(getString(R.string.connecting_dots))
        if (_binding == null) return
        binding.measurementLine.root.isEnabled = true
        // Without a displayed reading the line first returns to the no-device state, then animates
        // to the current device type.
        if (!viewModel.isMeasuring.get()) {
            binding.measurementLine.lineView.animateToNoneSmartRef()
        }
        binding.measurementLine.lineView.animateToDevice(viewModel.deviceType ?: DeviceType.NONE)
    }

    // The page sits in the measure root's pager: the root is the current destination, so it navigates for the page.
    private fun navigate(directions: androidx.navigation.NavDirections, options: androidx.navigation.NavOptions?) =
        (parentFragment ?: this).navigateIfCurrent(directions, options)

    /**
     * Success names the project saved to; each listed error type has its own reaction, and any
     * other status does nothing.
     */
    fun handleSaveResult(result: OperationResult) {
        when (result.status) {
            OperationResult.Status2.SUCCESS -> {
                val msg = getString(R.string.saved_to, (result.data as Project?)?.projectName)
                addPopup(msg)
            }

            OperationResult.Status2.ERROR -> {
                when (result.throwable) {
                    is ScanTimeoutException -> {
                        // A scan timeout during saving leaves the page through the graph's default
                        // action.
                        navigate(NavGraphActions.createDefaultAction(), null)
                    }

                    is ConnectionLostException -> {
                        addPopup(this@MeasurementFragment.getString(R.string.home_view_save_wrong_values))
                    }

                    is ScanFailedException -> {
                        context?.let {
                            // random draws from 0 to 10 inclusive, so 7 of the 11 values (0 to 6)
                            // pass the check.
                            val random = (0..10).random()
                            // ask for a rating only now and then, and not again once this version was asked
                            if (random < 7 && viewModel.dataStoreRepository.shownAppRatingForVersionFlow.firstBlocking() != "5.8.2") {
                                MaterialAlertDialogBuilder(it).setTitle(R.string.app_rating_custom_alert_title)
                                    .setMessage(R.string.app_rating_custom_alert_message)
                                    .setPositiveButton(R.string.app_rating_custom_alert_pos_btn) { _, _ ->
                                        // With no app for the market: scheme, the tap does nothing.
                                        try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + it.packageName))) } catch (e: ActivityNotFoundException) { }
                                    }
                                    .setNegativeButton(R.string.app_rating_custom_alert_neg_btn) { dialog, _ -> dialog.dismiss() }
                                    .show()
                                // Recorded right after the dialog opens, whichever button is
                                // pressed later.
                                runBlocking { viewModel.dataStoreRepository.setShownAppRatingForVersion() }
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * wasGestured is true only from the line view callback, which skips the confirmation dialog.
     */
    fun zeroAdjustmentClicked(wasGestured: Boolean) {
        if (viewModel.isLoading.get()) return
        if (context == null) return

        // The device type is stored in the view model for startZeroAdjustment and its timer; with
        // no connected device the click ends here.
        viewModel.deviceType = getConnectedDevice()?.deviceType
        val deviceType = getConnectedDevice()?.deviceType ?: return

        // The item is disabled so no second adjustment starts, and isMeasuring is cleared so the
        // coming status is accepted.
        optionsMenu?.findItem(R.id.zeroAdjustment)?.apply { isEnabled = false }
        isMeasuring = false

        if (wasGestured) {
            startZeroAdjustment()
        } else {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(getString(R.string.adjustment_start_alert_title))
            builder.setMessage(deviceType.localizedStartAdjustmentMessage(requireContext()))
            builder.setPositiveButton(getString(R.string.adjustment_start_alert_btn)) { _, _ -> startZeroAdjustment() }
            builder.setNegativeButton(R.string.general_cancel) { dialog, _ -> dialog.dismiss() }
            // The dialog is shown only while the activity exists and is not finishing.
            val activity = mainActivity()
            if (activity != null && !activity.isFinishing) {
                builder.show()
            }
        }
    }

    /**
     * Shows the locked loading screen and starts the device operation; both its status and the
     * timer end in handleZeroAdjustmentStatus.
     */
    fun startZeroAdjustment() {
        val deviceType = viewModel.deviceType ?: return
        viewModel.logRepository.log("Start Zero Adjustment from Measure", LogLevel.debug, getLogTag(), deviceType)
        navigate(ActionGlobalLoading(getString(R.string.adjustment_locked_loading)), null)

        viewModel.performDeviceOperation(deviceGroup, false, ::handleZeroAdjustmentStatus)
        zeroAdjustmentDone = false
        // give up waiting for the device after three minutes
        timeoutHandler = Handler(Looper.getMainLooper())
        timeoutHandler?.postDelayed({
            // The device's own time-out code (SmartRef 308, EasyDens 2 202) gives its message.
            handleZeroAdjustmentStatus(deviceGroup, when (viewModel.deviceType) {
                DeviceType.SMARTREF1 -> SmartRefErrorCodes.ZeroAdjustment.timedOut
                DeviceType.ED2 -> ED2ErrorCodes.ZeroAdjustment.timedOut
                else -> null
            })
        }, 180000L)
    }

    fun handleZeroAdjustmentStatus(group: DeviceGroup, errorCode: ErrorCodeInterface?) {
        // Statuses for another group, or ones arriving after a success has set isMeasuring, are
        // dropped; this keeps a late timer from showing an error.
        if (group != deviceGroup || isMeasuring) return
        optionsMenu?.findItem(R.id.zeroAdjustment)?.apply { isEnabled = true }
        hideLoading()
        // Every outcome clears the displayed values, so no reading from before the adjustment
        // stays on screen.
        viewModel.primaryValue = null
        viewModel.secondaryValue = null
        viewModel.currentValueText.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
        viewModel.isZalraNexUsedTableVis.set(false)
        viewModel.resultValue.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
        viewModel.isContinuousModeTableVis.set(false)

        // On success the timer is cancelled and a fresh measurement starts on the UI thread.
        if (errorCode?.code == GenericErrorCodes.success.code) {
            prismWarningPending = false
            isMeasuring = true
            zeroAdjustmentDone = true
            timeoutHandler?.removeCallbacksAndMessages(null)
            activity?.runOnUiThread {
                startMeasurement()
            }
            return
        } else if (prismWarningPending && errorCode?.code == SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment.code && viewModel.deviceType == DeviceType.SMARTREF1) {
            prismWarningPending = false
            isMeasuring = false
            zeroAdjustmentDone = false
            activity?.runOnUiThread {
                zeroAdjustmentClicked(false)
            }
        } else {
            prismWarningPending = false
            isMeasuring = false
            zeroAdjustmentDone = false
            // A null code or a code without a message shows the generic error message.
            val message = errorCode?.message ?: getString(R.string.error_message)
            activity?.runOnUiThread {
                addPopup(message)
            }

            // Example: a first clean-prism warning shows its message and sets this true; if the
            // retried adjustment reports it again on a SMARTREF1, the branch above reopens the
            // start dialog and clears the flag.
            prismWarningPending = errorCode?.code == SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment.code

            timeoutHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Returns true when it opened the purchase dialog. Example: with a device connected and
     * timestampFlow false, counter 9 becomes 10 and returns false; counter 10 becomes 11, logs the
     * event, opens the dialog and returns true; from 11 on nothing changes and it returns false.
     */
    fun handleMeasurementCountLimit(): Boolean {
        val devicesCount = viewModel.dataStoreRepository.measurementUpsellCounterFlow.firstBlocking()

        if (getConnectedDevice() != null && !viewModel.dataStoreRepository.timestampFlow.firstBlocking() && devicesCount <= 10) {
            runBlocking { viewModel.dataStoreRepository.setUpsellCounter(devicesCount + 1) }
            if (devicesCount == 10) {
                viewModel.analytics.logEvent(null, "used_new_method_on_10_measurement")
                navigate(
                    NavGraphActions.createPurchaseDialog(paywallReason = PaywallReason.none), null
                )
                return true
            }
        }
        return false
    }

    /**
     * Applied only while a view exists.
     */
    fun setResetMenuVisible(visible: Boolean) {
        if (_binding != null) {
            optionsMenu?.findItem(R.id.reset)?.apply { isVisible = visible }
        }
    }

    fun setUpgradeMenuVisible(visible: Boolean) {
        if (_binding != null) {
            optionsMenu?.findItem(R.id.upgrade)?.apply {
                // While timestampFlow is true, upgrade stays hidden whatever is asked.
                isVisible = if (viewModel.dataStoreRepository.timestampFlow.firstBlocking()) false else visible
            }
        }
    }

    /**
     * Shows the incompatible-unit popup; its learn more button opens the device type's page, or
     * the fixed page when no device type is known.
     */
    fun incompatibleUnitLearnMore() {
        val url = viewModel.deviceType?.valuesOutOfRangeUrlString
            ?: "https://help.example/hc/en-us/articles/5702161621404"

        addPopup(getString(R.string.unit_incompatible), true, getString(R.string.learn_more)) {
            mainActivity()?.openWebPage(url)
        }
    }

    /**
     * Skipped when the fragment is detached, since the view model needs a context.
     */
    fun startValuesMonitoring() {
        context?.let { context ->
            viewModel.startValuesMonitoring(
                deviceGroup,
                context,
                ::incompatibleUnitLearnMore,
                ::valuesErrorHandling
            )
        }
    }

    /**
     * The message is reset to restart before the measurement is finished and logged.
     */
    fun stopContinuousMeasurement() {
        viewModel.messageDisplay.set(getString(R.string.home_restart))
        finishMeasurement()
    }
}
