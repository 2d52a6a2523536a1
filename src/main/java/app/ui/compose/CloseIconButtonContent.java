/*
 * Renders a close control as a stateless singleton content lambda. Unless the composer takes the
 * skip path, it passes B1_2.a three things: a painter for the small cross drawable, the general
 * close string, and the top navigation bar secondary button color. ComposableSingletons wraps
 * INSTANCE in INSTANCE$2.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.settings2.ComposeTextUtils;
import app.settings2.DrawableResources;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import alreno.StringResources;

import r0.B1_2;

public final class CloseIconButtonContent implements Function2 {
    public static final CloseIconButtonContent INSTANCE = new CloseIconButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // The low two bits of the changed mask choose the path. A mask of 6 gives 6 & 3 = 2, so
        // the composer is checked through x. A mask of 3 gives 3 and goes straight to drawing.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
            composerImpl.N();
        } else {
            B1_2.a(DrawableResources.painterResource(R.drawable.icv_cross_small, composer, 0), StringResources.stringResource(composer, R.string.general_close), null,
                    ComposeTextUtils.getThemeColor(composer, R.color.topNavigationBarSecondaryButtonColor), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
