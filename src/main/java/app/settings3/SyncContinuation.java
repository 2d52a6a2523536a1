/*
 * Continuation for SettingsRepository.appendTimestamp. It holds the resumed result, a label and
 * slots for a repository, a Date and a list, and re-enters appendTimestamp with itself when
 * resumed.
 */
package app.settings3;

import java.util.Date;
import java.util.List;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.coroutines.Continuation continuation;
    public int label;
    public final SettingsRepository repository;
    public SettingsRepository settings;
    public Date timestamp;
    public List values;
    public Object result;

    /**
     * Only repository is set here; the other fields start as null or zero.
     */
    public SyncContinuation(SettingsRepository settingsRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves label negative, e.g. 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.repository.appendTimestamp(this);
    }
}
