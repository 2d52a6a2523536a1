/*
 * Builds a SyncState table indexed by ordinal that gives branch numbers 1 to 6, using the same
 * numbering as SyncStateOrdinalMap in its own array. The table is filled once, the first time the
 * class is used. A constant missing at run time leaves its slot at 0 instead of failing the class
 * load.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.SyncState;

// Ordinal-to-branch table for a "when" over SyncState.
public abstract class SyncStateOrdinalMapping {
  /**
   * Indexed by SyncState.ordinal(). It holds values 1 to 6, or 0 for an unmapped constant.
   */
  public static final int[] $EnumSwitchMapping$0;

  static {
    // Sized from values(), so any constant's ordinal is in range. For example, if deleted has
    // ordinal 5, then syncStateMap[5] becomes 6.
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
    // Published only after every slot is written.
    $EnumSwitchMapping$0 = syncStateMap;
  }
}
