package app.ui.widgets;

import H0.ContentParams;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import app.settings2.ComposeTextUtils;
import app.ui.compose.ScreenLambda;
import com.jalrezo.masterapp.R;

/**
 * Screen composable that only draws a background colored by the theme.
 */
public abstract class ProjectListScreenKt {
    public static final void ProjectListScreen(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(-1229439474);
        // Any nonzero changed flag forces composition even when skipping is allowed.
        if(changed != 0 || !composerImpl.getSkipping()) {
            final long backgroundColor = ComposeTextUtils.getThemeColor(composerImpl, R.color.backgroundProjectListScreen);
            // A zero-size spacer carrying the background modifier.
            FormComponentsKt.Spacer(0, 0, androidx.compose.foundation.a_2.c(ContentParams.INSTANCE, backgroundColor), composerImpl);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if(scope != null) {
            // Restart lambda re-invokes this screen with the same changed flags.
            scope.updateScope(new ScreenLambda(changed, 16));
        }
    }
}
