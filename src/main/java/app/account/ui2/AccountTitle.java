/*
 * Draws the account title as bold text from a string resource, as a stateless singleton that
 * AccountComposables wraps in a shared composable lambda.
 */
package app.account.ui2;

import kotlin.Unit;

import com.jalrezo.masterapp.R;

import material.TextKt;

import typography.TextEmphasis;
import typography.TextStyleDefaults;

import alreno.StringResources;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class AccountTitle implements Function2<Composer, Integer, Unit> {

    public static final AccountTitle INSTANCE = new AccountTitle();

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        // Draws unless the two lowest flag bits equal 0b10 and the composer reports it may skip;
        // in that case skipToGroupEnd keeps what was drawn last time instead of reading the
        // resource and style again.
        if ((changedInt & 0b11) != 0b10 || !((ComposerImpl) composer).getSkipping()) {
            // Only the localized string and a style resolved against the current composer are set
            // here; every other argument is passed as null, zero or false.
            TextKt.Text(
                StringResources.stringResource(
                    composer,
                    R.string.account_title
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
                    TextEmphasis.bold,
                    null,
                    null,
                    0,
                    null,
                    null,
                    62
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
