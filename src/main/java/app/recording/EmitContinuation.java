/*
 * Continuation for a suspended SettingsMappingCollector.emit call. On resume it stores the result,
 * sets the sign bit of signState and re-enters emit with itself.
 */
package app.recording;

import Mb.ContinuationImpl;

import app.ui.compose.SettingsMappingCollector;

public final class EmitContinuation extends ContinuationImpl {
    public final SettingsMappingCollector this$0;
    public Object result;
    /**
     * OR with Integer.MIN_VALUE sets only the sign bit, so a state of 1 becomes -2147483647.
     */
    public int signState;

    public EmitContinuation(SettingsMappingCollector collector, Kb.c_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override // Mb.BaseContinuationImpl
    public final Object invokeSuspend(Object p) {
        this.result = p;
        // Marks the continuation as resumed.
        this.signState |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
