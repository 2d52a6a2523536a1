/*
 * Returns the one shared SmartBaceCalibrationPointSerializer.INSTANCE on every serializer() call.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlinx.serialization.KSerializer;

public final class ZeroAdjustCompanion {
    public final KSerializer serializer() {
        return SmartBaceCalibrationPointSerializer.INSTANCE;
    }
}
