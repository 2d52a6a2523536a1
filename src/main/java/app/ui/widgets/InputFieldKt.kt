@file:JvmName("InputFieldKt")

package app.ui.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R as AppResources
import typography.TextColor as TextRole
import typography.TextStyleDefaults

/** The Compose IME action for the platform code callers pass (1 default, 2 go, ... 7 done). */
private fun imeActionOf(code: Int): ImeAction = when (code) {
    0 -> ImeAction.None; 2 -> ImeAction.Go; 3 -> ImeAction.Search; 4 -> ImeAction.Send
    5 -> ImeAction.Previous; 6 -> ImeAction.Next; 7 -> ImeAction.Done; else -> ImeAction.Default
}

/**
 * A text field over [text] with a [placeholder] that fades out (100 ms) as soon as there is text.
 * Each edit is stored in [text] and then passed to [onValueChange]. Single-line fields are
 * vertically centred, multi-line fields start at the top; end-aligned styles push the content to
 * the end.
 */
@Composable
fun InputField(
    text: MutableState<String?>,
    modifier: Modifier = Modifier,
    trailingModifier: Modifier = Modifier,
    placeholder: String,
    enabled: Boolean = true,
    textStyle: TextStyleDefaults = TextStyleDefaults(role = TextRole.input),
    singleLine: Boolean = true,
    imeAction: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
) {
    val style = textStyle.toTextStyle()
    val endAligned = style.textAlign == TextAlign.End
    Box(modifier, contentAlignment = if (singleLine) Alignment.CenterStart else Alignment.TopStart) {
        val value: CharSequence? = text.value
        val placeholderAlpha by animateFloatAsState(if (value.isNullOrEmpty()) 1f else 0f, tween(100))
        Row(Modifier.alpha(placeholderAlpha), verticalAlignment = Alignment.CenterVertically) {
            if (endAligned) Spacer(Modifier.weight(1f))
            styledTextWithOptions(placeholder, style = TextStyleDefaults(role = TextRole.placeholder))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (endAligned) Spacer(Modifier.weight(1f))
            BasicTextField(
                value = text.value ?: "",
                onValueChange = { text.value = it; onValueChange(it) },
                modifier = trailingModifier,
                enabled = enabled,
                textStyle = style,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeActionOf(imeAction)),
                singleLine = singleLine,
                cursorBrush = SolidColor(colorResource(AppResources.color.fontGhostSmallButton)),
            )
        }
    }
}
