/*
 * Suspension state for PlantsWorkerRepository.runSuspending. It keeps a database, a block and the
 * readOnly and inTransaction flags between pauses. On resume it stores the result and re-enters
 * runSuspending with itself, passing null, null, false and false for the other arguments.
 */
package app.worker;

import androidx.room.I_2;

import app.storage.PlantsWorkerRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ResultContinuation extends ContinuationImpl {
    public I_2 database;
    public Function1 block;
    public boolean readOnly;
    public boolean inTransaction;
    public Object result;
    public int stateFlags;

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateFlags |= Integer.MIN_VALUE;
        return PlantsWorkerRepository.runSuspending(this, null, null, false, false);
    }
}
