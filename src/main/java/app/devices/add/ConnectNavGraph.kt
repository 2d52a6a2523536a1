/*
 * Registers the add-device flow's destinations on a navigation graph: the returned builder lambda
 * maps each route type to its destination composable and hands on the callbacks, state and
 * controller given to it. The first four routes use the default transitions of composable, and the
 * last four use slideComposable.
 */
package app.devices.add

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.extensions.slideComposable

/**
 * isSearching is a plain Boolean, so its value is fixed when this function is called and is not
 * observed afterwards by the destinations.
 */
fun AddDeviceComposables(
    onClose: () -> Unit,
    stateHolder: State<SettingsData>,
    navController: NavHostController,
    navigator: (BluetoothDeviceModel) -> Unit,
    isSearching: Boolean,
    onInstrumentTypeSelected: (InstrumentType) -> Unit
): NavGraphBuilder.() -> Unit = {
    composable<DeviceListRoute> {
        DeviceListDestination(onClose, stateHolder, navController, navigator, isSearching)
    }
    composable<MissingDeviceRoute> {
        MissingDeviceDestination(navController, onClose)
    }
    composable<ConnectionHelpRoute> {
        ConnectionHelpDestination(navController)
    }
    composable<InstrumentTypeRoute> {
        InstrumentTypeDestination(onInstrumentTypeSelected)
    }
    // The following destinations use the shared slide transitions for enter, exit and pop
    slideComposable<PairingRoute> {
        PairingDestination(navController)
    }
    slideComposable<PairingProgressRoute> {
        PairingProgressDestination(navController)
    }
    slideComposable<InstrumentConnectRoute> {
        InstrumentConnectDestination(onClose, navController)
    }
    slideComposable<ConnectionResultRoute> {
        ConnectionResultDestination(navController)
    }
}
