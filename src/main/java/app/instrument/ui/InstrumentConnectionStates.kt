/*
 * Derives an instrument's connection state from its deactivation time and its last-reading time.
 */
package app.instrument.ui

import app.brewing.project.InstrumentEntity
import com.jalrezo.masterapp.enums.InstrumentConnectionState

/** Deactivated on the backend; pending until its first reading arrives; else connected. */
val InstrumentEntity.connectionState: InstrumentConnectionState
    get() = when {
        deactivatedAt != null -> InstrumentConnectionState.deactivated
        // Zero stands for no reading yet. The deactivated check comes first, so a deactivated
        // instrument with no readings still counts as deactivated.
        latestMeasurementReceivedAt == 0L -> InstrumentConnectionState.pending
        else -> InstrumentConnectionState.connected
    }
