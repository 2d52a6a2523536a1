/*
 * A Compose lambda that draws the unselected feed drawable as an icon, with the feed title string
 * as its content description, unless the composer can skip.
 */
package app.devices.add;

import androidx.compose.runtime.Composer;
import com.jalrezo.masterapp.R;
import app.settings2.DrawableResources;
import alreno.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.IconKt;

public final class FeedTitleLambda implements Function2 {
    public static final FeedTitleLambda INSTANCE = new FeedTitleLambda();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object i) {
        // Unboxes the changed flags before delegating to the typed overload.
        invoke((Composer) obj, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Both the painter load and the string lookup happen only on the draw path, so a skipped
        // pass reads no resources.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            IconKt.Icon(DrawableResources.painterResource(R.drawable.icv_feed_unselected, composer, 0), StringResources.stringResource(composer, R.string.feed_title), null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
