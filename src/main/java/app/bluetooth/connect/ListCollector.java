package app.bluetooth.connect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListCollector implements FlowCollector<Object> {
    public static final ListCollector INSTANCE = new ListCollector();

    /**
     * Discards each emitted list; every emission just returns Unit.
     */
    @Override
    public Object emit(Object list, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
