package app.sync.model;

import com.jalrezo.masterapp.data.model.local.SyncState;

/**
 * Base for synced entities: each provides an id, a soft-delete flag and a [SyncState].
 */
public abstract class Syncable {
    public static final int $stable = 0;

    /**
     * Each entity picks its own id type, so callers must not assume a particular key class.
     */
    public abstract Object getId();

    public abstract SyncState getSyncState();

    public abstract boolean isDeleted();
}
