/*
 * Loads a chosen recording into a tool's view model. It reads the recording from the database,
 * converts its raw value into the input item's unit and stores the formatted text as that item's
 * input. Most missing pieces end the load with an early return.
 */
package app.tools.result

import android.os.Bundle
import app.measurement.units.UnitRegistry
import com.jalrezo.masterapp.enums.JalreZoApp
import java.util.UUID
import kotlinx.coroutines.flow.first

suspend fun loadRecording(viewModel: ToolViewModel, bundle: Bundle) {
    // Waits for the first emitted conversion parameters, which serve both to read the raw value
    // and to convert it.
    val availableUnitCodes = viewModel.settings.conversionParameters.first()
    val recordingId = bundle.getString("recording") ?: return
    val projectUUID = UUID.fromString(recordingId)
    val project = viewModel.repository.dao.get(projectUUID) ?: return

    val measuredValue = project.getRawValue(availableUnitCodes) ?: return
    val identifier = bundle.getString("identifier") ?: return
    // A lookup that throws is treated like a missing item and ends the load.
    val inputItem = try {
        viewModel.findInputItem(identifier)
    } catch (e: Throwable) {
        null
    } ?: return

    // The field shows a dash when the item has no importable unit, no calculation unit is found,
    // or the conversion gives null.
    val valueText = inputItem.importableUnit
        ?.let { importableUnit ->
            val unit = UnitRegistry.getUnitForCalculation(
                importableUnit,
                JalreZoApp.currentApp.getMethodLibFlavour()
            )
            unit?.fromRawValue(measuredValue, availableUnitCodes)?.let { converted ->
                converted.formatValue(false)
            }
        }
        ?: "—"

    // The text is stored before applyInputItem and project are set, so those run with the
    // new value already in place.
    viewModel.inputValues[inputItem] = valueText
    viewModel.applyInputItem(project, inputItem)
    viewModel.project = project
}
