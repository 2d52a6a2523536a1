/*
 * Coroutine body that reacts to each ProjectWithData value by possibly sending an event to the
 * MeasurementViewModel. It then passes the project, its original and final gravity readings and
 * its sorted data to loadChartData. Each invoke builds a fresh instance through create, stores the
 * value in event and runs invokeSuspend straight away.
 */
package app.graph;

import app.brewing.project.Project;
import app.brewing.project.ProjectData;
import app.brewing.project.ProjectWithData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

public final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final MeasurementViewModel viewModel;

    public EventCollector(MeasurementViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        EventCollector eventCollector = new EventCollector(viewModel, $completion);
        eventCollector.event = value;
        return eventCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        EventCollector eventCollector = (EventCollector) create((ProjectWithData) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        eventCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows the failure if the coroutine was resumed with one, instead of going on.
        ResultKt.throwOnFailure($result);
        ProjectWithData pair = (ProjectWithData) this.event;
        // A null value is skipped entirely, so it triggers neither the event nor a chart load.
        if (pair != null) {
            ProjectData originalGravity = pair.getOriginalGravity();
            MeasurementViewModel viewModel = this.viewModel;
            if (originalGravity != null) {
                // Sent only when an original gravity exists; the chart load below runs either way
                // and may receive a null original.
                viewModel.sendEvent(CollectorWrapper.database);
            }
            ProjectData original = pair.getOriginalGravity();
            ProjectData finalGravity = pair.getFinalGravity();
            List sortedData = pair.getSortedData();
            Project project = pair.getProject();
            viewModel.loadChartData(project, original, sortedData, finalGravity);
        }
        return Unit.INSTANCE;
    }
}
