/*
 * Collects per-document change types for one target and turns them into an immutable
 * ViewChangeSet. buildChangeSet starts three collections from one shared static value and assigns
 * each entry by the ordinal of its change type. The collections are then packaged with the
 * builder's resume token and current flag.
 */
package z9;

import java.util.HashMap;
import java.util.Map;

public final class ViewChangeBuilder {
    /**
     * While this is nonzero, WatchChangeAggregator.getTargetData returns null, so the target is
     * treated as inactive.
     */
    public int pendingCount = 0;
    /**
     * Maps each document key to its latest change type, so recording a key again replaces its
     * earlier entry.
     */
    public final HashMap changes = new HashMap();
    public boolean hasPendingChanges = true;
    public com.google.protobuf.l_2 resumeToken = com.google.protobuf.l_2.b;
    public boolean current = false;

    public final ViewChangeSet buildChangeSet() {
        k9.g_2 added = com.google.firebase.firestore.model.h.c;
        k9.g_2 modified = added;
        k9.g_2 removed = modified;
        // Ordinal 0 goes to removed, 1 to added and 2 to modified. Any other ordinal reports the
        // invalid type, and the method then throws instead of building a set.
        for (Map.Entry entry : (java.util.Set<Map.Entry>) this.changes.entrySet()) {
            com.google.firebase.firestore.model.h entryOrType = (com.google.firebase.firestore.model.h) entry.getKey();
            u9.g_2 changeType = (u9.g_2) entry.getValue();
            int ordinal = changeType.ordinal();
            if (ordinal == 0) {
                removed = removed.a(entryOrType);
            } else if (ordinal == 1) {
                added = added.a(entryOrType);
            } else if (ordinal == 2) {
                modified = modified.a(entryOrType);
            } else {
                W9.y_2.p("Encountered invalid change type: %s", changeType);
                throw null;
            }
        }
        return new ViewChangeSet(this.resumeToken, this.current, added, modified, removed);
    }
}
