/*
 * Continuation for SettingsRepository.appendValue that holds the resumed result, a label and a
 * long, and re-enters appendValue with itself when resumed.
 */
package app.settings3;

public final class SyncTimeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.coroutines.Continuation continuation;
    public int label;
    public final SettingsRepository repository;
    public SettingsRepository settings;
    public long timeMillis;
    public Object result;

    public SyncTimeContinuation(SettingsRepository settingsRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument on re-entry is the literal 0L, not timeMillis.
        return this.repository.appendValue(0L, this);
    }
}
