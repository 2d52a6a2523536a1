/*
 * Returns the one shared SmartBaceMeasurementSerializer.INSTANCE whenever serializer() is called.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlinx.serialization.KSerializer;

public final class ZeroAdjustDataCompanion {
    public final KSerializer serializer() {
        return SmartBaceMeasurementSerializer.INSTANCE;
    }
}
