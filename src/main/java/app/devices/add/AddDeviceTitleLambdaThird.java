/*
 * A Compose lambda that shows the add-new-device string as a top bar title, or keeps the last
 * output when the composer can skip.
 */
package app.devices.add;

import androidx.compose.runtime.Composer;
import app.ui.widgets.TopBarTextComponents;
import com.jalrezo.masterapp.R;
import alreno.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddDeviceTitleLambdaThird implements Function2 {
    public static final AddDeviceTitleLambdaThird INSTANCE = new AddDeviceTitleLambdaThird();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object i) {
        // The second argument must be a Number; its int value carries the changed flags.
        invoke((Composer) obj, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Both conditions are needed to skip: with i = 2 and skipping on, nothing is redrawn, but
        // i = 2 with skipping off still draws the title.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            TopBarTextComponents.topBarTitle(StringResources.stringResource(composer, R.string.add_new_device), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
