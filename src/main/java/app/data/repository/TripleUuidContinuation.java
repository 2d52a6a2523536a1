/*
 * Holds the state of InstrumentMeasurementsRepositoryImpl.fetchMeasurements between suspensions:
 * three UUIDs, an InstrumentType2 and three intermediate values, along with the repository
 * reference.
 */
package app.data.repository;

import app.common2.InstrumentType2;

import java.util.UUID;

public final class TripleUuidContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final InstrumentMeasurementsRepositoryImpl outer;

    public InstrumentMeasurementsRepositoryImpl repository;
    public UUID firstUuid;
    public UUID secondUuid;
    public UUID thirdUuid;
    public InstrumentType2 type;
    public Object first;
    public Object second;
    public Object third;
    public kotlin.coroutines.Continuation continuation;

    public TripleUuidContinuation(InstrumentMeasurementsRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks the resume, and fetchMeasurements runs again with four null
        // arguments. Its inputs were saved in the UUID and type fields of this object.
        label |= Integer.MIN_VALUE;
        return outer.fetchMeasurements(null, null, null, null, this);
    }
}
