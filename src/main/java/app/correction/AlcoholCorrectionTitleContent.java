/*
 * Renders the alcohol_correction string as a top bar title, with the text fetched through h7.n_2.w
 * and drawn by topBarTitle. A single shared instance serves as a Function2 taking a Composer and a
 * changed-flags int.
 */
package app.correction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.widgets.TopBarTextComponents;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlcoholCorrectionTitleContent implements Function2 {
    public static final AlcoholCorrectionTitleContent INSTANCE = new AlcoholCorrectionTitleContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer reports
        // skipping; in every other case the title is drawn.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            String title = h7.n_2.w(composer, R.string.alcohol_correction);

            TopBarTextComponents.topBarTitle(title, null, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
