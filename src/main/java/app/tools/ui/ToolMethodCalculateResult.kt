package app.tools.ui

import app.measurement.MeasurementItem
import app.tools.result.ToolResult

/**
 * cardItems (the rows shown as cards under the result) may be null when a result comes with no cards.
 */
data class ToolMethodCalculateResult(
    val toolResult: ToolResult,
    val cardItems: List<MeasurementItem>?
)
