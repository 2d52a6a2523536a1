package app.unitpicker

import app.brewing.project.InstrumentEntity
import app.model.units.MeasureUnit

/**
 * A null instrument or selectedUnit means nothing is loaded or chosen yet; linkedBatch is the name of
 * the batch the instrument is linked to, if any.
 */
data class InstrumentSettingsState(
    val instrument: InstrumentEntity?,
    val isUpdating: Boolean,
    val isRefreshing: Boolean,
    val selectedUnit: MeasureUnit?,
    val linkedBatch: String? = null,
)
