/*
 * Builds, once at class load, a table from each SyncState ordinal to a fixed case number from 1
 * (created) to 6 (deleted), for switches over SyncState.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.SyncState;

public abstract class CustomValueSyncStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SyncState.values().length];
        // Each entry has its own try, so a constant missing from SyncState at run time only leaves
        // its slot at 0 rather than failing class setup.
        try {
            mapping[SyncState.created.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncState.modified.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncState.synced.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncState.archived.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncState.recovered.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncState.deleted.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
