/*
 * Builds one ordinal-indexed table that turns SyncState constants into case numbers 1 to 6. The
 * static initializer fills it once, the first time the class is used. A constant missing at run
 * time throws NoSuchFieldError, which is caught and leaves its slot at 0.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.SyncState;

// Ordinal-to-case table for switches over SyncState.
public abstract class SyncStateOrdinalMap {
  /**
   * Indexed by SyncState.ordinal(). A 0 entry means there is no case and the switch takes its
   * default branch.
   */
  public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState;

  static {
    // Sized from values(), so every ordinal has a slot. For example, if synced has ordinal 2, then
    // syncStateMap[2] becomes 3.
    int[] syncStateMap = new int[SyncState.values().length];
    try {
      syncStateMap[SyncState.created.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      syncStateMap[SyncState.modified.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      syncStateMap[SyncState.synced.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      syncStateMap[SyncState.archived.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      syncStateMap[SyncState.recovered.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      syncStateMap[SyncState.deleted.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    // Set only after all six slots are filled.
    $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState = syncStateMap;
  }
}
