/*
 * Stateless composable lambda that draws the close icon labelled with the general_close text, or
 * skips when the composer reports nothing to redo.
 */
package app.batch;

import com.jalrezo.masterapp.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // In Compose's flag encoding, low two bits equal to 2 mean the inputs are unchanged. A
        // composer that allows skipping then keeps its previous output instead of emitting the
        // icon again.
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            r0.B1_2.b(h7.o_2.n(R.drawable.ic_baseline_close, composer, 6), h7.n_2.w(composer, R.string.general_close), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
