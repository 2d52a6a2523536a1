/*
 * Continuation for SettingsEmitCollector.emit that keeps the resumed result and a label, and
 * re-enters emit with itself when resumed.
 */
package app.settings3;

public final class SettingsEmitContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsEmitCollector collector;

    public SettingsEmitContinuation3(SettingsEmitCollector settingsEmitCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = settingsEmitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
