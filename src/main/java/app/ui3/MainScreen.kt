package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.settings2.ObjectStreamNamespaceCache
import app.settings2.SettingsViewModel
import app.settings2.dimenResource
import app.ui.components.ContentPanel
import com.jalrezo.masterapp.R

@Composable
fun MainScreen(navigate: (Any?, Any?) -> Unit, viewModel: SettingsViewModel = viewModel()) {
    // Each state is collected separately, so a change in any one recomposes the screen with
    // current values of all three.
    val adminRole by viewModel.adminRole.collectAsState()
    val settings by viewModel.settings.collectAsState()
    val activeProjectId by viewModel.activeProjectId.collectAsState()
    val alignment = H0.d_2.g0
    Column(
        modifier = Modifier.padding(dimenResource(R.dimen.padding_standard)),
        verticalArrangement = c0.o_2.c,
        horizontalAlignment = alignment
    ) {
        // The content is wrapped before being handed to the panel, which receives null as its
        // first argument.
        ContentPanel(
            null,
            ObjectStreamNamespaceCache.wrap({
                // The content receives the collected values, not the flows, so it reads plain
                // snapshots.
                MainScreenContent(
                    adminRole,
                    navigate,
                    activeProjectId,
                    settings
                )
            })
        )
    }
}
