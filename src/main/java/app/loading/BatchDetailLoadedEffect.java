/*
 * Effect that acts on the loaded project: it keeps the activity title in step with the project
 * name and adds the ABV graph mode when an original gravity is set. It then starts loading chart
 * measurements. Nothing happens while the state still holds null. create copies the captured state
 * and fragment into a new instance, and invoke runs its body without suspending.
 */
package app.loading;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.brewing.project.Project;
import app.brewing.project.ProjectWithData;
import app.graph.GraphMode;
import app.graph.GraphModes;

import com.jalrezo.masterapp.MainActivity;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BatchDetailLoadedEffect extends SuspendLambda implements Function2 {
    public final MutableState state;
    public final BatchDetailFragment fragment;

    public BatchDetailLoadedEffect(MutableState state, BatchDetailFragment batchDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.fragment = batchDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchDetailLoadedEffect(this.state, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        BatchDetailLoadedEffect effect = (BatchDetailLoadedEffect) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProjectWithData value = (ProjectWithData) this.state.getValue();
        if (value != null) {
            int i = BatchDetailFragment.DEFAULT_VALUE;
            BatchDetailFragment detail = this.fragment;
            // The title is pushed to the activity only when the batch view model's title differs
            // from the project name. When mainActivity returns null, the update is skipped.
            String currentId = detail.getBatchViewModel().title;
            Project project = value.project;
            if (!currentId.equals(project.projectName)) {
                MainActivity activity = detail.mainActivity();
                if (activity != null) {
                    activity.updateTitle(project.projectName);
                }
            }
            // The ABV graph mode is added only for projects whose original gravity is non-null.
            if (value.getOriginalGravity() != null) {
                MutableStateFlow temperatureState = detail.getViewModel().temperatureState;
                // This check skips the update loop entirely when ABV is already among the options.
                if (!((GraphModes) temperatureState.getValue()).options.contains(GraphMode.abv)) {
                    Object expected;
                    GraphMode abv;
                    Set set;
                    // Atomically add the ABV mode to the selected graph modes
                    do {
                        Object current;
                        // expected holds the value read on this pass. If another writer changes
                        // the flow before compareAndSet, the comparison fails and the loop reads
                        // again and retries.
                        expected = current = temperatureState.getValue();
                        Set options = ((GraphModes) current).options;
                        abv = GraphMode.abv;
                        // SetsKt.plus returns a new set, so the old GraphModes value is left
                        // unchanged. For example, options {X} become {X, abv}, and abv is passed
                        // as the new GraphModes' second argument.
                        set = SetsKt.plus(options, abv);
                    }
                    while (!temperatureState.compareAndSet(expected, new GraphModes(set, abv)));
                }
            }
            BatchDetailViewModel viewModel = detail.getViewModel();
            // The chart loader receives the project snapshot read at the top of this method. It is
            // launched in the view model's scope with the default context and start.
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new MeasurementChartLoader(value, viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
