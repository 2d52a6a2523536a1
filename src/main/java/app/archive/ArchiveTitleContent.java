/*
 * A stateless singleton Function2 that draws the archive_title string through
 * TopBarTextComponents.topBarTitle. It returns early when the changed flags and a skipping
 * composer allow it.
 */
package app.archive;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import alreno.StringResources;
import app.ui.widgets.TopBarTextComponents;

import com.jalrezo.masterapp.R;

public final class ArchiveTitleContent implements Function2 {
    public static final ArchiveTitleContent INSTANCE = new ArchiveTitleContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 2 or 6 pass this test, since 6 & 3 = 2. Flags such as 1 or 7 never skip, even when
        // the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        TopBarTextComponents.topBarTitle(StringResources.stringResource(composer, R.string.archive_title), null, composer, 0);
        return Unit.INSTANCE;
    }
}
