/*
 * Zero-argument callback that turns its fixed kind into one settings update on the view model and
 * always returns Unit.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendEventAction implements Function0 {
    public final int kind;
    public final ManageAccountViewModel viewModel;

    public SendEventAction(ManageAccountViewModel manageAccountViewModel, int kind) {
        this.kind = kind;
        this.viewModel = manageAccountViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        int kind = this.kind;
        ManageAccountViewModel manageAccountViewModel = this.viewModel;
        // Kinds 0, 4 and 5 send UpdateShowDeleteAccountAlert, UpdateShowChangeEmailAlert and
        // UpdateShowChangePasswordAlert with true. Kinds 6 and 1 send the delete-account and
        // change-password events with false. Kind 2 sends UpdateShowErrorAlert(false), and kind 3
        // sends the ComposableSingletons effect instead of an event. Kind 7 and any other value,
        // including a negative one, fall to the default, which sends
        // UpdateShowChangeEmailAlert(false).
        switch (kind) {
            case 0:
                manageAccountViewModel.sendEvent(new UpdateShowDeleteAccountAlert(true));
                return Unit.INSTANCE;
            case 1:
                manageAccountViewModel.sendEvent(new UpdateShowChangePasswordAlert(false));
                return Unit.INSTANCE;
            case 2:
                manageAccountViewModel.sendEvent(new UpdateShowErrorAlert(false));
                return Unit.INSTANCE;
            case 3:
                manageAccountViewModel.sendEffect(ComposableSingletons.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                manageAccountViewModel.sendEvent(new UpdateShowChangeEmailAlert(true));
                return Unit.INSTANCE;
            case 5:
                manageAccountViewModel.sendEvent(new UpdateShowChangePasswordAlert(true));
                return Unit.INSTANCE;
            case 6:
                manageAccountViewModel.sendEvent(new UpdateShowDeleteAccountAlert(false));
                return Unit.INSTANCE;
            default:
                manageAccountViewModel.sendEvent(new UpdateShowChangeEmailAlert(false));
                return Unit.INSTANCE;
        }
    }
}
