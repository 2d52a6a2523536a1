/*
 * Stateless composable, kept as one shared instance, that shows the password-reset email-sent
 * message through TextElements.Text. The text is regular weight at the small size.
 */
package app.login;

import alreno.StringResources;
import app.ui.text.TextElements;
import typography.TextWeight;
import typography.TextSize;
import typography.TextStyleDefaults;
import com.jalrezo.masterapp.R;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetMessageContentLambda implements Function2 {
    public static final ResetMessageContentLambda INSTANCE = new ResetMessageContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags are 2 and the composer may skip, the previous output
        // is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The style defaults are turned into a text style with the current composer, so
        // toTextStyle runs on every composition that is not skipped; every other Text option is
        // left null, zero or false.
        TextElements.Text(StringResources.stringResource(composer, R.string.forgot_password_email_sent_message), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(TextWeight.standard, TextSize.small, null, 0, null, null, 60).toTextStyle(composer), composer, 0, 0, 65534);
        return Unit.INSTANCE;
    }
}
