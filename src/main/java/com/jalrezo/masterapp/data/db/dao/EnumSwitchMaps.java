/*
 * Builds three ordinal-indexed int tables that map ZalvezaCorrection, ApplicationType and
 * SyncState constants to case numbers for switch statements. The static initializer fills them
 * once, the first time the class is used. Each array is published to its final field only after
 * all of its slots are set. A constant missing at run time throws NoSuchFieldError, which is
 * caught and leaves that slot at 0, so a switch on it falls to default.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.ApplicationType;
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;

// Ordinal-to-case tables for switches over ZalvezaCorrection, ApplicationType and SyncState.
public abstract class EnumSwitchMaps {
  /**
   * Indexed by ZalvezaCorrection.ordinal(). Its values are 1 to 4, with 0 for any unmapped
   * constant.
   */
  public static final int[] $SwitchMap$com$jalrezo$methods_library$correction$alcohol$ZalvezaCorrection;

  /**
   * Indexed by ApplicationType.ordinal(). Its values are 1 to 22, assigned in the order listed
   * below rather than by ordinal.
   */
  public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$ApplicationType;

  public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState;

  static {
    // Sized from values(), so any ordinal indexes a valid slot. For example, if BeerStandard has
    // ordinal 2, then correctionMap[2] becomes 1.
    int[] correctionMap = new int[ZalvezaCorrection.values().length];
    try {
      correctionMap[ZalvezaCorrection.BeerStandard.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      correctionMap[ZalvezaCorrection.SeanTerrill.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      // None still gets a real case number (3); a 0 would send it to the default branch instead.
      correctionMap[ZalvezaCorrection.None.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      correctionMap[ZalvezaCorrection.WineStandard.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    // Assigned only after every slot is written.
    $SwitchMap$com$jalrezo$methods_library$correction$alcohol$ZalvezaCorrection = correctionMap;
    // Each try stands alone, so a missing constant skips only its own slot and the rest are still
    // filled.
    int[] applicationTypeMap = new int[ApplicationType.values().length];
    try {
      applicationTypeMap[ApplicationType.generic.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.gin.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.tequila.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.vodka.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.whiskey.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.brandy.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.rum.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.grappa.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.liqueur.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.absinthe.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.swimmingPool.ordinal()] = 11;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.riffAquarium.ordinal()] = 12;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.coralsAquarium.ordinal()] = 13;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.fishAquarium.ordinal()] = 14;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.cat.ordinal()] = 15;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.dog.ordinal()] = 16;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.largeMammal.ordinal()] = 17;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.filterCoffee.ordinal()] = 18;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.frenchPress.ordinal()] = 19;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.lungo.ordinal()] = 20;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.espresso.ordinal()] = 21;
    } catch (NoSuchFieldError e) {
    }
    try {
      applicationTypeMap[ApplicationType.ristretto.ordinal()] = 22;
    } catch (NoSuchFieldError e) {
    }
    // This holds 22 entries. A constant added to ApplicationType without a line here keeps slot 0
    // and so hits the default branch.
    $SwitchMap$com$jalrezo$masterapp$enums$ApplicationType = applicationTypeMap;
    // Uses the same 1 to 6 numbering as the other SyncState tables, but this is a separate array.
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
