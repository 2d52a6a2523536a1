/*
 * Draws the different-user alert message as text with standard emphasis and small size, styled
 * from defaults resolved against the current composer.
 */
package app.account.ui2;

import kotlin.Unit;

import com.jalrezo.masterapp.R;

import material.TextKt;

import typography.TextEmphasis;
import typography.TextSize;
import typography.TextStyleDefaults;

import alreno.StringResources;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DifferentUserAlertText implements Function2<Composer, Integer, Unit> {

    public static final DifferentUserAlertText INSTANCE = new DifferentUserAlertText();

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        // The two lowest flag bits at 0b10, together with a skipping composer, skip the whole
        // body; any other value redraws the text.
        if ((changedInt & 0b11) != 0b10 || !((ComposerImpl) composer).getSkipping()) {
            // Differs from the account title only in its string resource and in giving a size as
            // well as an emphasis, with its own final style argument.
            TextKt.Text(
                StringResources.stringResource(
                    composer,
                    R.string.different_user_alert_msg
                ),
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                new TextStyleDefaults(
                    TextEmphasis.standard,
                    TextSize.small,
                    null,
                    0,
                    null,
                    null,
                    60
                ).resolve(composer),
                composer,
                0,
                0,
                65534
            );
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
