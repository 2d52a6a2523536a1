/*
 * Continuation that records the resumed result and a label, then calls SettingsFlowCollector.emit
 * with a null value and this object.
 */
package app.settings3;

public final class DataFlowCollectContinuationF extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowCollector collector;

    public DataFlowCollectContinuationF(SettingsFlowCollector settingsFlowCollector, kotlin.coroutines.Continuation continuation) {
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
