package com.jalrezo.masterapp.measurement.views

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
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

        // The project chosen for a reading (choose project, job 2.5): the shown page saves its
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
        // The "unit" (unit picker, job 2.7) and "bootloaderFound" (firmware update, A04) results
        // join with those screens, which are not in the build yet.
    }

    override fun show() {
        super.show()
        // Falls back to an empty title when there is no current child fragment or it has no view
        // name.
        mainActivity()?.setToolbarTitle(getCurrentFragment()
            ?.viewName
            ?: "")
        getCurrentFragment()?.show()
    }
}
