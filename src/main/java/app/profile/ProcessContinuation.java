/*
 * Keeps the state of a suspended StateCollector.handleConnectionState call. helper and result
 * carry values across the suspension, and processor is the collector that is resumed.
 */
package app.profile;

import app.bluetooth.collectors.StateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public StateCollector helper;
    public Object result;
    public final StateCollector processor;

    public ProcessContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.processor = stateCollector;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit and keeps its low bits, then calls handleConnectionState
        // again with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.processor.handleConnectionState(null, this);
    }
}
