package com.jalrezo.masterapp.measurement.views

import android.view.Menu
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.observeResult
import app.devices.add.HomeScreen
import app.measurement.ui.ConnectFragmentCallback
import app.measurement.ui.ConnectMenuProvider
import app.measurement.ui.InjectableFragment
import app.measurement.ui.NavigationAction

class ConnectFragment : InjectableFragment<NoViewModel>() {

    private val viewModelDelegate = viewModels<NoViewModel>()
    override fun getViewModel(): NoViewModel = viewModelDelegate.value

    var optionsMenu: Menu? = null
    private val menuProvider = ConnectMenuProvider(this)

    @Composable
    override fun ComposeView() {
        HomeScreen(
            deviceGroup = null,
            onConnected = { removeMeasureRootFragment() },
            onMultipleDevicesFound = { findNavController().navigate(R.id.action_connectFragment_to_multipleDevicesDialog) },
            onBootloaderFound = ConnectFragmentCallback(this, 2),
            onSupportTeamClicked = NavigationAction(this, 1),
            onUnseenFeedCountLoaded = ConnectFragmentCallback(this, 3),
            // The feed entry is in this screen's toolbar menu (ConnectMenuProvider).
            onFeedClicked = null,
        )
    }

    override fun setupUI(view: View) {
        // Bound to the view lifecycle and RESUMED state, the menu entries appear only while this
        // screen is resumed and go away with its view.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        observeResult(
            R.id.connectFragment,
            "multipleDeviceConnected",
        ) {
            // Fires on any result posted under this key, whatever its Boolean value.
            removeMeasureRootFragment()
        }
    }

    // Makes the measure root the start of the measure graph and drops this screen from the back stack
    fun removeMeasureRootFragment() {
        mainActivity()?.setStatusNavigationBarColor(R.color.measureBackground, R.color.measureBackground)
        (findNavController().graph.findNode(R.id.measure) as? NavGraph)?.let { graph ->
            graph.setStartDestination(R.id.measureRootFragment)
            // This screen is popped as the measure root opens (popping it afterwards would pop the
            // measure root above it too), so back from the measure root does not return here.
            findNavController().navigate(R.id.measureRootFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.connectFragment, true).build())
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the bar colours to this screen's background each time it resumes, after the
        // measure root may have set its own.
        mainActivity()?.setStatusNavigationBarColor(R.color.backgroundScreen, R.color.backgroundScreen)
    }

    override fun onDestroyView() {
        // Drops the menu reference with the view so the destroyed menu is not held.
        optionsMenu = null
        super.onDestroyView()
    }
}
