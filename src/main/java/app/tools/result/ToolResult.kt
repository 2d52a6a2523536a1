/*
 * Carries a calculated value ready for display: value and unit texts, an optional description and
 * feedback, display flags and an optional readings unit.
 */
package app.tools.result

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

data class ToolResult(
    val valueToShow: String,
    val valueUnitToShow: String,
    val descriptionForValue: String? = null,
    val measureResultFeedback: MeasureResultFeedback? = null,
    val useLargeUnit: Boolean = true,
    val isHigherResolution: Boolean = false,
    val readingsUnit: ReadingsUnit? = null,
)
