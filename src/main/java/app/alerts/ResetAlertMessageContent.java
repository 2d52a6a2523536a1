/*
 * Renders the reset alert's body text: the localized message format filled with the localized
 * device string, shown in the default text style. It holds no state, so one shared instance is
 * enough for the alert holder.
 */
package app.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.TextComponent;
import alreno.StringResources;
import typography.TextStyleDefaults;

public final class ResetAlertMessageContent implements Function2 {
    public static final ResetAlertMessageContent INSTANCE = new ResetAlertMessageContent();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // No reported change (low two flag bits equal 2) plus an allowed skip means the text
        // emitted earlier is kept as it was.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String message = StringResources.getFormattedString(R.string.easydens_interaction_reset_alert_message, new Object[]{StringResources.getString(composer, R.string.device)}, composer);
        // No style overrides, so the message is not bold, unlike the title content; the style is
        // resolved with the composer before Text receives it.
        TextStyleDefaults textStyleDefaults = new TextStyleDefaults(null, null, null, 0, null, null, 63);
        TextComponent.Text(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleDefaults.resolve(composer), composer, 0, 0, 65534);
        return Unit.INSTANCE;
    }
}
