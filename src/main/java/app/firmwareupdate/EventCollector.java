/*
 * Forwards firmware update flow values to UpdateViewModel as events. The type chosen at
 * construction decides how each value is read.
 */
package app.firmwareupdate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import resource.Resource;

public final class EventCollector implements FlowCollector {
    public final int type;
    public final UpdateViewModel viewModel;

    public EventCollector(UpdateViewModel updateViewModel, int i) {
        this.type = i;
        this.viewModel = updateViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.type) {
            case 0:
                // Type 0 expects a Number and truncates it to int, so 42.7 becomes 42 percent.
                int percent = ((Number) value).intValue();
                this.viewModel.sendEvent(new UpdateProgressPercent(percent));
                return Unit.INSTANCE;
            default:
                // Any other type expects a Resource and reports only whether it is loading;
                // ReconnectingStatusCollector uses type 1.
                Resource currentStatus = (Resource) value;
                this.viewModel.sendEvent(new UpdateIsReconnecting(currentStatus.isLoading()));
                return Unit.INSTANCE;
        }
    }
}
