/*
 * Older units with their display sign and decimal count; key returns the constant name, so
 * renaming a constant changes the stored key, for example plato is stored as "plato".
 */
package com.jalrezo.masterapp.enums

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

/**
 * The app's older unit list (units before ReadingsUnit), with the entries and members its callers use:
 * the unit sign shown after a value and the number of decimals a value is shown with.
 */
enum class UnitEnum(val readableUnit: String, val resolution: Int) {
    plato("°P", 2),
    tds("% TDS", 2),
    alcoholVolume("% vol", 2),
    ;

    /** The name records and settings store the unit under. */
    val key: String get() = name

    companion object {
        const val NO_VALID_VALUE_PLACEHOLDER = ReadingsUnit.NO_VALID_VALUE_PLACEHOLDER
    }
}
