package app.email

import actions.EmailDoneLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.widgets.PrimaryButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.isValidEmail
import app.constants.Dimens as Spacing
import fields.EmailTextField
import fonts.AppFonts
import styles.TypographyStyle

/**
 * Screen content placed inside the scaffold's padding; [enabled] is worked out by the caller from
 * the same email state.
 */
class EmailScreenBody(
    val onContinueClicked: (String) -> Unit,
    val email: MutableState<String>,
    val enabled: Boolean,
) : @Composable (PaddingValues) -> Unit
{
    // The cast is needed because StateSetterLambda stores into MutableState<Any?> while the email
    // state holds a String.
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(paddingValues: PaddingValues)
    {
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(paddingValues)
                .padding(Spacing.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
            horizontalAlignment = Alignment.g0,
        ) {
            Text(
                text = stringResource(R.string.email_screen_title),
                style = TextStyle(
                    color = colorResource(R.color.fontBody),
                    fontSize = TypographyStyle.title1.fontSize,
                    fontWeight = FontWeight.Y,
                    fontFamily = AppFonts.titleFamily,
                    textAlign = TextAlign.Unspecified,
                ),
            )
            EmailTextField(
                value = email.value,
                onValueChange = remember { StateSetterLambda(state = email as MutableState<Any?>, kind = 0) },
                onDone = remember(enabled, onContinueClicked) {
                    EmailDoneLambda(onContinueClicked, email, enabled)
                },
            )
            // The enabled flag is recomputed from email.value here rather than taken from
            // [enabled], so the button and the field always read the current text.
            PrimaryButton(
                ContinueButtonContent(email),
                Modifier.fillMaxWidth().padding(top = Spacing.screenPadding),
                0.dp,
                email.value.isValidEmail(),
                remember(onContinueClicked) { ContinueClickLambda(0, onContinueClicked, email) },
            )
        }
    }
}
