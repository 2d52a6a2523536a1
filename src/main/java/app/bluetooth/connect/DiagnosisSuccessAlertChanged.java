/*
 * Resumption state for Emitter.emit. It keeps the value a suspension resumed with in result and
 * the resume point in label, then re-enters emit with itself as the continuation.
 */
package app.bluetooth.connect;

import app.flow.Emitter;

public final class DiagnosisSuccessAlertChanged extends Mb.c_2 {
    public Object result;
    public int label;
    public final Emitter owner;

    public DiagnosisSuccessAlertChanged(Emitter emitter, Kb.c_2 continuation) {
        super(continuation);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
