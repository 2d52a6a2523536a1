/*
 * Shows the instrument connection page: a Scaffold with a close-only top bar, the screen
 * background colour and InstrumentConnectContent as its body.
 */
package app.devices.add

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import appbar.topBarColors
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * onClose is used twice, by the top bar's close button and by the body, so both ways out run the
 * same callback.
 */
@Composable
fun InstrumentConnectPage(
    instrumentType: InstrumentType,
    onClose: () -> Unit
) {
    Scaffold(
        topBar = {
            CloseTopBar(onClose)
        },
        containerColor = colorResource(R.color.backgroundScreen),
        content = { paddingValues ->
            InstrumentConnectContent(paddingValues, instrumentType, onClose)
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseTopBar(onClose: () -> Unit) {
    // Uses the same layout as DeviceListTopBar, with an empty title, a close icon, zero top insets
    // and the shared topBarColors, so the bars on the two screens match.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = topBarColors()
    )
}
