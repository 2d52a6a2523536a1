/*
 * Flow that, when collected, wraps the downstream collector in a ChooseRecordingViewModel built
 * with the tracker, refresh flag and callback, then collects the source into that wrapper. Each
 * collect call builds a new wrapper.
 */
package app.room;

import androidx.room.I_2;

import coroutine.Continuation2;

import flow.Flow2;
import flow.FlowCollector;

import functions.Function1;

import intrinsics.CoroutineSingletons;

import lang.Unit;

public final class InvalidationFlow implements Flow2 {
    public final Function1 callback;
    public final I_2 tracker;
    public final boolean refresh;
    public final Flow2 source;

    public InvalidationFlow(Flow2 source, I_2 tracker, boolean refresh, Function1 callback) {
        this.source = source;
        this.tracker = tracker;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        Function1 callback = this.callback;
        I_2 tracker = this.tracker;
        boolean refresh = this.refresh;
        // Values from the source reach the caller's collector only through this wrapper.
        ChooseRecordingViewModel wrapped = new ChooseRecordingViewModel(collector, tracker, refresh, callback);
        Object outcome = source.collect(wrapped, continuation);
        // A suspended collection passes COROUTINE_SUSPENDED up unchanged; any other outcome is
        // reported as Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
