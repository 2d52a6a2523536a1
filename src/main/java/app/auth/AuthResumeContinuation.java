/*
 * Holds the state of a suspended ResetSyncStatesUseCase.resetSyncStates call between resumes. Each
 * resume stores the incoming value, marks suspendFlags and calls resetSyncStates again with this
 * object. Of its fields, only input, suspendFlags and owner are touched in this file.
 */
package app.auth;

import java.util.List;

public final class AuthResumeContinuation extends Mb.c_2 {
    public Object input;
    public int stateFlags;
    public ResetSyncStatesUseCase session;
    public List credentials;
    public Iterable sources;
    public Object user;
    public Object token2;
    public Kb.c_2 callback;
    public Object pendingValue;
    public Object result;
    public Object token;
    public Object user2;
    public Object pendingState;
    public Object lastValue;
    public int suspendFlags;
    public final ResetSyncStatesUseCase owner;

    public AuthResumeContinuation(ResetSyncStatesUseCase resetSyncStatesUseCase, Mb.c_2 continuation) {
        super(continuation);
        this.owner = resetSyncStatesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits; e.g. 1
        // becomes 0x80000001.
        this.suspendFlags |= Integer.MIN_VALUE;
        return ResetSyncStatesUseCase.resetSyncStates(this.owner, this);
    }
}
