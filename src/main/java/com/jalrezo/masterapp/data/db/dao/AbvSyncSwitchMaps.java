/*
 * Builds two int tables, indexed by enum ordinal, that turn ABVCalculationMethod constants into
 * case numbers 1 to 8 and SyncState constants into 1 to 6. The static initializer fills both
 * tables once, the first time the class is used. Each table is assigned to its final field only
 * after all of its slots are written. A constant missing at run time throws NoSuchFieldError,
 * which is caught, so that slot stays 0 and the class still loads.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

// Ordinal-to-case tables for switches over ABVCalculationMethod and SyncState.
public abstract class AbvSyncSwitchMaps {
  /**
   * Indexed by ABVCalculationMethod.ordinal(). A slot of 0 means the constant has no case number
   * and falls to a switch's default.
   */
  public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod;

  public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState;

  static {
    // Sized from values(), so every ordinal has a slot. For example, if beer has ordinal 0, then
    // methodMap[0] becomes 1.
    int[] methodMap = new int[ABVCalculationMethod.values().length];
    try {
      methodMap[ABVCalculationMethod.beer.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodMap[ABVCalculationMethod.strongBeer.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodMap[ABVCalculationMethod.wineMustWeight.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodMap[ABVCalculationMethod.kombuchaMebak.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodMap[ABVCalculationMethod.liqueurDefault.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodMap[ABVCalculationMethod.lightBeer.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodMap[ABVCalculationMethod.hardSeltzer.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodMap[ABVCalculationMethod.cider.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod = methodMap;
    // Uses the same numbering as the SyncState tables in EnumSwitchMaps, SyncStateOrdinalMap and
    // SyncStateOrdinalMapping, but each class builds its own array.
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
    $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState = syncStateMap;
  }
}
