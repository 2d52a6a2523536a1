/*
 * FlowCollector that ignores every emitted value and returns Unit without suspending. The two
 * shared instances differ only in kind, and both kinds take the same path.
 */
package app.settings.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EnvironmentSelector implements FlowCollector {
    public static final EnvironmentSelector FIRST_COLLECTOR = new EnvironmentSelector(0);
    public static final EnvironmentSelector SECOND_COLLECTOR = new EnvironmentSelector(1);
    public final int kind;

    public EnvironmentSelector(int i) {
        this.kind = i;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
            default:
                return Unit.INSTANCE;
        }
    }
}
