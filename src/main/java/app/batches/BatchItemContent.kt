package app.batches

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.brewing.project.ProjectWithData
import app.common2.AbvSettings
import app.settings3.SettingsRepository
import app.ui.callbacks.BoundArgLambda
import conversion.ConversionParameters
import conversion.ConvertedValue
import app.ui.text.ComposeStrings
import app.ui.widgets.ProjectListItem
import app.units.UnitDefaults
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.extensions.formatDateTime
import com.jalrezo.masterapp.extensions.iconForName
import com.jalrezo.masterapp.extensions.readableUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

/** Item content for the batches list. */
class BatchItemContent(
    val batches: List<ProjectWithData>,
    val settings: SettingsRepository,
    val allBatches: List<ProjectWithData>,
    val isEditable: Boolean,
    val onDelete: (Any?) -> Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        val index = p1 as Int
        val composer = p2 as Composer
        val bits = p3 as Int
        // Bit 4 means p0 changed and 2 means unchanged; these are set only if the caller left the
        // 0b110 field empty.
        var flags = if ((bits and 6) == 0) {
            (if (composer.changed(p0)) 4 else 2) or bits
        } else {
            bits
        }
        if ((bits and 0x30) == 0) {
            // The same encoding applies for the index in bits 16 and 32.
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // The body runs unless both parameters are unchanged (146) and skipping is allowed.
        if (composer.shouldExecute((flags and 147) != 146, flags and 1)) {
            val batch = batches[index]
            composer.startReplaceGroup(-155945597)
            // This takes the first of sortedData, treated as the latest reading. For an empty list
            // it is null and the row shows a dash.
            val latestReading = batch.sortedData.firstOrNull()
            val unitState = collectAsState(settings.readingsUnit, UnitDefaults.forApp(JalreZoApp).readingsUnit,
                null, composer, 0, 2)
            val cv = AbvSettings.currentApp().defaultConversionParameters
            val conversionState = collectAsState(settings.conversionParameters, cv, null, composer, 0, 2)
            val detailedState = collectAsState(settings.detailedValues, false, null, composer, 0x30, 2)
            val fermentationDays = batch.fermentationPlan?.fermentationDays
            val project = batch.project
            // A fermenting project without a plan length falls through to the reading branch.
            val isFermenting = project.projectState == ProjectState.fermenting && fermentationDays != null
            val str: String
            if (project.projectState == ProjectState.completed) {
                composer.startReplaceGroup(-155275130)
                val nf = R.string.batch_completed_format
                val completed = batch.finalGravity?.createdAt
                composer.startReplaceGroup(-836289541)
                // A completed batch with no final gravity formats an empty date instead of
                // failing.
                val date = if (completed == null)
                    null else (composer.consume(LocalContext) as Context).formatDateTime(completed)
                composer.endReplaceGroup()
                str = ComposeStrings.format(nf, arrayOf<Any?>(date ?: ""), composer)
                composer.endReplaceGroup()
            } else if (isFermenting) {
                composer.startReplaceGroup(-155078404)
                str = ComposeStrings.text(composer, R.string.fermenting) + " " + ComposeStrings.format(
                    R.string.day_x_of_y,
                    arrayOf<Any?>(batch.sortedAbvReadings, fermentationDays ?: 0),
                    composer
                )
                composer.endReplaceGroup()
            } else {
                // An empty group keeps the group structure aligned with the other branches.
                composer.startReplaceGroup(-154899472)
                composer.endReplaceGroup()
                val value = latestReading?.getValueInUnit(
                    unitState.value as ReadingsUnit,
                    conversionState.value as ConversionParameters
                )
                str = if (value != null) ConvertedValue.format(value,
                    detailedState.value as Boolean?) else "—"
            }
            composer.startReplaceGroup(-836273666)
            // The unit label appears only next to a numeric reading, never with the status texts.
            val string = if (project.projectState != ProjectState.completed && !isFermenting) {
                ComposeStrings.text(composer, (unitState.value as ReadingsUnit).readableUnit)
            } else {
                null
            }
            composer.endReplaceGroup()
            val icon = iconForName(
                project.styleIconName ?: AbvSettings.currentApp().appConfig.defaultIconName,
                composer.consume(LocalContext) as Context, composer)
            // first() throws on an empty list, but an empty list renders no items, so it is never
            // reached here. This marks the top row.
            val equals = batch == allBatches.first()
            // xor true is logical negation, so readOnly is the inverse of isEditable.
            val readOnly = isEditable xor true
            val detailed = collectAsState(settings.detailedValues, null, null, composer, 0x30, 2).value == true
            composer.startReplaceGroup(-836248435)
            val onClick = onDelete
            // changedInstance compares by identity, so a new batch object rebuilds the handler
            // even when it is equal.
            val changed = composer.changed(onClick) or composer.changedInstance(batch)
            var clickHandler = composer.rememberedValue()
            if (changed || clickHandler === Composer.Empty) {
                // The handler binds this batch, so a tap reports that row's batch and not a stale
                // one.
                clickHandler = BoundArgLambda(3, onClick, batch)
                composer.updateRememberedValue(clickHandler)
            }
            composer.endReplaceGroup()
            ProjectListItem(
                project.projectName, str, string,
                icon, equals, readOnly, detailed, true, clickHandler as () -> Unit, composer, 12582912
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
