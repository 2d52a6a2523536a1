/*
 * Stateless composable content, shared through one INSTANCE, that draws the close drawable as an
 * icon labelled with the localized close string, or only calls N() when the skip check holds.
 */
package app.ui.compose3;

import base.Unit;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.settings2.DrawableResources;

import com.jalrezo.masterapp.R;

import alreno.StringResources;

import icons.IconViews;

public final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) composerArg;
        // The ComposerImpl cast happens only when the low two bits of changed are 2 and x() must
        // be consulted. When the body draws, any Composer implementation is enough.
        if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
            IconViews.icon(DrawableResources.painter(R.drawable.ic_baseline_close, composer, 0), StringResources.string(composer, R.string.general_close), null, 0L, composer, 0, 12);
        } else {
            composerImpl.N();
        }
        return Unit.INSTANCE;
    }
}
