/*
 * A stateless singleton Function2 that passes the arrow-back drawable painter and the back string
 * to B1_2.b. It returns early when the changed flags and the composer allow skipping.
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

public final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, flags 2 or 6 (& 3 = 2) may skip, while flags 1 or 7 always reach the
        // drawing call.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        B1_2.b(DrawableResources.painterResource(R.drawable.ic_baseline_arrow_back, composer, 6), StringResources.stringResource(composer, R.string.back), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
