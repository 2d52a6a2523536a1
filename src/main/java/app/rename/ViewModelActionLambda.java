package app.rename;

import androidx.lifecycle.u0_2;

import coroutines.CoroutineLauncher;
import functions.Function0;
import lang.Unit;

/**
 * One class holds two actions: variant 0 launches the effect collector in the view model's scope,
 * and any other variant sends an event that hides the error alert.
 */
public final class ViewModelActionLambda implements Function0 {
    public final int variant;
    public final RenameViewModel viewModel;

    public ViewModelActionLambda(RenameViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                RenameViewModel renameViewModel = this.viewModel;
                CoroutineLauncher.launch(u0_2.i(renameViewModel), null, null, new EffectCollector(renameViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                RenameViewModel this_$iv = this.viewModel;
                this_$iv.sendEvent(new UpdateShowErrorAlert(false));
                return Unit.INSTANCE;
        }
    }
}
