/*
 * Builds the add-device screen from the injected view model. It observes the view model's state,
 * passes its effect stream to collectIngestionEffect together with the caller's next and back
 * callbacks, and shows a scaffold with a top bar and content built from the view model, context,
 * instrument type and state.
 */
package app.devices.add

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R as AppResources

@Composable
fun AddDeviceScreen(
    viewModel: IngestionViewModel = hiltViewModel(),
    onBackClicked: () -> Unit,
    onNextClicked: () -> Unit
) {
    // The State object itself, not its value, is handed to deviceContent.
    val state = viewModel.state.collectAsState()
    val effect = rememberEffectFlow(viewModel.effect)
    val context = LocalContext.current
    val instrumentType =
        viewModel.navArgs.instrumentType

    // Keyed on the effect object, so collection restarts only when that object changes, and it is
    // cancelled when the screen leaves composition.
    LaunchedEffect(effect) {
        effect.collectIngestionEffect(
            onNextClicked,
            onBackClicked
        )
    }

    // The top bar's back button calls the view model, while the onBackClicked parameter reaches
    // only collectIngestionEffect.
    Scaffold(
        topBar = { AddDeviceTopBar(viewModel::onBackClicked) },
        containerColor = getThemeColor(AppResources.color.backgroundScreen),
        content = deviceContent(viewModel, context, instrumentType, state)
    )
}

@Composable
fun AddDeviceTopBar(onBackClicked: () -> Unit) {
    TopAppBar(
        title = backArrowPrimaryComposable,
        navigationIcon = svgIcon(onLeadingIconClick = onBackClicked),
        windowInsets = WindowInsets(top = 0.dp),
        colors = TopAppBarDefaults.topAppBarColors()
    )
}
