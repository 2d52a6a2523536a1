/*
 * Builds the content for each of the five setting rows in the debug settings list. Each row shows
 * a value read from the shared Compose state and sends its changes to a view model handler. The
 * result is a lambda with a LazyItemScope receiver rather than a composable, so the caller must
 * invoke it inside a lazy item. Reading state.value inside that lambda means only the rows
 * recompose when the view model state changes.
 */
package app.settings.sync

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkbox.CheckboxRow
import app.ui.settings.DropdownField
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import helpers.ComposeHelpers
import list.ListItemDivider

// Content of one settings list item, chosen by index
fun SettingsItemContent(
    viewModel: SettingsViewModel,
    state: androidx.compose.runtime.State<State>,
    index: Int
): @Composable LazyItemScope.() -> Unit = {
    when(index) {
        // Index 0 is the premium override. Every branch draws a divider first, so each row is
        // separated from the one above it.
        0 -> {
            ListItemDivider()
            CheckboxRow(
                modifier = ComposeHelpers.itemModifier(1, 7, Modifier),
                label = "Premium",
                checked = state.value.isPremium,
                onCheckedChanged = viewModel::onPremiumClicked
            )
        }

        // Index 1 is the detailed measurement toggle. Its checked value comes from state, so the
        // box shows the change only after the view model updates state.
        1 -> {
            ListItemDivider()
            CheckboxRow(
                modifier = ComposeHelpers.itemModifier(2, 7, Modifier),
                label = "Detailed Measurement",
                checked = state.value.isDetailedMeasurement,
                onCheckedChanged = viewModel::onDetailedMeasurementClicked
            )
        }

        // Index 2 is the SmartBace connection toggle.
        2 -> {
            ListItemDivider()
            CheckboxRow(
                modifier = ComposeHelpers.itemModifier(4, 7, Modifier),
                label = "Can Connect Smart Bace",
                checked = state.value.canConnectSmartBace,
                onCheckedChanged = viewModel::onCanConnectSmartBaceClicked
            )
        }

        // Index 3 lets the user pick one of the FirebaseEnvironment entries.
        3 -> {
            ListItemDivider()
            DropdownField(
                modifier = ComposeHelpers.itemModifier(5, 7, Modifier),
                label = "Firebase Environment",
                selected = state.value.firebaseEnvironment,
                options = FirebaseEnvironment.entries,
                onSelected = viewModel::onFirebaseEnvironmentClicked
            )
        }

        else -> {
            // Every other index shows the cloud environment picker. That covers index 4 from the
            // screen's items(5), and also any out-of-range index.
            ListItemDivider()
            DropdownField(
                modifier = ComposeHelpers.itemModifier(6, 7, Modifier),
                label = "Cloud Environment",
                selected = state.value.cloudEnvironment,
                options = CloudEnvironment.entries,
                onSelected = viewModel::onCloudEnvironmentClicked
            )
        }
    }
}
