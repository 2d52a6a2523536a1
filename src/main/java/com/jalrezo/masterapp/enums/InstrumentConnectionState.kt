/*
 * Connection states of an instrument. Each state records whether a connect action is offered,
 * whether it counts as inactive, a title string and an optional description.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import com.jalrezo.masterapp.R

/**
 * Only disconnected allows connecting, and only connected is active. Pending and deactivated are
 * inactive and not connectable, and they are the only two states with a description.
 */
@Keep
enum class InstrumentConnectionState(
    val canConnect: Boolean,
    val isInactive: Boolean,
    val title: Int,
    val description: Int?,
) {
    connected(
        canConnect = false,
        isInactive = false,
        title = R.string.settings_connected,
        description = null,
    ),
    disconnected(
        canConnect = true,
        isInactive = true,
        title = R.string.settings_disconnected,
        description = null,
    ),
    pending(
        canConnect = false,
        isInactive = true,
        title = R.string.settings_pending,
        description = R.string.instruments_settings_not_connected_yet,
    ),
    deactivated(
        canConnect = false,
        isInactive = true,
        title = R.string.settings_deactivated,
        description = R.string.instruments_settings_not_connected,
    ),
    ;

    companion object
}
