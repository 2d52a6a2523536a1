/*
 * Abstract base that every synced entity extends, exposing an id of any type, an optional sync
 * state and a deleted flag.
 */
package app.sync.model

import com.jalrezo.masterapp.data.model.local.SyncState

/**
 * Base for synced entities: each provides an id, a soft-delete flag and a [SyncState].
 * Each entity picks its own id type, so callers must not assume a particular key class.
 */
abstract class Syncable {
    abstract val id: Any
    abstract val syncState: SyncState?
    abstract val isDeleted: Boolean
}
