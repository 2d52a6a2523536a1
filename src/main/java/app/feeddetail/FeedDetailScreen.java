/*
 * Renders the feed detail title string as a top bar title through a shared singleton.
 */
package app.feeddetail;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.ui.widgets.TopBarTextComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import alreno.StringResources;

public final class FeedDetailScreen implements Function2 {
    public static final FeedDetailScreen INSTANCE = new FeedDetailScreen();

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 lVar = (l_2) composer;
        // Draws unless changed & 3 equals 2 and x() returns true. Changed 2 with x() true only
        // calls N(), while changed 3 (3 & 3 = 3) always draws.
        if ((((Number) changed).intValue() & 3) != 2 || !((o_2) lVar).x()) {
            TopBarTextComponents.topBarTitle(StringResources.string(lVar, R.string.feed_detail_title), null, lVar, 0);
        } else {
            ((o_2) lVar).N();
        }
        return Unit.INSTANCE;
    }
}
