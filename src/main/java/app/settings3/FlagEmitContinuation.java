/*
 * Saves the state of SettingsMappingCollector.emit while it is suspended: the result delivered on
 * resume, the state label and the collector to re-enter.
 */
package app.settings3;

import app.ui.compose.SettingsMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMappingCollector collector;

    public FlagEmitContinuation(SettingsMappingCollector settingsMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = settingsMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // The resumed emit ignores its value argument and continues from this object, hence null.
        return this.collector.emit(null, this);
    }
}
