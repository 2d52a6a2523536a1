/*
 * A suspend lambda that, when run, starts an ObserveSettingsJob in the view model's own scope and
 * then finishes at once. invoke makes a fresh copy through create and runs its body, so each call
 * launches a new job. The body never suspends: it rethrows a failed resume value, launches the job
 * and returns Unit.
 */
package app.devices.add;

import androidx.lifecycle.ViewModelKt;
import app.bluetooth.connection.DevicesViewModel;
import app.bluetooth.connection.ObserveSettingsJob;
import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadDeviceCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The one view model whose scope receives the launched job.
     */
    public final DevicesViewModel $viewModel;

    public LoadDeviceCoroutine(DevicesViewModel devicesViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = devicesViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new LoadDeviceCoroutine(this.$viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Calling through create means repeated invocations do not share continuation state.
        return ((LoadDeviceCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any job is launched.
        ResultKt.throwOnFailure(obj);
        // The job runs in viewModelScope, not in the calling scope, so it lives as long as the
        // view model rather than the caller. This coroutine does not wait for it.
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this.$viewModel), null, null, new ObserveSettingsJob(this.$viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
