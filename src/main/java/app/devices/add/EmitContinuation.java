/*
 * A continuation that carries the state of SettingsMappingCollector.emit across a suspension. When
 * resumed, invokeSuspend stores the result, sets the top bit of label, and calls emit again with a
 * null value and this continuation.
 */
package app.devices.add;

import app.ui.compose.SettingsMappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public final SettingsMappingCollector this$0;
    public Object result;

    public EmitContinuation(SettingsMappingCollector settingsMappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsMappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so the lower bits of label keep their value.
        // For example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
