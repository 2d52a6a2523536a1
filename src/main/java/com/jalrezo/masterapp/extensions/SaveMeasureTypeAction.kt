/*
 * Writes a chosen MeasureType into settings through the selector's repository.
 */
package com.jalrezo.masterapp.extensions

import com.jalrezo.masterapp.enums.MeasureType
import app.settings3.MeasureTypePrefEditor

internal class SaveMeasureTypeAction(
    private val measureType: MeasureType?,
    private val selector: MeasureTypeSelector,
) {
    suspend fun save() {
        // A null measureType skips the write entirely.
        measureType?.let { selector.dataStoreRepository.editDataStorePreference(MeasureTypePrefEditor(measureType)) }
    }
}
