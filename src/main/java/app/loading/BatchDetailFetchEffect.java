/*
 * Coroutine effect that reads the current project and takes the instrument id from its instrument
 * association, if there is one. It then asks the batch detail view model to resolve that device on
 * the view model's IO dispatcher. That launch happens only while the view model's isLoading flag
 * is true. create copies the captured state and fragment into a fresh instance, and invoke runs
 * that instance's body directly.
 */
package app.loading;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.brewing.project.InstrumentAssociation;
import app.brewing.project.ProjectWithData;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BatchDetailFetchEffect extends SuspendLambda implements Function2 {
    public final MutableState state;
    public final BatchDetailFragment fragment;

    public BatchDetailFetchEffect(MutableState state, BatchDetailFragment batchDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.fragment = batchDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchDetailFetchEffect(this.state, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each invocation builds a new instance bound to the given continuation, so repeated
        // launches never share one coroutine frame.
        BatchDetailFetchEffect effect = (BatchDetailFetchEffect) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension point,
        // so it runs to completion in a single pass.
        ResultKt.throwOnFailure(obj);
        ProjectWithData value = (ProjectWithData) this.state.getValue();
        InstrumentAssociation association;
        String instrumentId;
        // instrumentId stays null when the project has not loaded or has no association.
        // DeviceResolver is still launched in that case and receives null.
        if (value != null && (association = value.findInstrumentAssociation()) != null) {
            instrumentId = association.instrumentId;
        } else {
            instrumentId = null;
        }
        BatchDetailViewModel viewModel = this.fragment.getViewModel();
        if (viewModel.isLoading) {
            // The work runs in the view model's scope, not the effect's scope, so it is not
            // cancelled when this effect leaves the composition.
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), viewModel.getIo(), null, new DeviceResolver(instrumentId, viewModel, null), 2);
        }
        return Unit.INSTANCE;
    }
}
