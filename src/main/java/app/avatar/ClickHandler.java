/*
 * Function0 callbacks bound to a CloudEnvironmentViewModel, where kind picks the action. Kind 0
 * either processes the avatar URI in the current state or reports it missing. Any other kind sends
 * an event with showErrorAlert set to false.
 */
package app.avatar;

import kotlin.Unit;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class ClickHandler implements Function0 {
    public final int kind;
    public final CloudEnvironmentViewModel viewModel;

    public ClickHandler(CloudEnvironmentViewModel cloudEnvironmentViewModel, int kind) {
        this.kind = kind;
        this.viewModel = cloudEnvironmentViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    CloudEnvironmentViewModel cloudEnvironmentViewModel = this.viewModel;
                    // The URI is read from the latest state value each time invoke runs, not
                    // captured when the handler is built.
                    Uri uri = cloudEnvironmentViewModel.getState().getValue().getAvatarUri();
                    if (uri == null) {
                        cloudEnvironmentViewModel.sendEffect(AvatarMissing.INSTANCE);
                    } else {
                        cloudEnvironmentViewModel.launchProcessAvatarUri(uri);
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Every kind other than 0 lands here, including negative values.
                CloudEnvironmentViewModel cloudEnvironmentViewModel = this.viewModel;
                cloudEnvironmentViewModel.sendEvent(new UpdateShowErrorAlert(false));
                return Unit.INSTANCE;
        }
    }
}
