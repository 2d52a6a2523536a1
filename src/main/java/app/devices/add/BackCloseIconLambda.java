/*
 * A Compose lambda that draws the close drawable as an icon, using the back string as its content
 * description, unless the composer can skip.
 */
package app.devices.add;

import androidx.compose.runtime.Composer;
import com.jalrezo.masterapp.R;
import app.settings2.DrawableResources;
import alreno.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.IconKt;

public final class BackCloseIconLambda implements Function2 {
    public static final BackCloseIconLambda INSTANCE = new BackCloseIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object i) {
        // Converts the boxed changed flags to an int for the typed overload.
        invoke((Composer) obj, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The skip test matches the other icon lambdas: only i & 3 == 2 together with a skipping
        // composer avoids loading the painter and drawing.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            IconKt.Icon(DrawableResources.painterResource(R.drawable.ic_baseline_close, composer, 6), StringResources.stringResource(composer, R.string.back), null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
