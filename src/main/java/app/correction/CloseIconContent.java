/*
 * Passes the close drawable and the general_close string, each looked up from resources, to
 * B1_2.b. A single shared instance serves as a Function2 taking a Composer and a changed-flags
 * int.
 */
package app.correction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.B1_2;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer is
        // skipping.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            B1_2.b(h7.o_2.n(R.drawable.ic_baseline_close, composer, 6), h7.n_2.w(composer, R.string.general_close), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
