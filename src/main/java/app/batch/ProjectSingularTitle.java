/*
 * Stateless composable lambda that shows the project_singular string as a top-bar title, skipping
 * when nothing has changed.
 */
package app.batch;

import com.jalrezo.masterapp.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.widgets.TopBarTextComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProjectSingularTitle implements Function2 {
    public static final ProjectSingularTitle INSTANCE = new ProjectSingularTitle();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // The group is skipped only when the low two bits are 2 and the composer allows skipping.
        // Otherwise the title is emitted again with flag word 0.
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TopBarTextComponents.topBarTitle(h7.n_2.w(composer, R.string.project_singular), null, composer, 0);
        }

        return Unit.INSTANCE;
    }
}
