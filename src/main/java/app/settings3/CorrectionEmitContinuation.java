/*
 * Keeps the paused state of FormulaMappingCollector.emit, so the collector can resume after an
 * awaited step with its working values intact.
 */
package app.settings3;

import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CorrectionEmitContinuation extends ContinuationImpl {
    /**
     * The formula, downstream collector, incoming value and correction are parked in these fields
     * across the suspension, and emit reads them back when it resumes.
     */
    public String formula;
    public Object result;
    public int label;
    public FlowCollector flowCollector;
    public Object value;
    public ZalvezaCorrection correction;
    public final FormulaMappingCollector collector;

    public CorrectionEmitContinuation(FormulaMappingCollector formulaMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = formulaMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Null goes in as the value because the resumed call takes its progress from this object.
        return this.collector.emit(null, this);
    }
}
