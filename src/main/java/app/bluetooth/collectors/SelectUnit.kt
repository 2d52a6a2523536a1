/*
 * Wraps one MeasureUnit with value-based equality, copy and toString.
 */
package app.bluetooth.collectors

import app.model.units.MeasureUnit

data class SelectUnit(val unit: MeasureUnit)
