/*
 * Draws the feed title string through TopBarTextComponents.topBarTitle, as a shared singleton that
 * FeedComposables wraps. The boxed invoke casts the composer and unboxes the flags before
 * delegating to the typed invoke.
 */
package app.feed3;

import Hb.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.ui.widgets.TopBarTextComponents;

import Ub.Function2;

public final class FeedTitleComposable implements Function2 {
    public static final FeedTitleComposable INSTANCE = new FeedTitleComposable();

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping.
        if ((i & 3) != 2 || !((ComposerImpl) composer).x()) {
            // Drawn when flags & 3 is not 2, for example 0 or 3, or when x() returns false.
            TopBarTextComponents.topBarTitle(alreno.StringResources.stringResource(composer, R.string.feed_title), null, composer, 0);
        } else {
            ((ComposerImpl) composer).N();
        }
    }
}
