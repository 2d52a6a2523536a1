/*
 * Zero-argument callback that sends one login event to a LoginViewModel and then returns Unit. The
 * event is chosen by a type code fixed at construction: 0 toggles password visibility, and the
 * other codes send an update that hides one alert.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthEventLambda implements Function0 {
    public final int $eventType;
    public final LoginViewModel viewModel;

    public AuthEventLambda(LoginViewModel loginViewModel, int eventType) {
        this.$eventType = eventType;
        this.viewModel = loginViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 toggles password visibility, 1..3 dismiss the different-user, error and reset-success alerts
        switch (this.$eventType) {
            case 0:
                this.viewModel.sendEvent(TogglePasswordVisibility.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.sendEvent(new UpdateShowDifferentUserAlert(false));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.sendEvent(new UpdateShowErrorAlert(false));
                return Unit.INSTANCE;
            // Any code other than 0, 1 or 2 ends up here, so 3 and out-of-range values alike hide
            // the password-reset success alert.
            default:
                this.viewModel.sendEvent(new UpdateShowPasswordResetSuccessAlert(false));
                return Unit.INSTANCE;
        }
    }
}
