/*
 * A stateless singleton Function2 that draws the logs string through
 * TopBarTextComponents.topBarTitle. It returns early when the flags and the composer allow
 * skipping.
 */
package app.logs.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import alreno.StringResources;
import app.ui.widgets.TopBarTextComponents;

import com.jalrezo.masterapp.R;

public final class LogsTitleContent implements Function2 {
    public static final LogsTitleContent INSTANCE = new LogsTitleContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, flags 6 (6 & 3 = 2) may skip, while flags 3 (3 & 3 = 3) always draw.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        TopBarTextComponents.topBarTitle(StringResources.stringResource(composer, R.string.logs), null, composer, 0);
        return Unit.INSTANCE;
    }
}
