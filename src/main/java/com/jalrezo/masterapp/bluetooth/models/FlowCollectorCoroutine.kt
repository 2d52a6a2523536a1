package com.jalrezo.masterapp.bluetooth.models

import app.ui.compose.FlowAdapter
import com.jalrezo.masterapp.enums.LogLevel

// Collects the flow, if there is one
internal suspend fun SmartRefDevice.collectRawSamples(flow: FlowAdapter<Byte>?) {
    // A null flow returns at once without logging anything.
    flow?.collect { sample: Byte ->
        logger.log("raw sample value $sample", LogLevel.debug)
    }
}
