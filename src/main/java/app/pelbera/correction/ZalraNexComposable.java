/*
 * Singleton composable lambda that renders the top bar title from the wort_correction string,
 * skipping its group when recomposition allows it.
 */
package app.pelbera.correction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.widgets.TopBarTextComponents;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import alreno.StringResources;

public final class ZalraNexComposable implements Function2 {
    public static final ZalraNexComposable INSTANCE = new ZalraNexComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Nothing changed and the composer allows skipping: skip this group.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Passes null and 0 changed flags; for example, incoming flags 2 with skipping off
            // still land here and redraw the title.
            TopBarTextComponents.topBarTitle(StringResources.stringResource(composer, R.string.wort_correction), null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
