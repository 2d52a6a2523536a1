/*
 * Draws the device list screen: a Scaffold with a close-only top bar, whose body comes from
 * ConnectScreenContent and is fed by state gathered in DeviceListScreen. The view model's settings
 * flow and a holder of default settings are turned into Compose State before being passed down.
 * SectionHeader gives list sections a shared text style.
 */
package app.devices.add

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import appbar.topBarColors
import apps.defaults
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.InstrumentType
import app.constants.Dimens
import typography.TypeScale
import typography.textStyle

@Composable
fun DeviceListScreen(
    viewModel: DeviceListViewModel = hiltViewModel(),
    onCloseClicked: () -> Unit,
    onClickInstrumentType: (InstrumentType) -> Unit,
    onDeviceSelected: ((BluetoothDeviceModel) -> Unit)? = null,
    onMissingDeviceClicked: () -> Unit
) {
    // Held in remember and never written here, so it keeps the app defaults for the life of this
    // composition.
    val sheetState: State<SettingsData> = remember {
        mutableStateOf(JalreZoApp.defaults().settingsData)
    }
    // Reads false until the settings flow emits its first value, then follows each emission.
    val deviceListState: State<Boolean> = viewModel.settingsStore.collectAsState(initial = false)
    // Supplying onDeviceSelected switches the list into connecting mode; with the default null it
    // is false.
    val isConnecting = onDeviceSelected != null

    Scaffold(
        topBar = {
            DeviceListTopBar(onCloseClicked)
        },
        containerColor = colorResource(R.color.backgroundScreen),
        content = ConnectScreenContent(
            onMissingDeviceClicked,
            onDeviceSelected,
            onClickInstrumentType,
            viewModel,
            deviceListState,
            sheetState,
            isConnecting
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceListTopBar(
    onCloseClicked: () -> Unit
) {
    // Zero top insets keep the bar from adding status bar padding itself, and the empty title
    // leaves only the close button.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onCloseClicked) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = topBarColors()
    )
}

@Composable
fun SectionHeader(
    title: String
) {
    // Horizontal padding is twice the small spacing, with medium space above the title and large
    // space below it.
    Text(
        text = title,
        modifier = Modifier
            .padding(horizontal = Dimens.spacingSmall * 2)
            .padding(top = Dimens.spacingMedium, bottom = Dimens.spacingLarge),
        style = textStyle(TypeScale.title2, R.color.fontBody, FontWeight.Y)
    )
}
