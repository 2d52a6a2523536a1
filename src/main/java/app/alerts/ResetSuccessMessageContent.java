/*
 * Renders the reset-success alert's body text in the default, non-bold style, read from a
 * localized string resource. It holds no state, so the single INSTANCE is what the success holder
 * wraps.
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

public final class ResetSuccessMessageContent implements Function2 {
    public static final ResetSuccessMessageContent INSTANCE = new ResetSuccessMessageContent();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // When the changed flags' low two bits equal 2 and the composer is skipping, the body
        // returns at once.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String text = StringResources.getString(composer, R.string.easydens_interaction_reset_success_alert_title);
        // No style overrides, unlike the bold title content.
        TextStyleDefaults textStyleDefaults = new TextStyleDefaults(null, null, null, 0, null, null, 63);
        TextComponent.Text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleDefaults.resolve(composer), composer, 0, 0, 65534);
        return Unit.INSTANCE;
    }
}
