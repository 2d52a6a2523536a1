package app.brewing.project

import stability.BaseEntity
import com.jalrezo.masterapp.data.model.local.SyncState

/**
 * Base for entities tracked for sync.
 */
abstract class SyncableEntity : BaseEntity() {
    // A freshly created entity stays "created" even when it is modified before syncing.
    open var syncState: SyncState = SyncState.created
        set(value) {
            // Ignoring created→modified keeps an unsynced entity marked as new; every other
            // transition is stored.
            if (field == SyncState.created && value == SyncState.modified) return
            field = value
        }

    /**
     * Deleted and archived states both count as deleted, as does a set deletedAt.
     */
    open fun isDeleted(): Boolean =
        syncState == SyncState.deleted || syncState == SyncState.archived || deletedAt != null

    abstract val id: Any
    abstract val deletedAt: Long?
}
