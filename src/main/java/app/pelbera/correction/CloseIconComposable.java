/*
 * Composable lambda, kept once as INSTANCE, that draws the close icon with its localized label, or
 * skips its group when recomposition allows it.
 */
package app.pelbera.correction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.B1_2;

import app.settings2.DrawableResources;
import alreno.StringResources;

public final class CloseIconComposable implements Function2 {
    public static final CloseIconComposable INSTANCE = new CloseIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Nothing changed and the composer allows skipping: skip this group.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Composes in every other case: for example, flags 0 give 0 & 3 = 0, not 2, so the
            // icon is drawn even while skipping is allowed.
            B1_2.b(DrawableResources.painterResource(R.drawable.ic_baseline_close, composer, 6), StringResources.stringResource(composer, R.string.general_close), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
