/*
 * Holds PreferenceReader.emit's paused state: the result it resumes with, the state label and the
 * reader to call back into.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IntEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceReader reader;

    public IntEmitContinuation(PreferenceReader preferenceReader, Continuation continuation) {
        super(continuation);
        this.reader = preferenceReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Null stands for the value because resumed emit reads its progress from here.
        return this.reader.emit(null, this);
    }
}
