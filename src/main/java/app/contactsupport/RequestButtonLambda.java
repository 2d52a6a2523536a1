/*
 * Draws the request form field, labelled with a localized string and bound to dataState. It hands
 * the field an action handler built from the captured callback. That handler is stored in the
 * composition and rebuilt only when the callback changes, so recompositions with the same callback
 * reuse one handler object.
 */
package app.contactsupport;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;

import alreno.StringResources;
import app.ui.widgets.FormComponentsKt;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequestButtonLambda implements Function2 {
    public final a0_2 dataState;
    public final Function0 isNameValid;

    public RequestButtonLambda(Function0 isNameValid, a0_2 dataState) {
        this.dataState = dataState;
        this.isNameValid = isNameValid;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        final Composer composer = (Composer) composerArg;
        // Skips the whole group when the composer is skipping and the low two flag bits equal 2.
        if ((((Number) flagsArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping())
            ((ComposerImpl) composer).skipToGroupEnd();
        else {
            String label = StringResources.stringResource(composer, R.string.request);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.T(177610619);
            Function0 callback = this.isNameValid;
            // Compares the callback with the one recorded at the previous composition; true on the
            // first pass or after a new callback arrives.
            boolean changed = composerImpl.changed(callback);
            Object remembered = composerImpl.rememberedValue();
            // Reuse the remembered action handler unless the callback changed.
            if (changed || remembered == androidx.compose.runtime.k_2.a) {
                remembered = new ActionCallbackHandler(0, callback);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onAction = (Function1) remembered;
            composerImpl.p(false);
            // The remembered handler is passed as the field's action, so a stable callback keeps
            // the field's parameters unchanged across recompositions.
            FormComponentsKt.FormTextField(this.dataState, label, null, onAction, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
