/*
 * Continuation that stores the result it is resumed with and a label, then calls
 * SettingsFlowCollector.emit again, passing itself.
 */
package app.settings3;

public final class DataFlowCollectContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowCollector collector;

    public DataFlowCollectContinuationC(SettingsFlowCollector settingsFlowCollector, kotlin.coroutines.Continuation continuation) {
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
