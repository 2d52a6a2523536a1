/*
 * Holds the locals of InstrumentRepositoryImpl.saveInstrument across suspensions. Among them are
 * the remote Instrument, two InstrumentEntity values, the DAO and a boolean kept in state. Here
 * the field count, not a field named label, carries the step.
 */
package app.data.repository;

import app.brewing.project.InstrumentEntity;
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl;
import com.jalrezo.masterapp.data.model.remote.Instrument;

public final class InstrumentSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public Object entry;
    public boolean state;
    public int count;
    public int index;
    public final InstrumentRepositoryImpl outer;
    public InstrumentRepositoryImpl repository;
    public InstrumentEntity first;
    public InstrumentEntity second;
    public InstrumentDaoImpl dao;
    public String name;
    public Instrument instrument;
    public kotlin.coroutines.Continuation continuation;
    public Object result;
    public Object current;

    public InstrumentSaveContinuation(final InstrumentRepositoryImpl repository, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = repository;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.value = o;
        // Setting the sign bit of count marks the resume. The false and null arguments are fixed
        // values; the inputs were saved in this object's fields.
        this.count |= Integer.MIN_VALUE;
        return outer.saveInstrument(false, null, this);
    }
}
