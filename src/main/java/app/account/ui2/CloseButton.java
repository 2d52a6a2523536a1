/*
 * Draws a close icon from a drawable resource, paired with the localized close string, as a
 * stateless singleton that NavComposables wraps in a shared lambda.
 */
package app.account.ui2;

import kotlin.Unit;

import com.jalrezo.masterapp.R;

import material.IconKt;

import app.settings2.DrawableResources;

import alreno.StringResources;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class CloseButton implements Function2<Composer, Integer, Unit> {

    public static final CloseButton INSTANCE = new CloseButton();

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        // Skips only when the two lowest flag bits are 0b10 and the composer allows skipping;
        // otherwise the painter and string are looked up again.
        if ((changedInt & 0b11) != 0b10 || !((ComposerImpl) composer).getSkipping()) {
            IconKt.Icon(
                DrawableResources.painterResource(
                    R.drawable.ic_baseline_close,
                    composer,
                    0
                ),
                StringResources.stringResource(
                    composer,
                    R.string.general_close
                ),
                null,
                0L,
                composer,
                0,
                12
            );
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }

        // Returns Unit on both paths, because Function2 needs a return value.
        return Unit.INSTANCE;
    }

}
