/*
 * A second continuation type for SettingsMappingCollector.emit, with the same shape as
 * CollectEmitContinuation. Resuming it stores the result in L$0 and re-enters emit with this
 * object.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEmitContinuationAlt extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final SettingsMappingCollector this$0;

    public CollectEmitContinuationAlt(SettingsMappingCollector settingsMappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // L$0 holds the result that the resume delivered; emit is called with null in the value
        // slot.
        this.L$0 = obj;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, (Continuation) this);
    }
}
