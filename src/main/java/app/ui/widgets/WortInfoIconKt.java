package app.ui.widgets;

import H0.ContentParams;
import O0.ColorFilter;
import U0.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import app.helpers.InsetsConverter;
import app.settings2.ComposeTextUtils;
import com.jalrezo.masterapp.R;
import app.settings2.DrawableResources;

/**
 * Icon composables whose size argument is always replaced by iconSize before use.
 */
public abstract class WortInfoIconKt {
    public static final float iconSize = 7;

    public static final void InfoIcon(float size, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1416175516);
        // Skips recomposition only when no parameter is marked changed and the composer allows
        // skipping.
        if (((changed | 6) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            Painter painter = DrawableResources.painterResource(R.drawable.ic_baseline_circle, composerImpl, 6);
            ContentParams params = ContentParams.INSTANCE;
            // The passed size is always overwritten, so callers cannot resize the icon; the
            // restart lambda then captures this fixed value too.
            size = WortInfoIconKt.iconSize;
            InsetsConverter.Icon(painter, "Wort correction info icon", androidx.compose.foundation.layout.c_2.m(params, size), new ColorFilter(5, ComposeTextUtils.getThemeColor(composerImpl, R.color.accentSecondary)), composerImpl, 48, 56);
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers a lambda so Compose can re-run this function with the same size and flags.
            scope.updateScope(new SizeRestartLambda(size, changed, 1));
        }
    }
}
