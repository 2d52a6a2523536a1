/*
 * Draws the please_adjust_easydens string as Material text in the default style, and
 * DiagnosisTextComposables wraps this singleton. The boxed invoke casts and unboxes its arguments.
 * The typed invoke replaces drawing with N() when the flags masked by 3 give 2, as with 6, and x()
 * holds.
 */
package app.diagnosis;

import Hb.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import typography.TextStyleDefaults;

import r0.MaterialText;

import Ub.Function2;

public final class PleaseAdjustEasydensText implements Function2 {
    public static final PleaseAdjustEasydensText INSTANCE = new PleaseAdjustEasydensText();

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((ComposerImpl) composer).x()) {
            MaterialText.b(alreno.StringResources.stringResource(composer, R.string.please_adjust_easydens), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(null, null, null, 0, null, null, 63).style(composer), composer, 0, 0, 65534);
        } else {
            ((ComposerImpl) composer).N();
        }
    }
}
