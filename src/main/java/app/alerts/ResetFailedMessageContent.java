/*
 * Renders the reset-failed alert's body: the localized failure message format with the stored
 * message inserted, in the default text style. Unlike the other content objects it carries
 * per-instance state, the message string supplied at construction, so it is not a shared
 * singleton.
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

public final class ResetFailedMessageContent implements Function2 {
    /**
     * Inserted as the sole argument of the failure message format.
     */
    public final String message;

    public ResetFailedMessageContent(String message) {
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // With low flag bits equal to 2 (nothing changed) and skipping allowed, the previously
        // emitted text stays.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String text = StringResources.getFormattedString(R.string.easydens_interaction_reset_failed_alert_message, new Object[]{this.message}, composer);
        // Default style with no overrides, so the body is not bold like the title.
        TextStyleDefaults textStyleDefaults = new TextStyleDefaults(null, null, null, 0, null, null, 63);
        TextComponent.Text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleDefaults.resolve(composer), composer, 0, 0, 65534);
        return Unit.INSTANCE;
    }
}
