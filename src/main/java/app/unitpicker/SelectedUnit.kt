/*
 * Wraps a chosen MeasureUnit as one kind of UnitPickerSelection.
 */
package app.unitpicker

import app.model.units.MeasureUnit

data class SelectedUnit(
    val unitPickerItem: MeasureUnit
) : UnitPickerSelection
