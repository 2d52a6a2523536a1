/*
 * Suspension state for SettingsMappingCollector.emit. On resume it stores the result, sets the
 * sign bit of stateFlags, and calls emit again with a null value and itself, so emit reads its
 * progress from this object.
 */
package app.settings;

import app.ui.compose.SettingsMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final SettingsMappingCollector this$0;

    public CollectorContinuation(SettingsMappingCollector settingsMappingCollector, Continuation completion) {
        super(completion);
        this.this$0 = settingsMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
