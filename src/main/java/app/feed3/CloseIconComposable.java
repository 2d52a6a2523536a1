/*
 * Draws an icon from the ic_baseline_close drawable, passing the general close string as the
 * second argument to MaterialIcon.b. The boxed invoke unboxes the flags, and the typed invoke
 * calls N() instead when flags & 3 is 2 and x() holds. FeedComposables wraps this singleton.
 */
package app.feed3;

import Hb.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import Ub.Function2;

import r0.MaterialIcon;

public final class CloseIconComposable implements Function2 {
    public static final CloseIconComposable INSTANCE = new CloseIconComposable();

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((ComposerImpl) composer).x()) {
            MaterialIcon.b(alreno.PainterResources.n(R.drawable.ic_baseline_close, composer, 6), alreno.StringResources.stringResource(composer, R.string.general_close), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).N();
        }
    }
}
