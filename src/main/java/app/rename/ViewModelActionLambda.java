/*
 * Callback bound to a RenameViewModel whose action depends on variant. A variant of 0 starts a
 * coroutine that runs an EffectCollector; any other value sends UpdateShowErrorAlert(false)
 * through sendEvent. It always returns Unit.
 */
package app.rename;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

public final class ViewModelActionLambda implements Function0<Unit> {
    public final int variant;
    public final RenameViewModel viewModel;

    public ViewModelActionLambda(RenameViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                RenameViewModel renameViewModel = this.viewModel;
                // The coroutine runs in the view model's scope, so it is cancelled when the view
                // model is cleared. Each invocation launches another collector.
                BuildersKt.launch(ViewModelKt.getViewModelScope(renameViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new EffectCollector(renameViewModel).invoke(scope, continuation));
                return Unit.INSTANCE;
            default:
                this.viewModel.sendEvent(new UpdateShowErrorAlert(false));
                return Unit.INSTANCE;
        }
    }
}
