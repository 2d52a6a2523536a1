/*
 * Collects account-operation states for the screen-wide loading flag. Each state first sends
 * UpdateLoading with isLoading. After the state leaves Loading, a SampleBatchResult sends the
 * DecryptContinuation effect and every other state shows the error alert.
 */
package app.profile;

import app.result.AccountDeleteState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingEmitter implements FlowCollector {
    public final ManageAccountViewModel viewModel;

    public LoadingEmitter(ManageAccountViewModel manageAccountViewModel) {
        this.viewModel = manageAccountViewModel;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        AccountDeleteState accountDeleteState = (AccountDeleteState) obj;
        this.viewModel.sendEvent(new UpdateLoading(accountDeleteState.isLoading()));
        // Nothing beyond the flag update is sent while the state equals the Loading singleton.
        if (!accountDeleteState.equals(AccountDeleteState.Loading.INSTANCE)) {
            if (accountDeleteState instanceof AccountDeleteState.SampleBatchResult) {
                this.viewModel.sendEffect(DecryptContinuation.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Unit.INSTANCE;
    }
}
