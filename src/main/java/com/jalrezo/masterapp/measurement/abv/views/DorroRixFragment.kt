package com.jalrezo.masterapp.measurement.abv.views

import app.dorrorix.DorroRixViewModel
import app.onboarding.FunctionObserver
import app.onboarding.HiltDorroRixFragment
import app.onboarding.DorroRixClickListener
import app.onboarding.DorroRixGestureListener
import abvui.DorroRixPopupAction
import abvui.DorroRixResultHandler
import abvui.DorroRixTouchListener
import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui2.BaseFragment
import baseui.MeasureStateViewModel
import baseui.ResultHost
import app.ui2.SwipeableInfoCardsFragment
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.extensions.navigate
import com.jalrezo.masterapp.extensions.observeResult
import app.onboarding.DorroRixCallback
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DorroRixBindingBase
import app.bluetooth.connection.ConnectionLostException
import app.bluetooth.connection.ScanTimeoutException
import events.SaveEvents
import flowutils.currentValue
import kotlinx.coroutines.launch
import app.brewing.project.Project
import results.OperationResult
import viewanimations.animateAlternatingScale
import viewanimations.animateTextSize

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

    override val asCallback: BaseFragment get() = this
    override val layoutId: Int = R.layout.fragment_measure_abv

    private val sharedViewModel: MeasureStateViewModel by activityViewModels()
    override val viewModel: DorroRixViewModel by viewModels()

    private val resultViewCallback = DorroRixCallback(this, 8)
    private val gestureListener = DorroRixGestureListener(this, 0)

    override fun show() {
        super.show()
        // Button states are rebuilt from the current devices each time the screen is shown, so a
        // device that dropped while hidden is picked up here.
        updateEasydensButtons(getDeviceForGroup(DeviceGroup.easydens))
        updateSmartrefButtons(getDeviceForGroup(DeviceGroup.smartref))
        if (currentValue(viewModel.userSettings.hasUnlimitedMeasurements)) {
            dismissPopup(getString(R.string.monthly_limit_of_free_measurements_reached))
        }
        viewModel.methodState.set(ABVCalculationMethod.selectedAbvMethod(viewModel.userSettings))
        // The result view rotates only while recording with export disabled.
        if (viewModel.isRecording.get() && !viewModel.isExportEnabled.get()) {
            binding.resultView.animateRotation(5000L)
        }
        // The line shifts by the large padding only when the result is formatted and export is
        // enabled.
        if (viewModel.isFormatted.get() && viewModel.isExportEnabled.get()) {
            binding.resultView.shiftLine(
                binding.resultView.context.resources.getDimension(R.dimen.padding_large))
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
        viewModel.densityReading = Double.NaN
        viewModel.densityTemp = Double.NaN
        viewModel.refractReading = Double.NaN
        viewModel.refractTemp = Double.NaN
    }

    fun getDeviceForGroup(group: DeviceGroup): BaseBluetoothDevice? =
        viewModel.getDeviceForGroup(group)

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
    fun onSaveResult(result: OperationResult<Project>) {
        when (result.status) {
            OperationResult.Status.SUCCESS -> {
                addPopup(getString(R.string.saved_to, result.data?.projectName))
                SaveEvents.onSaved()
            }

            OperationResult.Status.ERROR -> when (result.throwable) {
                is ScanTimeoutException -> {
                    navigate(NavGraphActions.createDefaultAction(), null)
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
        if (context != null && !currentValue(viewModel.userSettings.isSignedIn)) {
            val message = context.getString(R.string.monthly_limit_of_free_measurements_reached)
            addPopup(
                message,
                true,
                context.getString(R.string.sign_in_button_title),
                DorroRixPopupAction(this, 4),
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
        binding.resultView.callback = null
        super.onDestroyView()
    }

    override fun setupUI(view: View) {
        binding.resultView.callback = resultViewCallback

        // Two decimals are used only when more than one ABV calculation method is available.
        viewModel.useTwoDecimals = ABVCalculationMethod.availableMethods().size > 1

        binding.devicesConnectionBinding.root.setOnClickListener(DorroRixClickListener(this, 1))
        binding.retryView.root.setOnClickListener(
            DorroRixClickListener(this, 2))
        binding.measureActionButton.setOnClickListener(DorroRixClickListener(this, 3))
        binding.beerStyleView.setOnClickListener(DorroRixClickListener(this, 4))
        binding.measureHintView.setOnClickListener(DorroRixClickListener(this, 5))
        binding.measureSubtitleView.setOnClickListener(DorroRixClickListener(this, 6))
        binding.resultBinding.beerButton.setOnClickListener(DorroRixClickListener(this, 7))
        binding.measureTitleView.setOnClickListener(DorroRixClickListener(this, 8))
        binding.abvMeasurementLine.setOnClickListener(DorroRixClickListener(this, 0))
        gestureDetector = GestureDetector(requireContext(),  gestureListener)
        binding.root.setOnTouchListener(DorroRixTouchListener(this, 0))
        observeResult(R.id.dorroRixFragment, "projectId",
            DorroRixResultHandler(this, 0))
        observeResult(R.id.dorroRixFragment, "updatedABVCalculationMethod",
            DorroRixResultHandler(this, 4))
        viewModel.measureStateLive.observe(
            viewLifecycleOwner,
            FunctionObserver(DorroRixResultHandler(this, 1), 0))
        viewModel.platoLive.observe(
            viewLifecycleOwner,
            FunctionObserver(DorroRixResultHandler(this, 2), 0))
        viewModel.sgLive.observe(
            viewLifecycleOwner,
            FunctionObserver(DorroRixResultHandler(this, 3), 0))

        // The child fragment is added anew on each setupUI. commitAllowingStateLoss does not throw
        // after state is saved, but the add may then be lost.
        SwipeableInfoCardsFragment().also {
            resultFragment = it
            childFragmentManager.beginTransaction()
                .add(R.id.detailResultHolder, it)
                .commitAllowingStateLoss()
        }
    }

    fun resetConnectionView(group: DeviceGroup) {
        // Returns early when the binding is gone, since this can be called after the view is
        // destroyed.
        _binding ?: return
        val iconView = when (group) {
            DeviceGroup.easydens -> binding.devicesConnectionBinding.easydensView.easydensIcon
            DeviceGroup.smartref -> binding.devicesConnectionBinding.smartrefView.smartrefIcon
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

    fun animateResultOut() {
        // moves the result views back, enlarges the result text and dims the subtitle
        binding.resultView.animate().translationY(0f).setDuration(200L)

        binding.resultBinding.resultTitle.animate()
            .translationY(resources.getDimension(R.dimen.measure_abv_result_value_translation_y))
            .setDuration(200L)
        binding.resultBinding.beerButton.animate()
            .translationY(resources.getDimension(R.dimen.measure_abv_result_value_translation_beer_button_y))
            .setDuration(200L)

        // Flag cleared while the animations are still running, so they need not finish before
        // other code reads it.
        resultShown = false

        binding.resultBinding.resultValue.animateTextSize(
            R.dimen.text_size_measure_large, R.dimen.text_size_measure_xlarge
        )
        binding.resultBinding.resultSubtitle.animate().alpha(0.6f)
            .setDuration(200L)

        resultFragment?.fadeOut()
    }

    fun scaleConnectionView(group: DeviceGroup) {
        // The icon pulses only while save is enabled.
        if (!viewModel.isSaveEnabled.get()) return
        val iconView = when (group) {
            DeviceGroup.easydens -> binding.devicesConnectionBinding.easydensView.easydensIcon
            DeviceGroup.smartref -> binding.devicesConnectionBinding.smartrefView.smartrefIcon
            else -> null
        }
        iconView?.run {

            // The icon scales up to the connection view height. For example, a 48dp height over a
            // 24dp image gives 2.
            val targetScale = this@DorroRixFragment.resources.getDimension(R.dimen.measure_abv_connection_view_height) /
              this@DorroRixFragment.resources.getDimension(R.dimen.measure_abv_connect_device_image_size)

            animateAlternatingScale(0, targetScale)
        }
    }

    fun resetMeasurementState() {
        binding.resultView.isRecording = false
        viewModel.isFormatted.set(false)
        stopMeasurement()
    }

    fun stopMeasurement() {
        viewModel.logRepository.log("Stop ABV Measurement", LogLevel.debug, logTag, null)
        val measureViewModel = viewModel
        // Launched in viewModelScope, so the stop still runs if the view is destroyed right after.
        measureViewModel.viewModelScope.launch {
            measureViewModel.stopAbvMeasurement()
        }
    }
}
