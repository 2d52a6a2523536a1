/*
 * Composable close button with the same general close label and the same ghost styling as
 * CloseButtonContent. Its click runs AuthEventLambda type 3, which sends an event hiding the
 * password-reset success alert.
 */
package app.login;

import alreno.StringResources;
import app.ui.widgets.Buttons;
import com.jalrezo.masterapp.R;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContentAlt implements Function2 {
    public final LoginViewModel viewModel;

    public CloseButtonContentAlt(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped when the low two bits of the change flags are 2 and the composer allows
        // skipping, leaving the prior output.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String closeLabel = StringResources.stringResource(composer, R.string.general_close);
        // This replace-group key differs from the other close button's key, and the remembered
        // callback is stored inside this group.
        composer.startReplaceGroup(469921861);
        boolean changed = composer.changedInstance(this.viewModel);
        Object remembered = composer.rememberedValue();
        // A new type-3 callback is created only when the view model changes or the slot is still
        // empty.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new AuthEventLambda(this.viewModel, 3);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        Buttons.GhostSmallButton(closeLabel, null, false, 0L, (Function0) remembered, composer, 0, 14);
        return Unit.INSTANCE;
    }
}
