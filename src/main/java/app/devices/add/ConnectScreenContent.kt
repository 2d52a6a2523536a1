/*
 * Builds the Scaffold body for the device list. It is a function of the Scaffold's padding that
 * lays out a full-size LazyColumn, whose items come from ConnectScreenContentLambda.
 */
package app.devices.add

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.enums.InstrumentType

fun ConnectScreenContent(
    onMissingDeviceClicked: () -> Unit,
    onDeviceSelected: ((BluetoothDeviceModel) -> Unit)?,
    onInstrumentTypeClicked: (InstrumentType) -> Unit,
    viewModel: DeviceListViewModel,
    deviceListState: State<Boolean>,
    sheetState: State<SettingsData>,
    isConnecting: Boolean
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    // The list content is rebuilt only when one of these inputs changes
    val content = remember(
        onDeviceSelected,
        deviceListState,
        viewModel,
        isConnecting,
        onInstrumentTypeClicked,
        onMissingDeviceClicked
    ) {
        // The result is passed as the LazyColumn content, so it is a LazyListScope builder.
        // Because the callbacks are keys, a caller that passes a new lambda instance on each
        // recomposition causes a rebuild every time.
        ConnectScreenContentLambda(
            onMissingDeviceClicked,
            onDeviceSelected,
            onInstrumentTypeClicked,
            viewModel,
            deviceListState,
            sheetState,
            isConnecting
        )
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = paddingValues,
        content = content
    )
}
