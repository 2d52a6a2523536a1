package app.avatar;

import app.base.Unit;

import android.net.Uri;

import androidx.lifecycle.u0_2;

import app.coroutines.CoroutineLauncher;

import app.functions.Function0;

/**
 * Kind 0 handles the current avatar. Every other kind sends UpdateShowErrorAlert(false).
 */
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
                    // The state is read once, at click time. A null avatarUri only sends
                    // AvatarMissing, and no coroutine starts.
                    Uri uri = ((AvatarScreenState) cloudEnvironmentViewModel.getState().getValue()).avatarUri;
                    if (uri == null) {
                        cloudEnvironmentViewModel.sendEffect(AvatarMissing.INSTANCE);
                    } else {
                        // ProcessAvatarUri receives the uri read above, so later state changes do
                        // not alter this run.
                        CoroutineLauncher.launch(u0_2.i(cloudEnvironmentViewModel), null, null, new ProcessAvatarUri(cloudEnvironmentViewModel, uri, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            default:
                CloudEnvironmentViewModel cloudEnvironmentViewModel = this.viewModel;
                cloudEnvironmentViewModel.sendEvent(new UpdateShowErrorAlert(false));
                return Unit.INSTANCE;
        }
    }
}
