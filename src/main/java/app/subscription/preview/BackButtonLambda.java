/*
 * Composable body that shows the back-arrow drawable labelled with the localized back string, held
 * as one stateless shared Instance that ComposableSingletons wraps.
 */
package app.subscription.preview;

import stdlib.Unit;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import material.IconKt;

import app.settings2.DrawableResources;
import alreno.StringResources;

public final class BackButtonLambda implements Function2 {
    public static final BackButtonLambda Instance = new BackButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the change mask equal 2 and the composer is
        // skipping; any other mask value draws the icon again.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        IconKt.Icon(DrawableResources.painterResource(R.drawable.ic_baseline_arrow_back, composer, 6), StringResources.stringResource(composer, R.string.back), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
