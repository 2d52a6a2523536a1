/*
 * Builds, once at class load, a table from each of the four InstrumentType ordinals to case
 * numbers 1 to 4, which instrumentTypeToString switches on.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.enums.InstrumentType;

public abstract class InstrumentSwitchMaps {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$InstrumentType;

    static {
        int[] typeMap = new int[InstrumentType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught so its slot
        // stays 0 and the lookup falls to the default branch.
        try {
            typeMap[InstrumentType.tilt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[InstrumentType.raptPill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[InstrumentType.ezEasyDens.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[InstrumentType.iSpindel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$InstrumentType = typeMap;
    }
}
