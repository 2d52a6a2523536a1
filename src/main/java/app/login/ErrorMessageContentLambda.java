/*
 * Stateless composable, kept as one shared instance, that shows the error message string in
 * regular weight at the small text size. It pairs with the bold error title.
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

public final class ErrorMessageContentLambda implements Function2 {
    public static final ErrorMessageContentLambda INSTANCE = new ErrorMessageContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags are 2 and the composer may skip, the previous output
        // is kept and nothing is drawn again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Only weight and size are set on the style; the other style fields stay null or zero.
        TextComponents.styledTextWithOptions(StringResources.stringResource(composer, R.string.error_message), null, null, new TextStyleDefaults(TextWeight.standard, TextSize.small, null, 0, null, null, 60), 0, 0, composer, 0, 54);
        return Unit.INSTANCE;
    }
}
