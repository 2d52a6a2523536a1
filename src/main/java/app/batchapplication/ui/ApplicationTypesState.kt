package app.batchapplication.ui

import com.jalrezo.masterapp.enums.JalreZoApp
import app.state2.LedIntensityStateData

/**
 * Entries may be null; an empty list is shown as loading, not as empty.
 */
data class State(
    val availableApplicationTypes: List<JalreZoApp?>
) : LedIntensityStateData
