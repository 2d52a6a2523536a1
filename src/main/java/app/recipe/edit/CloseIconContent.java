/*
 * Composable lambda that draws the close icon with its localized label, or skips when Compose
 * reports nothing to redo.
 */
package app.recipe.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.icons.IconComposables;
import app.settings2.DrawableResources;
import alreno.StringResources;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent instance = new CloseIconContent();

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // When the two low bits of the changed mask equal 2 and the composer is skipping, the
        // group is skipped and no icon is emitted.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        int iconRes = R.drawable.ic_baseline_close;
        // Otherwise it paints ic_baseline_close with the general_close string as its description.
        IconComposables.icon(DrawableResources.painterResource(iconRes, composer, 6), StringResources.stringResource(composer, R.string.general_close), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
