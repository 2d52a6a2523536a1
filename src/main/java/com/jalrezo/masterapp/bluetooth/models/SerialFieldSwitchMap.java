/*
 * Maps each SerialField constant to a small case number so that code switching on the enum can
 * look up table[ordinal]. serialNumber maps to 1, boardSerialNumber to 2, and any other constant
 * keeps the default 0.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Switch table for the {@link SerialField} constants.
 */
public abstract class SerialFieldSwitchMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$bluetooth$models$SerialField;

    static {
        // The table is sized to the number of constants, so every ordinal is a valid index.
        int[] table = new int[SerialField.values().length];
        // If a constant is missing at run time, its NoSuchFieldError is swallowed and that entry
        // stays 0, so class setup still completes.
        try {
            table[SerialField.serialNumber.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[SerialField.boardSerialNumber.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$bluetooth$models$SerialField = table;
    }
}
