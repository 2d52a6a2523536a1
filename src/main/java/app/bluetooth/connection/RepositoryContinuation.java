/*
 * Holds the suspended state of SyncRepository.sync. It saves the repository, two
 * AccountDeleteState values, the outer continuation and an extra object, and invokeSuspend
 * re-enters sync with this object.
 */
package app.bluetooth.connection;

import Kb.Continuation;
import Mb.ContinuationImpl;
import app.device.model.AccountDeleteState;

public final class RepositoryContinuation extends ContinuationImpl {
    /**
     * The sign bit is set on resume, and the remaining bits index the suspension point.
     */
    public int label;
    public SyncRepository L$0;
    public AccountDeleteState L$1;
    public Continuation L$2;
    public AccountDeleteState L$3;
    public Object L$4;
    public Object result;
    public final SyncRepository this$0;

    public RepositoryContinuation(SyncRepository syncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(null, this);
    }
}
