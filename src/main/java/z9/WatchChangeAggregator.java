/*
 * Buffers watch changes per target before they are applied. Each target id maps to a
 * ViewChangeBuilder created on first use. Document edits also record, for each key, the set of
 * targets that touched it and the latest document seen. A target counts as active only if it has
 * no builder or a builder with pendingCount zero, and the metadata source also returns data for
 * it. resetTarget swaps in a fresh builder and then sends each remote key of the target through
 * removeDocumentFromTarget.
 */
package z9;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class WatchChangeAggregator {
    public final com.google.firebase.firestore.model.f_2 database;
    public final HashMap pendingTargetChanges = new HashMap();
    public HashMap documentUpdates = new HashMap();
    public HashMap pendingDocumentKeys = new HashMap();
    public HashMap existenceFilters = new HashMap();
    public final x_2 targetMetadata;

    public WatchChangeAggregator(com.google.firebase.firestore.model.f_2 database, x_2 targetMetadata) {
        this.database = database;
        this.targetMetadata = targetMetadata;
    }

    public final ViewChangeBuilder getOrCreateTargetState(int targetId) {
        HashMap targetChanges = this.pendingTargetChanges;
        ViewChangeBuilder targetState = (ViewChangeBuilder) targetChanges.get(Integer.valueOf(targetId));
        if (targetState == null) {
            targetState = new ViewChangeBuilder();
            targetChanges.put(Integer.valueOf(targetId), targetState);
        }
        return targetState;
    }

    public final boolean isTargetActive(int targetId) {
        return getTargetData(targetId) != null;
    }

    /**
     * Returns null whenever a builder exists with a nonzero pendingCount, even if the metadata
     * knows the target. In every other case the answer comes from targetMetadata.
     */
    public final w9.D_2 getTargetData(int targetId) {
        HashMap targetChanges = this.pendingTargetChanges;
        ViewChangeBuilder targetState = (ViewChangeBuilder) targetChanges.get(Integer.valueOf(targetId));
        if (targetState == null || targetState.pendingCount == 0) {
            return this.targetMetadata.getTargetDataForTarget(targetId);
        }
        return null;
    }

    public final void removeDocumentFromTarget(int targetId, com.google.firebase.firestore.model.h key, com.google.firebase.firestore.model.k_2 document) {
        // Inactive targets are skipped before anything is written, so they gain no builder, key
        // entry or document.
        if (!isTargetActive(targetId)) {
            return;
        }
        ViewChangeBuilder targetState = getOrCreateTargetState(targetId);
        // A key the target already holds remotely is marked REMOVED. A key it never held only has
        // any pending change dropped, because there is nothing to remove.
        if (this.targetMetadata.getRemoteKeysForTarget(targetId).a.containsKey(key)) {
            u9.g_2 changeType = u9.g_2.REMOVED;
            targetState.hasPendingChanges = true;
            targetState.changes.put(key, changeType);
        } else {
            targetState.hasPendingChanges = true;
            targetState.changes.remove(key);
        }
        HashMap keysMap = this.pendingDocumentKeys;
        // The target is recorded against the key in both branches. Repeat calls add no duplicates
        // because the ids are kept in a set.
        Set targetIds = (Set) keysMap.get(key);
        if (targetIds == null) {
            targetIds = new HashSet();
            keysMap.put(key, targetIds);
        }
        targetIds.add(Integer.valueOf(targetId));
        // A null document, as resetTarget passes, leaves any document already stored for the key
        // in place.
        if (document != null) {
            this.documentUpdates.put(key, document);
        }
    }

    public final void resetTarget(int targetId) {
        HashMap targetChanges = this.pendingTargetChanges;
        // Precondition: a builder must already exist with pendingCount zero. A target with no
        // builder fails this check even though isTargetActive could accept it.
        W9.y_2.t(targetChanges.get(Integer.valueOf(targetId)) != null && ((ViewChangeBuilder) targetChanges.get(Integer.valueOf(targetId))).pendingCount == 0, "Should only reset active targets");
        // The fresh builder must be installed before the loop, because the removals below are
        // recorded into it and installing it afterwards would discard them.
        targetChanges.put(Integer.valueOf(targetId), new ViewChangeBuilder());
        Iterator it = this.targetMetadata.getRemoteKeysForTarget(targetId).iterator();
        while (it.hasNext()) {
            com.google.firebase.firestore.model.h entryOrType2 = (com.google.firebase.firestore.model.h) it.next();
            removeDocumentFromTarget(targetId, entryOrType2, null);
        }
    }
}
