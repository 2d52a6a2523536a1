/*
 * Collects account-operation states for the name change. Each state first updates the
 * is-changing-name flag from isLoading. When the state is no longer Loading, a SampleBatchResult
 * sends the DeleteContinuation effect and any other state shows the error alert.
 */
package app.profile;

import app.result.AccountDeleteState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NameChangeEmitter implements FlowCollector {
    public final ManageAccountViewModel viewModel;

    public NameChangeEmitter(ManageAccountViewModel manageAccountViewModel) {
        this.viewModel = manageAccountViewModel;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        AccountDeleteState accountDeleteState = (AccountDeleteState) obj;
        this.viewModel.sendEvent(new UpdateIsChangingName(accountDeleteState.isLoading()));
        // The Loading singleton is matched by equals, so an in-progress state stops after the flag
        // update.
        if (!accountDeleteState.equals(AccountDeleteState.Loading.INSTANCE)) {
            if (accountDeleteState instanceof AccountDeleteState.SampleBatchResult) {
                this.viewModel.sendEffect(DeleteContinuation.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Unit.INSTANCE;
    }
}
