/*
 * Builds the terms sentence from a format resource with the two phrases inserted. It then searches
 * the finished string for each phrase and lays a semibold URL link annotation over it. The result
 * renders centred in the secondary text colour.
 */
package app.account.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.marketing.LegalUrls
import com.jalrezo.masterapp.R
import typography.TextColor

/** The terms sentence with both named parts linked (the terms and privacy page) and styled. */
@Composable
fun drawTermsText(modifier: Modifier) {
    val terms = stringResource(R.string.terms_and_conditions)
    val privacy = stringResource(R.string.privacy_policy)
    // Both phrases are resolved first because they are both format arguments and the search
    // targets.
    val labelText = stringResource(R.string.account_terms_and_privacy_format, terms, privacy)
    val text = buildAnnotatedString {
        append(labelText)
        for (part in listOf(terms, privacy)) {
            // indexOf finds the first occurrence. For example, "Accept Terms and Privacy" with
            // "Terms" gives start 7 and a link over 7..12. A phrase the translation does not
            // contain gives -1 and stays plain.
            val start = labelText.indexOf(part)
            if (start >= 0) {
                // Both phrases link to the same LegalUrls.url.
                addLink(LinkAnnotation.Url(LegalUrls.url, TextLinkStyles(SpanStyle(fontWeight = FontWeight.SemiBold))), start, start + part.length)
            }
        }
    }
    Text(text, modifier, style = TextStyle(color = colorResource(TextColor.secondary.colorRes), textAlign = TextAlign.Center))
}
