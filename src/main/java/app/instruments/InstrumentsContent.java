/*
 * Composable body that shows the instruments string as a top bar title.
 */
package app.instruments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import alreno.StringResources;
import app.ui.widgets.TopBarTextComponents;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InstrumentsContent implements Function2 {
    public static final InstrumentsContent INSTANCE = new InstrumentsContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped only when the mask's low two bits are 2 and the composer is skipping; any other
        // mask, such as 0 or 3, emits the title.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            TopBarTextComponents.topBarTitle(StringResources.stringResource(composer, R.string.instruments), null, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnding();
        }
        return Unit.INSTANCE;
    }
}
