/*
 * Stateless composable lambda that draws the close icon labelled with general_close. Its body
 * matches CloseButtonContent, and RecipesComposables wraps it.
 */
package app.batch;

import com.jalrezo.masterapp.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecipesCloseButtonContent implements Function2 {

    public static final RecipesCloseButtonContent INSTANCE = new RecipesCloseButtonContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // Low two bits of 2 with a skipping composer mean no input changed, so the composer jumps
        // to the group end and nothing is drawn again.
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            r0.B1_2.b(h7.o_2.n(R.drawable.ic_baseline_close, composer, 6), h7.n_2.w(composer, R.string.general_close), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }

}
