package app.settings3;

/**
 * Resume frame for a suspended SettingsFlowCollector.emit call.
 */
public final class DataFlowCollectContinuationC extends Mb.c_2 {
    public Object result;
    public int label;
    public final SettingsFlowCollector collector;

    public DataFlowCollectContinuationC(SettingsFlowCollector settingsFlowCollector, Kb.c_2 continuation) {
        super(continuation);
        this.collector = settingsFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit separates a resume from a first call inside emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
