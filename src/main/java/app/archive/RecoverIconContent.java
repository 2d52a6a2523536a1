/*
 * A stateless singleton Function2 that passes the icv_recover drawable painter and the
 * recover_button_title string to B1_2.a. It skips when the low two bits of the flags are 2 and the
 * composer is skipping.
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

public final class RecoverIconContent implements Function2 {
    public static final RecoverIconContent INSTANCE = new RecoverIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 6 may skip (6 & 3 = 2), while flags 5 (5 & 3 = 1) always draw.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        B1_2.a(DrawableResources.painterResource(R.drawable.icv_recover, composer, 0), StringResources.stringResource(composer, R.string.recover_button_title), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
