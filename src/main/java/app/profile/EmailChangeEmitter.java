/*
 * Collects account-operation states for the email change. Each state first updates the
 * is-changing-email flag from isLoading. Once the state is no longer Loading, a SampleBatchResult
 * sends the DisconnectContinuation effect and any other state shows the error alert.
 */
package app.profile;

import app.result.AccountDeleteState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmailChangeEmitter implements FlowCollector {
    public final ManageAccountViewModel viewModel;

    public EmailChangeEmitter(ManageAccountViewModel manageAccountViewModel) {
        this.viewModel = manageAccountViewModel;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        AccountDeleteState accountDeleteState = (AccountDeleteState) obj;
        this.viewModel.sendEvent(new UpdateIsChangingEmail(accountDeleteState.isLoading()));
        // Loading is checked by equality with its singleton, so while work is pending only the
        // flag update above is sent.
        if (!accountDeleteState.equals(AccountDeleteState.Loading.INSTANCE)) {
            if (accountDeleteState instanceof AccountDeleteState.SampleBatchResult) {
                this.viewModel.sendEffect(DisconnectContinuation.INSTANCE);
            } else {
                this.viewModel.sendEvent(new UpdateShowErrorAlert(true));
            }
        }
        return Unit.INSTANCE;
    }
}
