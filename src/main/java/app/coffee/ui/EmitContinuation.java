/*
 * Holds the suspended state of a call to SettingsMappingCollector.emit: the resume label, the last
 * result and the collector it belongs to.
 */
package app.coffee.ui;

import app.ui.compose.SettingsMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SettingsMappingCollector collector;

    public EmitContinuation(SettingsMappingCollector settingsMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = settingsMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before emit is re-entered with this object; the other bits
        // keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
