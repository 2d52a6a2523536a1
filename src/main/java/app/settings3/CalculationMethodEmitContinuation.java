/*
 * Holds the paused state of PreferenceReader.emit for one collection step: the result it resumes
 * with, its state label, and the reader to re-enter.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalculationMethodEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceReader reader;

    public CalculationMethodEmitContinuation(PreferenceReader preferenceReader, Continuation continuation) {
        super(continuation);
        this.reader = preferenceReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // The value argument is null because a resumed emit reads its progress from this object
        // rather than from its arguments.
        return this.reader.emit(null, this);
    }
}
