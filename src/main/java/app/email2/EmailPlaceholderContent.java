/*
 * Draws the email_placeholder string through b4_2.b, styled with the placeholder text colour. A
 * single shared instance serves as a Function2 taking a Composer and changed flags.
 */
package app.email2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import typography.TextColor;
import typography.TextStyleDefaults;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.b4_2;

public final class EmailPlaceholderContent implements Function2 {
    public static final EmailPlaceholderContent INSTANCE = new EmailPlaceholderContent();

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ComposerImpl composerImpl;
        int $dirty = ((Number) $changed).intValue();
        // Redrawing is skipped only when the low two flag bits equal 2 and the composer reports
        // skipping.
        if (($dirty & 3) == 2 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Only the text and the style carry real values; the other arguments are nulls, zeros
            // and false, with 65534 as the last int. The style is built from TextStyleDefaults
            // with TextColor.placeholder and resolved against this composer.
            b4_2.b(h7.n_2.w($composer2, R.string.email_placeholder), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(null, null, TextColor.placeholder, 0, null, null, 59).resolve($composer2), $composer2, 0, 0, 65534);
        }

        return Unit.INSTANCE;
    }
}
