package com.jalrezo.masterapp.measurement.views

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.observeResult
import flows.firstBlocking
import hosts.MeasureRootHost
import app.measurement.ui.DeviceGroupAdapter

class MeasurementRootFragment : MeasureRootHost() {

    override fun createPagerAdapter(
        context: Context,
        childFragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ): DeviceGroupAdapter = DeviceGroupAdapter(
        childFragmentManager,
        lifecycle,
        viewModel.dataStoreRepository.isMultiDevice.firstBlocking()
    )

    override fun onResume() {
        super.onResume()
        mainActivity()?.setStatusNavigationBarColor(R.color.measureBackground, R.color.measureBackground)
    }

    override fun setupUI(view: View) {
        super<MeasureRootHost>.setupUI(view)
        binding.setTabsVisible(false)

        // Keeps two pages on each side of the current one alive, so nearby pages are not rebuilt
        // when paging.
        binding.viewPager.offscreenPageLimit = 2

        observeResult<String>(
            R.id.measureRootFragment,
            "projectId",
        ) {
            viewModel.updateProjectId(it)
        }

        observeResult<String>(
            R.id.measureRootFragment,
            "unit",
        ) {
            viewModel.updateUnit(it)
        }

        observeResult<Boolean>(
            R.id.measureRootFragment,
            "hasPremium",
        ) {
            viewModel.updatePremium(it)
        }

        observeResult<Boolean>(
            R.id.measureRootFragment,
            "bootloaderFound",
        ) {
            // Only flips the flag when the bootloader is not already shown, so repeated results do
            // not set it again.
            if (!viewModel.bootloaderContainerState.value.showBootloader) {
                viewModel.showBootloader = true
            }
        }
    }

    override fun show() {
        super.show()
        // Falls back to an empty title when there is no current child fragment or it has no view
        // name.
        mainActivity()?.setToolbarTitle(currentFragmentsProvider()
            ?.viewName
            ?: "")
        currentFragmentsProvider()?.show()
    }
}
