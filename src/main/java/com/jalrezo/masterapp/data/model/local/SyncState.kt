/*
 * Lists a record's sync states; the companion constants repeat two of the names wrapped in single
 * quotes.
 */
package com.jalrezo.masterapp.data.model.local

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class SyncState {
    created,
    modified,
    synced,
    archived,
    recovered,
    deleted;

    companion object {
        const val deletedValue = "'deleted'"
        const val syncedValue = "'synced'"
    }
}
