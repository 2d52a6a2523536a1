package app.settings.sync

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.settings2.ComposeTextUtils
import app.projects.styles.UiContentLambda
import app.ui.compose.ScreenContentLambda
import com.jalrezo.masterapp.R
import org.koin.androidx.compose.koinViewModel

/**
 * The view model defaults to the one Koin provides; tests or previews can pass their own.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    onClose: () -> Unit,
    onSubscriptionItemClicked: () -> Unit,
    onLogsItemClicked: () -> Unit
) {
    // State is read here and passed down as a State holder, so composables that read its value
    // recompose when it changes.
    val state = viewModel.state.collectAsState()

    Scaffold(
        topBar = UiContentLambda(25, onClose),
        containerColor = ComposeTextUtils.getThemeColor(R.color.backgroundScreen),
        content = ScreenContentLambda(viewModel, onSubscriptionItemClicked, onLogsItemClicked, state)
    )
}
