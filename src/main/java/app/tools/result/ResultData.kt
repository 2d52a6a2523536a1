/*
 * Bundles one tool result with the extra data the result screen needs, and wraps the result's
 * shown value and readings unit into a Measurement.
 */
package app.tools.result

import app.measurement.MeasurementItem
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.util.UUID

/**
 * The result a tool hands to the result screen: what it shows, the recording it came from (if any),
 * the custom value type it is saved as and whether it is a numeric reading of [measurement]'s unit.
 */
class ResultData(
    val toolResult: ToolResult,
    val cardItems: List<MeasurementItem>?,
    val recordingUuid: UUID?,
    val type: RecordingCustomValueDefaultType?,
    val isNumeric: Boolean,
) {
    /** The shown value ("—" when none) and the readings unit it is a reading of. */
    class Measurement(val value: String, val unit: ReadingsUnit?)

    /**
     * Built once at construction, so it keeps the toolResult values read at that moment.
     */
    val measurement = Measurement(toolResult.valueToShow, toolResult.readingsUnit)
}
