package app.bluetooth.connection

import app.state2.LedIntensityStateData

/**
 * State holding the feed count and whether scanning is in progress
 */
data class State(
    val feedCount: Int?,
    val isScanning: Boolean
) : LedIntensityStateData
