/*
 * Two-argument composable body, shared through INSTANCE, that draws the close icon with its
 * general_close label.
 */
package app.settings.sync;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.B1_2;

public final class CloseButtonComposable implements Function2 {
    public static final CloseButtonComposable INSTANCE = new CloseButtonComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only when the low two bits of the changed mask are 2 and x() returns true does it call
        // N() instead; a mask of 0 or 1 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            B1_2.a(h6.f_2.r(R.drawable.ic_baseline_close, composer, 0), h7.n_2.w(composer, R.string.general_close), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).N();
        }
        return Unit.INSTANCE;
    }
}
