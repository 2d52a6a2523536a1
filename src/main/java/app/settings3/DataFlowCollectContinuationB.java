/*
 * Holds the resumed result and a label for SettingsFlowCollector.emit, then calls emit again with
 * this object as its continuation.
 */
package app.settings3;

public final class DataFlowCollectContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowCollector collector;

    public DataFlowCollectContinuationB(SettingsFlowCollector settingsFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = settingsFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
