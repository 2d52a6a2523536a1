/*
 * Draws a tiny, secondary-coloured sentence that embeds the terms-and-conditions and
 * privacy-policy titles and turns each title into a styled link. The sentence comes from a format
 * resource filled with both titles. The titles are then found inside it by text search, so the
 * link ranges follow whatever word order the resource uses. The function is a restartable group:
 * it works out whether its modifier changed and skips when it did not. Otherwise it builds an
 * annotated string and hands it, together with the modifier, to Text.
 */
package app.account.ui2;

import layout.LayoutNodeHandle;

import app.ui.compose.ModifierComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import com.jalrezo.masterapp.R;

import app.marketing.MarketingLinks;

import alreno.StringResources;

import kotlin.text.StringsKt;

import material.TextKt;

import richtext.AnnotatedString;
import richtext.AnnotatedStringBuilder;
import richtext.SpanStyle;
import richtext.UrlAnnotation;

import text.settings.FontFamilyOption;
import text.settings.TextLayoutHandler;

import typography.TextColor;
import typography.TextSize;
import typography.TextStyleDefaults;

public abstract class TermsAndPrivacy {

    public static final void drawTermsText(final LayoutNodeHandle modifier, Composer composer, final int changed) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1414238782);

        int flags = changed;
        // If the caller left the modifier bits at zero, the composer is asked directly: 0b100
        // marks the modifier as changed and 0b10 as the same. With changed = 0 and an equal
        // modifier, flags becomes 0b10.
        if ((flags & 0b0110) == 0) {
            flags |= ((composerImpl.changed(modifier) ? 0b100 : 0b10));
        }

        // Skips only when the two lowest bits equal 0b10 and the composer allows skipping. Flags
        // 0b10 skip; flags 0b100 have low bits 0b00 and draw.
        if ((flags & 0b0011) != 0b0010 || !composerImpl.getSkipping()) {
            composerImpl.startReplaceableGroup(-1690562826);

            final AnnotatedStringBuilder builder = new AnnotatedStringBuilder();

            final String terms = StringResources.stringResource(
                composerImpl,
                R.string.terms_and_conditions
            );
            final String privacy = StringResources.stringResource(
                composerImpl,
                R.string.privacy_policy
            );

            // Both titles are resolved first so the format can place them; the result is the whole
            // sentence, with the titles in the order the resource chooses.
            final String labelText =
                StringResources.stringResource(
                    R.string.account_terms_and_privacy_format,
                    new Object[]{ terms, privacy },
                    composerImpl
                );

            // link and style the terms and the privacy parts inside the formatted sentence
            builder.append(labelText);

            // Finds the first case-sensitive match from index 0. For the sentence "Read Terms and
            // Privacy" and the title "Terms", the range is 5 to 10. indexOf returns -1 when the
            // title is absent, and the range then starts at -1.
            final int termsPartStart =
                StringsKt.indexOf(
                    labelText,
                    terms,
                    0,
                    false
                );
            final int termsPartEnd = termsPartStart + terms.length();

            // The link and the style below use exactly the same range, so the linked span and the
            // styled span always coincide.
            builder.addLink(
                new UrlAnnotation(MarketingLinks.URL, null, 6),
                termsPartStart,
                termsPartEnd
            );
            builder.addStyle(
                new SpanStyle(
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    FontFamilyOption.DEFAULT,
                    null,
                    61439
                ),
                termsPartStart,
                termsPartEnd
            );

            // Searches again from index 0, so each title's range is found without depending on
            // which title comes first in the sentence.
            final int privacyPartStart =
                StringsKt.indexOf(
                    labelText,
                    privacy,
                    0,
                    false
                );
            final int privacyPartEnd = privacyPartStart + privacy.length();

            builder.addLink(
                new UrlAnnotation(MarketingLinks.URL, null, 6),
                privacyPartStart,
                privacyPartEnd
            );
            builder.addStyle(
                new SpanStyle(
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    FontFamilyOption.DEFAULT,
                    null,
                    61439
                ),
                privacyPartStart,
                privacyPartEnd
            );

            // Builds the final annotated string, then closes the replaceable group opened for this
            // construction.
            final AnnotatedString labelTextActions = builder.toAnnotatedString();

            composerImpl.endReplaceableGroup();

            // In Compose's layout of three bits per parameter, shifting the flags by 3 and masking
            // with 0b01110000 moves the modifier bits 1 to 3 into bits 4 to 6, the slot for Text's
            // second argument. For flags 0b100, Text receives 0b100000.
            TextKt.Text(
                labelTextActions,
                modifier,
                0L,
                0L,
                0L,
                new TextLayoutHandler(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                new TextStyleDefaults(
                    null,
                    TextSize.tiny,
                    TextColor.secondary,
                    0,
                    null,
                    null,
                    57
                ).resolve(composerImpl),
                composerImpl,
                (flags << 3) & 0b01110000,
                0,
                130556
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        // endRestartGroup returns null when no restart is needed. Otherwise the scope gets a
        // lambda that carries the modifier and the caller's original changed value, not the
        // computed flags.
        final ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierComposableLambda(modifier, changed, 3));
        }
    }
}
