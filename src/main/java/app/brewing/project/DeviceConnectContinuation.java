/*
 * Holds the suspended state of the owner's J method across suspension points. Besides label and
 * result, it keeps the device id, type and info, the recording id, the converter and the
 * connection values that J has to carry while it waits.
 */
package app.brewing.project;

import com.jalrezo.masterapp.enums.DeviceType;

import conversion.RawValue;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.serializers.InstrumentMeasurement;

import app.measurement.units.RawValueConverter;

public final class DeviceConnectContinuation extends ContinuationImpl {
    public com.google.android.material.shape.f_2 connector;
    public RawValueConverter deviceRepository;
    public UUID deviceId;
    public InstrumentMeasurement deviceInfo;
    public DeviceType deviceType;
    public RawValue connection;
    public int label;
    public Object result;
    public final com.google.android.material.shape.f_2 owner;
    public UUID recordingId;
    public Continuation continuation;

    public DeviceConnectContinuation(com.google.android.material.shape.f_2 f2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = f2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resumption stores the delivered value, sets label's sign bit and calls J on the
        // same owner with four nulls and this object.
        return this.owner.J(null, null, null, null, this);
    }
}
