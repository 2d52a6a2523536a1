/*
 * Draws an icon from the icv_refresh_arrow drawable, with the refresh button title string as the
 * second argument to MaterialIcon.b, as a singleton that FeedComposables wraps. The typed invoke
 * draws unless flags & 3 equals 2 and x() holds, in which case it calls N().
 */
package app.feed3;

import Hb.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import Ub.Function2;

import r0.MaterialIcon;

public final class RefreshButtonComposable implements Function2 {
    public static final RefreshButtonComposable INSTANCE = new RefreshButtonComposable();

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((ComposerImpl) composer).x()) {
            MaterialIcon.b(alreno.PainterResources.n(R.drawable.icv_refresh_arrow, composer, 6), alreno.StringResources.stringResource(composer, R.string.refresh_button_title), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).N();
        }
    }
}
