/*
 * Renders the settings screen from the view model's state inside a Scaffold, delegating the
 * content to PaddedContentItem. The navigation callbacks pass straight through to it. Every effect
 * the view model emits opens the debug menu.
 */
package app.settings

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.res.colorResource
import app.bluetooth.ui.MoreItem
import app.util.rememberFlowWithLifecycle
import com.jalrezo.masterapp.R

/**
 * viewModel has a default but the parameters after it do not, so callers that omit it must name
 * the remaining arguments.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    contentWindowInsets: WindowInsets,
    onDebugMenuClicked: () -> Unit,
    onMeasurementModeClicked: () -> Unit,
    onDisplayUnitsClicked: () -> Unit,
    onCalculationsClicked: () -> Unit,
    onManageDevicesClicked: () -> Unit,
    onAddDeviceClicked: () -> Unit,
    onAccountDialogClicked: (Any?) -> Unit,
    onPremiumDialogClicked: () -> Unit,
    onMoreItemClicked: (MoreItem) -> Unit,
) {
    // collectAsState recomposes the screen on each new state, which reaches PaddedContentItem as
    // recipe.
    val state by viewModel.state.collectAsState()

    val effect = rememberFlowWithLifecycle(viewModel.effect)
    // Keying on effect restarts the collector only when that flow instance changes, not on every
    // recomposition.
    LaunchedEffect(effect) {
        // The emitted value is ignored, so any effect calls onDebugMenuClicked.
        effect.collect { onDebugMenuClicked() }
    }

    // The list is padded by the scaffold's insets (the caller's contentWindowInsets) plus spacing.
    Scaffold(
        containerColor = colorResource(R.color.backgroundScreen),
        contentWindowInsets = contentWindowInsets,
    ) { paddingValues ->
        PaddedContentItem(
            paddingValues = paddingValues,
            onPremiumDialogClicked = onPremiumDialogClicked,
            onMeasurementModeClicked = onMeasurementModeClicked,
            onDisplayUnitsClicked = onDisplayUnitsClicked,
            onCalculationsClicked = onCalculationsClicked,
            onManageDevicesClicked = onManageDevicesClicked,
            onAddDeviceClicked = onAddDeviceClicked,
            onAccountDialogClicked = onAccountDialogClicked,
            onMoreItemClicked = onMoreItemClicked,
            recipe = state,
            viewModel = viewModel
        )
    }
}
