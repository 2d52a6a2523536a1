/*
 * Keeps the paused state of SettingsValueCollector.emit, including the downstream flow collector,
 * so emit can resume after an awaited step.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ValueEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The downstream collector is parked here across the suspension, and emit reads it back on
     * resumption.
     */
    public FlowCollector flowCollector;
    public final SettingsValueCollector collector;

    public ValueEmitContinuation(SettingsValueCollector settingsValueCollector, Continuation continuation) {
        super(continuation);
        this.collector = settingsValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // The value argument is null since the resumed emit takes its progress from this object.
        return this.collector.emit(null, this);
    }
}
