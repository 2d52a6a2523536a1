/*
 * Draws the perfect_no_problems_keep_it_up string as Material text, with every TextStyleDefaults
 * argument left null. The boxed invoke unboxes the flags, and the typed invoke draws unless flags
 * & 3 equals 2 and x() holds, in which case it calls N(). ResultComposables wraps this singleton.
 */
package app.diagnosis;

import Hb.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import typography.TextStyleDefaults;

import r0.MaterialText;

import Ub.Function2;

public final class PerfectNoProblemsText implements Function2 {
    public static final PerfectNoProblemsText INSTANCE = new PerfectNoProblemsText();

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((ComposerImpl) composer).x()) {
            MaterialText.b(alreno.StringResources.stringResource(composer, R.string.perfect_no_problems_keep_it_up), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(null, null, null, 0, null, null, 63).style(composer), composer, 0, 0, 65534);
        } else {
            ((ComposerImpl) composer).N();
        }
    }
}
