/*
 * Collector that reruns the ABV calculation on each emission. Every value triggers
 * DorroRixViewModel.dorroRix with the owner, context, two display items and result sink fixed at
 * construction, and the collector waits while that call is suspended.
 */
package app.dorrorix;

import android.content.Context;

import display.DisplayItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import results.ResultSink;

public final class ReadingCollector implements FlowCollector {
    public final DorroRixViewModel owner;
    public final Context context;
    public final DisplayItem primary;
    public final DisplayItem secondary;
    public final ResultSink sink;

    /**
     * All five values are captured once and reused for every emission.
     */
    public ReadingCollector(DorroRixViewModel owner, Context context, DisplayItem primary, DisplayItem secondary, ResultSink sink) {
        this.owner = owner;
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
        this.sink = sink;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value must be a Pair, or the cast throws.
        Pair it = (Pair) value;
        DorroRixViewModel dorroRixViewModel = this.owner;
        Context context = this.context;
        DisplayItem displayItem = this.primary;
        DisplayItem displayItem2 = this.secondary;
        ResultSink resultSink = this.sink;
        Object outcome = DorroRixViewModel.dorroRix(dorroRixViewModel, context, displayItem, displayItem2, resultSink, continuation);
        // Passes the suspension marker up so the flow waits for the calculation; a finished
        // calculation yields Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
