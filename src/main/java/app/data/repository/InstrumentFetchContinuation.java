/*
 * Keeps the state of InstrumentRepositoryImpl.fetchInstrument between suspensions: the name being
 * looked up, the remote Instrument, two InstrumentEntity values, the DAO and an index. The value a
 * suspended call resumes with is kept in state.
 */
package app.data.repository;

import app.brewing.project.InstrumentEntity;
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl;
import com.jalrezo.masterapp.data.model.remote.Instrument;

public final class InstrumentFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object state;
    public int label;
    public final InstrumentRepositoryImpl outer;

    public InstrumentRepositoryImpl repository;
    public String name;
    public Instrument instrument;
    public InstrumentEntity first;
    public InstrumentEntity second;
    public Object current;
    public InstrumentDaoImpl dao;
    public int index;
    public Object value;
    public Object result;

    public kotlin.coroutines.Continuation continuation;

    public InstrumentFetchContinuation(InstrumentRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        state = obj;
        // The sign bit marks a resumption. fetchInstrument is then re-entered with a null first
        // argument and this continuation.
        label |= Integer.MIN_VALUE;
        return outer.fetchInstrument(null, this);
    }
}
