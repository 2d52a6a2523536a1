/*
 * A stateless singleton Function2 that passes the edit drawable painter and the
 * project_detail_edit string to B1_2.a. It returns early instead when the changed flags and the
 * composer permit skipping.
 */
package app.archive;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import alreno.StringResources;
import app.settings2.DrawableResources;

import com.jalrezo.masterapp.R;

import r0.B1_2;

public final class EditIconContent implements Function2 {
    public static final EditIconContent INSTANCE = new EditIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, flags 6 give 6 & 3 = 2, so the call can skip. Flags 3 give 3, so it draws
        // on every call.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        B1_2.a(DrawableResources.painterResource(R.drawable.ic_baseline_edit, composer, 0), StringResources.stringResource(composer, R.string.project_detail_edit), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
