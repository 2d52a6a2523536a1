/*
 * Draws the contact-support top-bar title from a localized string, skipping the group when the
 * composer skips and the low two flag bits equal 2.
 */
package app.contactsupport;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import alreno.StringResources;
import app.ui.widgets.TopBarTextComponents;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactSupportTitleLambda implements Function2 {
    /**
     * Single shared instance; the lambda holds no state, so one object serves every composition.
     */
    public static final ContactSupportTitleLambda INSTANCE = new ContactSupportTitleLambda();

    public ContactSupportTitleLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        final Composer composer = (Composer) composerArg;
        if ((((Number) flagsArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping())
            ((ComposerImpl) composer).skipToGroupEnd();
        else
            TopBarTextComponents.topBarTitle(StringResources.stringResource(composer, R.string.contact_support), null, composer, 0);
        return Unit.INSTANCE;
    }
}
