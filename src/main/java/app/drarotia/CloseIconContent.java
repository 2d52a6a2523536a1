/*
 * Singleton composable lambda that draws the close icon. It loads the ic_baseline_close drawable
 * as a painter and renders it through InsetsConverter.icon with the standard scale mode and a
 * TintFilter built from mode 5 and the shared icon tint color.
 */
package app.drarotia;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.settings2.DrawableResources;

import functions.Function2;

import graphics.ColorValues;
import graphics.TintFilter;

import app.helpers.InsetsConverter;

import lang.Unit;

import layout.ScaleMode;
import layout.ScaleModes;

import painter.ImagePainter;

public final class CloseIconContent implements Function2 {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final CloseIconContent instance = new CloseIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        o_2 composerImpl;
        // Skip the content when nothing changed and recomposition may be skipped.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
        } else {
            // The painter is resolved only when the content is actually built, not in the skip
            // path above.
            ImagePainter painter = DrawableResources.painterResource(R.drawable.ic_baseline_close, composer, 0);
            ScaleMode scale = ScaleModes.standard;
            long tint = ColorValues.iconTint;
            // The 1597488 and 44 after the composer are passed unchanged.
            InsetsConverter.icon(painter, "", null, null, scale, 0.0F, new TintFilter(5, tint), composer, 1597488, 44);
        }

        return Unit.INSTANCE;
    }
}
