/*
 * Holds the suspended state of AppDatabase2.clear, saving the database and an AccountDeleteState.
 * invokeSuspend records the result, flags the label as a resume and re-enters clear with this
 * object.
 */
package app.bluetooth.connection;

import Kb.Continuation;
import Mb.ContinuationImpl;
import app.device.model.AccountDeleteState;

public final class ScanContinuation extends ContinuationImpl {
    public AppDatabase2 L$0;
    public AccountDeleteState L$1;
    public Object result;
    public int label;
    public final AppDatabase2 this$0;

    public ScanContinuation(AppDatabase2 appDatabase2, Continuation continuation) {
        super(continuation);
        this.this$0 = appDatabase2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clear(null, this);
    }
}
