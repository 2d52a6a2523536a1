/*
 * Stateless composable, kept as one shared instance, that shows the error string as bold,
 * standard-size text. It takes no inputs besides the composer and its change flags.
 */
package app.login;

import alreno.StringResources;
import typography.TextWeight;
import typography.TextSize;
import typography.TextStyleDefaults;
import app.ui.widgets.TextComponents;
import com.jalrezo.masterapp.R;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorContentLambda implements Function2 {
    public static final ErrorContentLambda INSTANCE = new ErrorContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags are 2 and the composer may skip, nothing is redrawn
        // and the last output stays.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // A new style object is built on each composition that is not skipped; only weight and
        // size are set, and the other style fields are left null or zero.
        TextComponents.styledTextWithOptions(StringResources.stringResource(composer, R.string.error), null, null, new TextStyleDefaults(TextWeight.bold, TextSize.standard, null, 0, null, null, 60), 0, 0, composer, 0, 54);
        return Unit.INSTANCE;
    }
}
