/*
 * Turns an UpdateViewModel and an integer type into a no-argument click action.
 */
package app.firmwareupdate;

import androidx.lifecycle.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionCallback implements Function0 {
    public final int type;
    public final UpdateViewModel viewModel;

    public ViewModelActionCallback(UpdateViewModel viewModel, int i) {
        this.type = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Type 0 sends UpdateShowDownloadFailedAlert(false) and type 1 sends
        // UpdateShowSuccess(false). Types 2 and 4, and any value outside 0 to 4, call close().
        switch (this.type) {
            case 0:
                this.viewModel.sendEvent(new UpdateShowDownloadFailedAlert(false));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.sendEvent(new UpdateShowSuccess(false));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.close();
                return Unit.INSTANCE;
            case 3:
                UpdateViewModel viewModel = this.viewModel;
                // Type 3 launches RunFirmwareUpdateCoroutine through md.F_2.B with
                // u0_2.i(viewModel) as its first argument. invoke returns Unit as soon as that
                // call returns.
                md.F_2.B(u0_2.i(viewModel), null, null, new RunFirmwareUpdateCoroutine(viewModel, null), 3);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.close();
                return Unit.INSTANCE;
            default:
                this.viewModel.close();
                return Unit.INSTANCE;
        }
    }
}
