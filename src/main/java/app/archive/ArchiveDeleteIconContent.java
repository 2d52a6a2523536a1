/*
 * A stateless singleton Function2 that takes a Composer and an int of changed flags. Unless it is
 * allowed to skip, it passes the delete-forever drawable painter and the general_delete string to
 * B1_2.a, with its remaining arguments fixed.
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

public final class ArchiveDeleteIconContent implements Function2 {
    public static final ArchiveDeleteIconContent INSTANCE = new ArchiveDeleteIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // It skips only when the low two bits equal 2 and the composer is skipping. For example,
        // flags 6 give 6 & 3 = 2, so the call may skip, while flags 7 give 3, so it always draws.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        B1_2.a(DrawableResources.painterResource(R.drawable.ic_baseline_delete_forever, composer, 0), StringResources.stringResource(composer, R.string.general_delete), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
