/*
 * Resumes InstrumentMeasurementsRepositoryImpl.refreshMeasurements after a suspension. Besides its
 * owner it keeps only a repository reference, the resumed value and the label.
 */
package app.data.repository;

public final class QuadUuidContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final InstrumentMeasurementsRepositoryImpl outer;

    public InstrumentMeasurementsRepositoryImpl repository;

    public QuadUuidContinuation(InstrumentMeasurementsRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the resume with the sign bit and re-enters refreshMeasurements with four null
        // arguments plus this continuation.
        label |= Integer.MIN_VALUE;
        return outer.refreshMeasurements(null, null, null, null, this);
    }
}
