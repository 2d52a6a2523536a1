/*
 * Keeps the instrument plus scratch fields (timestamp, pending instrument, record id, result) for
 * a resumable call to Instrument.toEntity. That call receives this object as its last argument.
 */
package app.data.serializers;

import com.jalrezo.masterapp.data.model.remote.Instrument;

public final class SaveInstrumentContinuation extends Mb.c_2 {
    public final Instrument instrument;
    public long timestamp;
    public Instrument pendingInstrument;
    public Object result;
    public Long recordId;
    public int label;

    public SaveInstrumentContinuation(Instrument instrument, Kb.c_2 completion) {
        super(completion);
        this.instrument = instrument;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the top bit and leaves the lower bits of label
        // unchanged.
        label |= Integer.MIN_VALUE;
        return instrument.toEntity(null, 0L, null, this);
    }
}
