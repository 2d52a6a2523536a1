package app.batches;

import app.ui.compose.SettingsMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the suspending {@code emit} call of
 * {@link SettingsMappingCollector}.
 */
public final class FirebaseAuthContinuation extends ContinuationImpl {

    /** The mapping collector this continuation belongs to. */
    public final SettingsMappingCollector collector;
    /** State machine result and label field. */
    public Object result;
    /**
     * This is the state-machine position of the suspended emit call.
     */
    public int label;

    /**
     * Receives the owner {@link SettingsMappingCollector} instance.
     */
    public FirebaseAuthContinuation(
            SettingsMappingCollector collector,
            Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call, so emit continues from its saved
        // label instead of starting again. The null value argument is ignored on that path.
        label |= 0x80000000;
        return collector.emit(null, this);
    }

}
