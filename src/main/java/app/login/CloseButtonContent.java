/*
 * Composable content that draws a small ghost button labelled with the general close string.
 * Pressing it runs AuthEventLambda type 2, which sends an event hiding the error alert.
 */
package app.login;

import alreno.StringResources;
import app.ui.widgets.Buttons;
import com.jalrezo.masterapp.R;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
    public final LoginViewModel viewModel;

    public CloseButtonContent(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer allows skipping, this
        // composition is skipped and the previous output stays in place.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String closeLabel = StringResources.stringResource(composer, R.string.general_close);
        composer.startReplaceGroup(469886550);
        boolean changed = composer.changedInstance(this.viewModel);
        Object remembered = composer.rememberedValue();
        // The click callback is rebuilt only when the view model instance changes or nothing is
        // stored yet, so recompositions reuse the same lambda.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new AuthEventLambda(this.viewModel, 2);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        Buttons.GhostSmallButton(closeLabel, null, false, 0L, (Function0) remembered, composer, 0, 14);
        return Unit.INSTANCE;
    }
}
