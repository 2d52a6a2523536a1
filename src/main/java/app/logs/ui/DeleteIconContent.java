/*
 * A stateless singleton Function2 that passes the delete-forever drawable painter (built with 6)
 * and the general_delete string to B1_2.b. It skips when the low two bits of the flags are 2 and
 * the composer is skipping.
 */
package app.logs.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.settings2.DrawableResources;
import alreno.StringResources;

import com.jalrezo.masterapp.R;

import r0.B1_2;

public final class DeleteIconContent implements Function2 {
    public static final DeleteIconContent INSTANCE = new DeleteIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 6 give 6 & 3 = 2 and may skip. Flags 4 give 0 and always draw.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        B1_2.b(DrawableResources.painterResource(R.drawable.ic_baseline_delete_forever, composer, 6), StringResources.stringResource(composer, R.string.general_delete), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
