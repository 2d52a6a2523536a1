/*
 * Pairs a titled unit group with its choices and the current selection.
 */
package app.model.units

data class DisplayUnit(
    val title: Int,
    val units: List<MeasureUnit>,
    val selectedUnit: MeasureUnit
)
