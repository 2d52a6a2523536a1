package com.jalrezo.masterapp.tools.views

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.PopupOffset
import com.jalrezo.masterapp.extensions.observeNavigationResult
import com.jalrezo.masterapp.extensions.setOnSwipeUpListener
import common.BaseViewFragment
import common.DetailResultFragment
import common.DetailResultHost
import common.RecordingDetailViewModel
import databinding.FragmentToolsResultBinding
import java.util.UUID
import toolsresult.DetailFragmentHostViewModel
import toolsresult.ToolsResultViewModel
import toolsui.BaseDataBindingFragment
import toolsui.MeasurementLineCallback
import util.requireValue

/**
 * Displays one or more measurement recordings of a chosen project tool.
 * Features a measurement line view and a detail view of the raw value recordings.
 */
class ToolsResultFragment :
    BaseDataBindingFragment<FragmentToolsResultBinding, ToolsResultViewModel>(),
    DetailResultHost {
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_tools_result

    override val viewModel: ToolsResultViewModel by viewModels()

    override fun hostFragment(): BaseViewFragment = this

    private var detailResultFragment: DetailResultFragment? = null

    private val recordingDetailViewModel: RecordingDetailViewModel by activityViewModels()

    private val detailHostViewModel: DetailFragmentHostViewModel by activityViewModels()

    private val swipeHintShowDurationDelay = 750L

    private val measurementLineCallback = MeasurementLineCallback(this)

    /**
     * Saves nothing when the host has no warning type; otherwise navigates once the saved custom
     * value arrives.
     */
    fun saveCustomValueDefaultType(recordingId: UUID) {
        val unit = viewModel.settings.pressureUnit.requireValue()
        val type = detailHostViewModel.warning
        if (type != null) {
            viewModel.saveCustomValue(type, recordingId).observe(viewLifecycleOwner) { customValue ->
                navigate(viewModel.generateCustomValueNavigation(customValue, type, unit, recordingId))
            }
        }
    }

    override fun setupUI(view: View) {
        // Results are copied from the host model only on the first setup; a recreated view keeps
        // the values already set.
        if (!viewModel.isInitialized.get()) {
            viewModel.sensorDataInvalidWarning.set(
                detailHostViewModel.warning != null || detailHostViewModel.isAccurateMeasurement,
            )

            // "—" marks a missing measurement value
            binding.deleteButton.isEnabled = detailHostViewModel.measurementResult.formattedValue != "\u2014"

            viewModel.formattedValue.set(
                detailHostViewModel.measurementResult.formattedValue,
            )

            viewModel.formattedAngle.set(
                detailHostViewModel.measurementResult.formattedAngleValue,
            )

            viewModel.rawFormattedValue.set(
                detailHostViewModel.measurementResult.rawFormattedValue,
            )

            viewModel.description.set(
                detailHostViewModel.measurementResult.description,
            )

            // A null accuracy leaves the previous accuracy value untouched.
            detailHostViewModel.measurementResult.accuracy?.let {
                viewModel.accuracy.set(it)
            }

            viewModel.shouldShowSwipeHint =
                detailHostViewModel.rawValueRecordings.isNotEmpty()

            binding.measurementLineView.setCallback(measurementLineCallback)
            binding.referenceLineView.startAnimation(false)
            // The swipe delay of 750 ms is passed to the loading animation of the line view.
            binding.measurementLineView.startLoading(swipeHintShowDurationDelay)
        }

        // The detail fragment is only added when raw recordings exist; otherwise
        // detailResultFragment stays null.
        if (detailHostViewModel.rawValueRecordings.isNotEmpty()) {
            // A mutable copy is handed over, so edits in the detail view do not change the host
            // list.
            recordingDetailViewModel.recordings =
                detailHostViewModel.rawValueRecordings.toMutableList()

            detailResultFragment = DetailResultFragment()

            childFragmentManager.beginTransaction().apply {
                add(R.id.detailResultHolder, detailResultFragment!!)
                commit()
            }
        }

        binding.expand.setOnClickListener {
            listenRooterEvent(Event.ON_FEATURE_TOOLS_PARING)
        }

        binding.deleteButton.setOnClickListener {
            listenRooterEvent(Event.ON_FEATURE_TOOLS_RESULT_CONTENT_CLICK)
        }

        // A null or empty description counts as none and selects the smaller swipe-up offset.
        val hasDescription =
            !viewModel.description.get().isNullOrEmpty()

        val swipeUpOffset = resources.getDimension(
            when (hasDescription) {
                true -> R.dimen.tool_result_swipe_up_offset_with_description
                false -> R.dimen.tool_result_swipe_up_offset
            }
        )

        // The popup offset combines the chosen swipe-up offset with how close the result is to its
        // target.
        viewModel.arcToPopupOffset =
            PopupOffset(
                swipeUpOffset,
                detailHostViewModel.measurementResult.percentsToTarget,
            )

        observeNavigationResult(R.id.toolsResultFragment, "projectBundle") { projectBundle: Bundle ->
            navigate(viewModel.generateSaveRecordingNavigation(projectBundle))
        }

        // A recording id returned from a later screen triggers saving a custom value for it.
        observeNavigationResult(R.id.toolsResultFragment, "recordingId") { recordingId: UUID ->
            saveCustomValueDefaultType(recordingId)
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            listenRooterEvent(event = Event.ON_FEATURE_TOOLS_RESULT_BACK)
        }

        // The swipe listener is only attached when there are recordings; swiping up once hides the
        // hint.
        if (viewModel.shouldShowSwipeHint) {
            binding.root.setOnSwipeUpListener {
                viewModel.shouldShowSwipeHint = false
            }
        }
    }

    override fun onDestroyView() {
        // Clears the callback so the line view no longer refers to this fragment after its view is
        // gone.
        binding.measurementLineView.setCallback(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        // Dismisses the out-of-range popup so it does not outlive the fragment.
        dismissPopup(getString(R.string.home_values_out_of_range))
        super.onDetach()
    }
}
