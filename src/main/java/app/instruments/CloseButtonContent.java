/*
 * Composable body for a close icon: it draws the ic_baseline_close drawable with the general_close
 * string as its content description.
 */
package app.instruments;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.settings2.DrawableResources;
import alreno.StringResources;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the low two bits of the changed mask are exactly 2 and the composer is
        // skipping; for example, mask 2 while skipping keeps the previous output, and mask 3
        // draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            IconKt.Icon(DrawableResources.painterResource(R.drawable.ic_baseline_close, composer, 6), StringResources.stringResource(composer, R.string.general_close), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnding();
        }
        return Unit.INSTANCE;
    }
}
