/*
 * Holds one shared composable lambda, created once at class load, that wraps
 * DefaultSettingsLambda.INSTANCE.
 */
package com.jalrezo.masterapp.account.devices;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DevicesScreenDefaults {
    public static final ComposableLambdaImpl defaultSettings;

    static {
        defaultSettings = new ComposableLambdaImpl(DefaultSettingsLambda.INSTANCE, 1315150640, false);
    }
}
