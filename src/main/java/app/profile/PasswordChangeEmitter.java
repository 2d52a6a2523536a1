/*
 * Collects account-operation states for the password change. Each state first updates the
 * is-changing-password flag from isLoading. Once the state is not Loading, a SampleBatchResult
 * sends the SettingsFlowAdapter effect and any other state shows the error alert.
 */
package app.profile;

import app.result.AccountDeleteState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PasswordChangeEmitter implements FlowCollector {
    public final ManageAccountViewModel viewModel;

    public PasswordChangeEmitter(ManageAccountViewModel manageAccountViewModel) {
        this.viewModel = manageAccountViewModel;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        AccountDeleteState accountDeleteState = (AccountDeleteState) obj;
        this.viewModel.sendEvent(new UpdateIsChangingPassword(accountDeleteState.isLoading()));
        // The state is compared with the Loading singleton by equals, so while it is pending only
        // the flag is updated.
        if (!accountDeleteState.equals(AccountDeleteState.Loading.INSTANCE)) {
            if (accountDeleteState instanceof AccountDeleteState.SampleBatchResult) {
                this.viewModel.sendEffect(SettingsFlowAdapter.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Unit.INSTANCE;
    }
}
