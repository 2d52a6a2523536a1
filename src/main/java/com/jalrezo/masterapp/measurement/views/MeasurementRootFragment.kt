package com.jalrezo.masterapp.measurement.views

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.observeResult
import flows.firstBlocking
import app.ui.devices.MeasureRootHost
import app.measurement.ui.DeviceGroupAdapter
import app.measurement.ui.MeasurementFragment
import java.util.UUID

class MeasurementRootFragment : MeasureRootHost() {

    override fun createAdapter(
        context: Context,
        childFragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ): DeviceGroupAdapter = DeviceGroupAdapter(
        childFragmentManager,
        lifecycle,
        viewModel.dataStoreRepository.canConnectSmartBaceFlow.firstBlocking()
    )

    override fun onResume() {
        super.onResume()
        mainActivity()?.setStatusNavigationBarColor(R.color.measureBackground, R.color.measureBackground)
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.setTabsVisible(false)

        // Keeps two pages on each side of the current one alive, so nearby pages are not rebuilt
        // when paging.
        binding.viewPager.offscreenPageLimit = 2

        // The project chosen for a reading (choose project): the shown page saves its
        // reading there.
        observeResult(
            R.id.measureRootFragment,
            "projectId",
        ) {
            (getCurrentFragment() as? MeasurementFragment)?.let { page ->
                page.viewModel.projectId = UUID.fromString(it.toString())
                page.viewModel.saveMeasurement(page.deviceGroup)
            }
        }

        // A purchase (the purchase dialog): the shown page hides its upgrade entry.
        observeResult(
            R.id.measureRootFragment,
            "hasPremium",
        ) {
            (getCurrentFragment() as? MeasurementFragment)?.setUpgradeMenuVisible(it != true)
        }
        // The unit picked in the unit picker: once the store holds it (the picker saves
        // it on its own), the shown page shows its reading again, now in that unit.
        observeResult(
            R.id.measureRootFragment,
            "unit",
        ) { unit ->
            val page = getCurrentFragment() as? MeasurementFragment ?: return@observeResult
            val pageViewModel = page.viewModel
            page.viewLifecycleOwner.lifecycleScope.launch {
                withTimeoutOrNull(2_000) {
                    while (unit != pageViewModel.readingsUnit(page.deviceGroup).name &&
                        unit != (pageViewModel.dataStoreRepository.secondaryReadingsUnitFlow.first()?.name ?: "secondaryUnitTemperature")
                    ) delay(20)
                }
                if (pageViewModel.primaryValue == null) return@launch
                pageViewModel.updateMeasurementDisplay(
                    MeasurementValues(pageViewModel.primaryValue, pageViewModel.secondaryValue),
                    page.deviceGroup, page.requireContext(), {}, { _, _ -> },
                )
            }
        }
        // The "bootloaderFound" (firmware update) result joins with that screen, which is not
        // in the build yet.
    }

    override fun show() {
        super.show()
        // The title bar shows this destination's label (the tab's title), whatever is open over it;
        // the pages' view names only key their popups.
        mainActivity()?.setToolbarTitle(getString(R.string.measure_title))
        getCurrentFragment()?.show()
    }
}
