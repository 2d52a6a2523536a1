/*
 * Renders the reset-success alert's heading as bold text from the localized success title. Being
 * stateless, one shared instance backs the title lambda in the success holder, and recomposition
 * skips it when nothing changed.
 */
package app.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.TextComponent;
import alreno.StringResources;
import typography.TextWeight;
import typography.TextStyleDefaults;

public final class ResetSuccessTitleContent implements Function2 {
    public static final ResetSuccessTitleContent INSTANCE = new ResetSuccessTitleContent();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // A value of 2 in the low two flag bits means no change; the skip also requires the
        // composer to be in skipping mode.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String title = StringResources.getString(composer, R.string.easydens_interaction_reset_success_alert_title);
        // Bold weight only; other style fields unset.
        TextStyleDefaults textStyleDefaults = new TextStyleDefaults(TextWeight.bold, null, null, 0, null, null, 62);
        TextComponent.Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleDefaults.resolve(composer), composer, 0, 0, 65534);
        return Unit.INSTANCE;
    }
}
