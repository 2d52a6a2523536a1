/*
 * Composes a calculator tool screen plus a bottom-sheet project picker that fills a single input
 * from recorded project data. Tapping an input stores it in selectedItemState and shows the sheet.
 * The sheet content writes the picked project's value into the shared inputs map, saves the
 * project id and hides the sheet again. Calculation results reach onCalculated through
 * ProjectDataCallback, together with the project id state.
 */
package tools.screens

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chooseproject.ProjectDataCallback
import app.resources.get
import app.settings3.SettingsRepository
import app.tools.ui.ToolComposables
import app.tools.ui.ToolInputItem
import app.settings2.ComposeTextUtils
import conversion.ConvertedValue
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.tools.definitions.CoffeeTool
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.util.UUID

object CalculatorToolScreen {

    @Composable
    fun show(
        dataStoreRepository: SettingsRepository,
        unit: ReadingsUnit?,
        tool: CoffeeTool<*, *, *>,
        inputs: SnapshotStateMap<ToolInputItem, String>,
        onCalculated: (ConvertedValue?, result: Boolean) -> Unit
    ) {

        val selectedTabsState = remember { mutableStateOf(tool.tabs.toList()) }
        val isSheetVisibleState = remember { mutableStateOf(false) }
        val projectIdState = remember { mutableStateOf<UUID?>(null) }

        val defaultParams = JalreZoApp.get().defaultConversionParameters

        // Until the settings flow emits, the picker converts values with the app's default
        // parameters.
        val conversionParamsState = dataStoreRepository.dataFlow.collectAsState(initial = defaultParams)

        val selectedItemState = remember { mutableStateOf<ToolInputItem?>(null) }

        // Keyed on onCalculated, so a new callback from the caller replaces the wrapper instead of
        // leaving a stale one in place.
        val onProjectData = remember(onCalculated) { ProjectDataCallback(onCalculated, projectIdState) }
        // Kind 0 accepts any ToolMethod and empties inputs, which drops the values entered for the
        // previous method.
        val onMethodSelected = remember(inputs) { ClearOnSelectAction(inputs, 0) }
        // Remembers which input asked for a recorded value and opens the project picker for it.
        val onInputClick = remember<(ToolInputItem) -> Unit> {
            { item ->
                selectedItemState.value = item
                isSheetVisibleState.value = true
            }
        }

        ToolComposables.ToolScreen(
            tool = tool,
            selectedTab = selectedTabsState,
            inputs = inputs,
            onCalculated = onProjectData,
            onMethodSelected = onMethodSelected,
            onInputClick = onInputClick
        )

        // The sheet is composed only while this flag is true, and the picker's updater clears it
        // once a project is picked.
        if (isSheetVisibleState.value) {
            val onDismiss = remember<() -> Unit> { { isSheetVisibleState.value = false } }
            // Receives the visibility flag as its loading state, so the updater can close the
            // sheet.
            val sheetContent = ComposableSheetContent(
                inputs,
                conversionParamsState,
                selectedItemState,
                projectIdState,
                isSheetVisibleState,
                unit
            )
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                containerColor = ComposeTextUtils.getThemeColor(R.color.backgroundScreen)
            ) {
                sheetContent(this)
            }
        }
    }
}
