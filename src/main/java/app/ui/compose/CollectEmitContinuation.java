/*
 * Continuation for a suspended emit on SettingsMappingCollector. When it resumes, it records the
 * result and its resumed state, then calls emit again with itself as the continuation.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEmitContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final SettingsMappingCollector this$0;

    public CollectEmitContinuation(SettingsMappingCollector settingsMappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed result is kept in L$0, because the value argument handed to emit below is
        // null.
        this.L$0 = obj;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, (Continuation) this);
    }
}
