package app.screen.wort

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings2.current
import app.ui.compose.sectionContent
import app.ui.widgets.ShowSectionCardPlaceholder
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp

@Composable
fun SmartRefScreen(
    navigate: (Screen, Boolean) -> Unit,
    viewModel: SmartRefViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Read once per composition from the current app; the same url feeds both the dialog and the
    // learn-more link.
    val url = JalreZoApp.current().url
    // Initial values stand in until the flows emit: null device and settings, and disabled.
    val connectedDevice by viewModel.connectedDevice.collectAsState(null)
    val smartRefSettings by viewModel.smartRefSettings.collectAsState(null)
    val isSmartRefEnabled by viewModel.smartRefEnabled.collectAsState(false)

    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ShowSectionCardPlaceholder(
            null,
            sectionContent {
                // The preview receives null device and settings before the first emission, so it
                // has to render that state.
                SmartRefScreenContentPreview(navigate, connectedDevice, smartRefSettings)
            }
        )
        // Animates between the description and the confirm dialog each time the enabled flag
        // changes.
        AnimatedContent(targetState = isSmartRefEnabled) { targetState ->
            SmartRefSettingsContent(targetState, url, viewModel, context)
        }
    }
}
