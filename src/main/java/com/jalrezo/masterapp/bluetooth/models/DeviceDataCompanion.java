/*
 * Returns the one shared SmartBaceCalibrationSerializer.INSTANCE whenever serializer() is called.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlinx.serialization.KSerializer;

public final class DeviceDataCompanion {
    public final KSerializer serializer() {
        return SmartBaceCalibrationSerializer.INSTANCE;
    }
}
