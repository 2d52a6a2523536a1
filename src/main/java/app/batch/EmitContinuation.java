/*
 * Continuation that carries the suspended state of SettingsMappingCollector.emit and re-enters
 * that method when resumed.
 */
package app.batch;

import app.ui.compose.SettingsMappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public EmitContinuation(SettingsMappingCollector $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resume, and emit is then entered again with this
        // same object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object)null, this);
    }

    public Object result;

    public int label;

    public final SettingsMappingCollector this$0;
}
