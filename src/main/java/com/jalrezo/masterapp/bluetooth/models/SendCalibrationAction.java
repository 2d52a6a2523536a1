/*
 * Defers the encoding of one CalibrationRequest until invoke runs. Construction only stores the
 * request and the kind; each invoke call hands the request and the companion's serializer to the
 * shared encoder and returns what it produces.
 */
package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.bluetooth.models.helpers.CalibrationRequest;

/**
 * Encodes the calibration request as JSON with the default parser.
 */
public final class SendCalibrationAction implements Ub.a_2 {
    public final CalibrationRequest request;
    public final int kind;
    public SendCalibrationAction(CalibrationRequest request, int kind) {
        this.kind = kind;
        this.request = request;
}
    /**
     * Nothing is cached, so every call encodes the same stored request again.
     */
    @Override public final Object invoke() {
        switch (kind) {
        case 0:
    {
        return Cd.c_2.d.b(CalibrationRequest.Companion.serializer(), request);
        }
        default:
{
        return Cd.c_2.d.b(CalibrationRequest.Companion.serializer(), request);
        }
        }
    }
}
