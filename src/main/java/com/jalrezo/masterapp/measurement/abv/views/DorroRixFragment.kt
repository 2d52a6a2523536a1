package com.jalrezo.masterapp.measurement.abv.views

import app.dorrorix.CalculationSaver
import app.dorrorix.DorroRixViewModel
import app.dorrorix.ProjectLoader
import app.dorrorix.calculationEnabled
import app.dorrorix.fromDataStore
import app.onboarding.HiltDorroRixFragment
import app.onboarding.DorroRixAction
import androidx.navigation.ActionOnlyNavDirections
import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseFragment
import baseui.MeasureStateViewModel
import baseui.ResultHost
import app.ui2.SwipeableInfoCardsFragment
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.NavigateToDestination
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.customviews.views.MeasurementLineView.Companion.startAnimationInBackground
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.extensions.navigate
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.extensions.observeResult
import com.jalrezo.masterapp.bluetooth.models.MeasurementEvent
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DorroRixBindingBase
import app.bluetooth.connection.ConnectionLostException
import app.bluetooth.connection.ScanTimeoutException
import flows.firstBlocking
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.brewing.project.Project
import app.ui.devices.OperationResult
import app.measurement.MeasurementItem
import java.util.UUID

/**
 * Screen that measures ABV and hosts its result through ResultHost. Button states come from which
 * easydens and smartref devices are present.
 */
@AndroidEntryPoint
class DorroRixFragment : HiltDorroRixFragment<DorroRixBindingBase, DorroRixViewModel>(),
    ResultHost {

    var gestureDetector: GestureDetector? = null
    var resultShown: Boolean = false
    var resultFragment: SwipeableInfoCardsFragment? = null

    override val asCallback: BaseFragment<*, *> get() = this
    override fun getLayoutId(): Int = R.layout.fragment_measure_abv

    private val sharedViewModel: MeasureStateViewModel by activityViewModels()
    @get:JvmName("dorroRixViewModel")
    val viewModel: DorroRixViewModel by viewModels()
    override fun getViewModel(): DorroRixViewModel = viewModel

    override fun show() {
        super.show()
        // Button states are rebuilt from the current devices each time the screen is shown, so a
        // device that dropped while hidden is picked up here.
        updateEasydensButtons(getDeviceForGroup(DeviceGroup.easydens))
        updateSmartrefButtons(getDeviceForGroup(DeviceGroup.smartref))
        if (viewModel.dataStoreRepository.calculationEnabled.firstBlocking()) {
            dismissPopup(getString(R.string.monthly_limit_of_free_measurements_reached))
        }
        viewModel.calculationMethod.set(ABVCalculationMethod.fromDataStore(viewModel.dataStoreRepository))
        // The result view rotates only while recording with export disabled.
        if (viewModel.isRecording.get() && !viewModel.isExportEnabled.get()) {
            binding.abvMeasurementLine.startAnimationInBackground(5000L, 0)
        }
        // The line shifts by the large padding only when the result is formatted and export is
        // enabled.
        if (viewModel.isFormatted.get() && viewModel.isExportEnabled.get()) {
            binding.abvMeasurementLine.shiftLine(
                binding.abvMeasurementLine.context.resources.getDimension(R.dimen.padding_large))
        }
    }

    override fun hide() {
        // The limit popup is removed before the base class hides the screen.
        dismissLimitPopup()
        super.hide()
    }

    /**
     * Clears samples on whichever devices exist; a missing device is skipped. NaN marks every
     * reading and temperature as not yet measured.
     */
    fun resetMeasurementDevices() {
        getDeviceForGroup(DeviceGroup.easydens)?.clearSamples()
        getDeviceForGroup(DeviceGroup.smartref)?.clearSamples()
        viewModel.densityValue = Double.NaN
        viewModel.densityTemperature = Double.NaN
        viewModel.refractValue = Double.NaN
        viewModel.refractTemperature = Double.NaN
    }

    fun getDeviceForGroup(group: DeviceGroup): BaseBluetoothDevice? =
        viewModel.findDevice(group)

    /**
     * Save is enabled unless hasReading and isDensityReady are both true: only that combination
     * gives false.
     */
    fun updateSaveEnabled() {
        viewModel.isSaveEnabled.set(
            !viewModel.hasReading.get() || !viewModel.isDensityReady.get())
    }

    /**
     * With no device, temperature and density are not ready, and Plato is ready only when
     * calibrated. With a device, density is ready even if it is not connected.
     */
    fun updateEasydensButtons(device: BaseBluetoothDevice?) {
        viewModel.isTemperatureReady.set(device != null && device.connected)
        viewModel.isDensityReady.set(device != null)
        viewModel.isPlatoReady.set(device == null && viewModel.isCalibrated.get())
        updateSaveEnabled()
    }

    /**
     * Same pattern for smartref. hasReading follows device presence alone, so a present but
     * disconnected device still counts.
     */
    fun updateSmartrefButtons(device: BaseBluetoothDevice?) {
        viewModel.isRefractReady.set(device != null && device.connected)
        viewModel.hasReading.set(device != null)
        viewModel.isMeasurementDone.set(device == null && viewModel.isCalibrated.get())
        updateSaveEnabled()
    }

    /**
     * Only SUCCESS and ERROR are handled. Errors other than a scan timeout or a lost connection
     * produce no feedback.
     */
    fun onSaveResult(result: OperationResult) {
        when (result.status) {
            OperationResult.Status2.SUCCESS -> {
                addPopup(getString(R.string.saved_to, (result.data as? Project)?.projectName))
            }

            OperationResult.Status2.ERROR -> when (result.throwable) {
                is ScanTimeoutException -> {
                    navigateIfCurrent(NavGraphActions.createDefaultAction(), null)
                }

                is ConnectionLostException -> {
                    addPopup(getString(R.string.home_view_save_wrong_values))
                }
            }

            else -> {}
        }
    }

    // Offers sign-in when the free measurement limit is reached and the user is not signed in.
    fun showLimitReachedPopup() {
        // The context is read once because it is null once the fragment is detached. Signed-in
        // users get no popup.
        val context = context
        if (context != null && viewModel.dataStoreRepository.firebaseEnvironmentFlow.firstBlocking().firebaseAuth.currentUser == null) {
            val message = context.getString(R.string.monthly_limit_of_free_measurements_reached)
            addPopup(
                message,
                true,
                context.getString(R.string.sign_in_button_title),
                DorroRixAction(this, 4),
            )
        }
    }

    fun dismissLimitPopup() {
        // No context means no popup can be showing text from it, so nothing is dismissed.
        val context = context ?: return
        dismissPopup(context.getString(R.string.monthly_limit_of_free_measurements_reached))
    }

    override fun onBackPressed(): Boolean {
        // The measurement is stopped before the device samples and readings are cleared. Returning
        // false leaves back handling to the caller.
        resetMeasurementState()
        resetMeasurementDevices()
        dismissAllPopups()
        return false
    }

    override fun onDestroyView() {
        // The callback is detached before the base class drops the binding, so the result view
        // cannot call back into a destroyed view.
        binding.abvMeasurementLine.callback = null
        super.onDestroyView()
    }

    override fun setupUI(view: View) {
        // The measure button measures; the method line and the button by the shown ABV open the
        // calculation method picker.
        // The other buttons' handlers (DorroRixClickListener and its gesture, popup and result
        // handlers) are of another version of this screen and not in the build.
        binding.measureActionButton.setOnClickListener { measureAbv() }
        // The hint, shown until calibrated, opens the ABV onboarding (DorroRixClickListener 5).
        binding.measureHintView.setOnClickListener { navigateIfCurrent(NavigateToDestination(R.id.dorroRixFragment), null) }
        binding.measureSubtitleView.setOnClickListener {
            navigateIfCurrent(ActionOnlyNavDirections(R.id.action_dorroRixFragment_to_abvCalculationMethodDialog), null)
        }
        binding.measureResultBinding.beerButton.setOnClickListener {
            navigateIfCurrent(ActionOnlyNavDirections(R.id.action_dorroRixFragment_to_abvCalculationMethodDialog), null)
        }
        observeResult(R.id.dorroRixFragment, "updatedABVCalculationMethod") {
            viewModel.calculationMethod.set(ABVCalculationMethod.fromDataStore(viewModel.dataStoreRepository))
            // A shown ABV is calculated again with the new method (DorroRixCallback 4 of another version).
            if (viewModel.isExportEnabled.get()) viewModel.viewModelScope.launch { viewModel.measure(requireContext(), {}, {}, ::handleDetailItems) }
        }
        // The title saves the ABV measurement (DorroRixClickListener 8 of another version): to the one
        // batch there is, else to the batch chosen in the choose-project dialog ("projectId").
        binding.measureTitleView.setOnClickListener {
            liveData(viewModel.io) { ProjectLoader(viewModel, this).load() }.observe(viewLifecycleOwner, ::onSaveResult)
        }
        observeResult(R.id.dorroRixFragment, "projectId") {
            liveData { CalculationSaver(viewModel, UUID.fromString(it.toString())).run(this) }.observe(viewLifecycleOwner, ::onSaveResult)
        }
        // The devices-connection row (DorroRixClickListener kind 1 of another version): with an
        // instrument gone the buttons follow the devices there are, and without a valid ABV an
        // instrument there in its bootloader opens its update (DorroRixAction 2). The missing icon's
        // pulse (scaleConnectionView) needs CommonUtils' animation steps, which are not in the build.
        binding.devicesConnectionBinding.root.setOnClickListener {
            if (getDeviceForGroup(DeviceGroup.easydens) == null || getDeviceForGroup(DeviceGroup.smartref) == null) {
                viewModel.launchMeasure(DorroRixAction(this, 0), DorroRixAction(this, 1), DorroRixAction(this, 2))
                viewModel.isBusy.set(false)
            }
        }

        // The child fragment is added anew on each setupUI. commitAllowingStateLoss does not throw
        // after state is saved, but the add may then be lost.
        SwipeableInfoCardsFragment().also {
            resultFragment = it
            childFragmentManager.beginTransaction()
                .add(R.id.detailResultHolder, it)
                .commitAllowingStateLoss()
        }
    }

    /** A measurement's cards (its MeasurementItems) go to the info cards under the ABV, which show them. */
    fun handleDetailItems(items: List<MeasurementItem>) {
        sharedViewModel.cards = items
        val cards = resultFragment ?: return
        cards.view?.let(cards::setupUI)
    }

    /**
     * The measure button (DorroRixClickListener kind 3 with DorroRixFunction, of another version):
     * with both instruments connected each one measures, and their readings make the ABV; with the
     * free ABV measurements of the month used up the paywall opens instead.
     */
    fun measureAbv() {
        val easydens = getDeviceForGroup(DeviceGroup.easydens)
        val smartref = getDeviceForGroup(DeviceGroup.smartref)
        if (easydens?.connected != true || smartref?.connected != true) {
            addPopup(getString(R.string.connecting_dots))
            return
        }
        if (!viewModel.dataStoreRepository.calculationEnabled.firstBlocking()) {
            DorroRixAction(this, 4).invoke()
            return
        }
        dismissLimitPopup()
        viewModel.logRepository.log("Start ABV Measurement", LogLevel.debug, getLogTag(), null)
        viewModel.isExportEnabled.set(false)
        viewModel.isBusy.set(true)
        val context = requireContext()
        viewModel.startMeasurement { density, refractometer ->
            // Each measurement counts against the free ABV measurements of the month (settings3); the
            // view model's measure blanks the ABV once they are used up, and the paywall opens.
            viewModel.dataStoreRepository.appendTimestamp()
            coroutineScope {
                // Each instrument measures as its measure page has it do (a start on Loading);
                // while both streams are open, their readings make the ABV measurement.
                val densityRead = CompletableDeferred<Unit>()
                val densityJob = launch {
                    density.observeSamples(false).collect {
                        if (it is MeasurementEvent.Loading) density.readFirmwareVersion()
                        // The density received is kept: in quick mode the EasyDens stops after it and
                        // its samples are cleared, and the ABV is made from it.
                        if (it is MeasurementEvent.MeasurementValueEvent) {
                            it.data.raw?.let { raw -> viewModel.densityValue = raw }
                            it.data.temperature?.let { t -> viewModel.densityTemperature = t }
                            densityRead.complete(Unit)
                        }
                    }
                }
                densityRead.await()
                refractometer.observeSamples(false).first {
                    if (it is MeasurementEvent.Loading) refractometer.readFirmwareVersion()
                    it is MeasurementEvent.MeasurementValueEvent && run {
                        viewModel.measure(context, {}, {}, ::handleDetailItems)
                        true
                    }
                }
                densityJob.cancel()
            }
            // Both instruments stop, as a measure page stops its device after a measurement: their
            // notification jobs, left running, sent into this measurement's closed streams next time.
            density.powerOff()
            refractometer.powerOff()
            if (!viewModel.isCalculationEnabled.get()) return@startMeasurement DorroRixAction(this, 4).invoke()
            viewModel.isExportEnabled.set(true)
            resultShown = true
        }
    }

    fun resetConnectionView(group: DeviceGroup) {
        // Returns early when the binding is gone, since this can be called after the view is
        // destroyed.
        _binding ?: return
        val iconView: View? = when (group) {
            DeviceGroup.easydens -> binding.root.findViewById(R.id.easydensIcon)
            DeviceGroup.smartref -> binding.root.findViewById(R.id.smartrefIcon)
            else -> null
        }
        // Cancels any running pulse and restores full scale and alpha. Groups other than easydens
        // and smartref have no icon.
        iconView?.run {
            clearAnimation()
            animate().cancel()
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }

    fun resetMeasurementState() {
        binding.abvMeasurementLine.isRunning = false
        viewModel.isFormatted.set(false)
        stopMeasurement()
    }

    fun stopMeasurement() {
        viewModel.logRepository.log("Stop ABV Measurement", LogLevel.debug, getLogTag(), null)
        val measureViewModel = viewModel
        // Launched in viewModelScope, so the stop still runs if the view is destroyed right after.
        measureViewModel.viewModelScope.launch {
            measureViewModel.stopAbvMeasurement()
        }
    }
}
