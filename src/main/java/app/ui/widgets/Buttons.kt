/*
 * Material 3 button variants for the app's screens, each a thin wrapper that passes onClick, the
 * modifier and usually enabled to Button or TextButton. Each variant fixes its own colours from
 * resources, along with its shape, height and padding. They keep no state of their own, so a
 * button's look follows only its arguments and the resource values read during composition. The
 * text PrimaryButton and Buttons add nothing but delegation, to the content PrimaryButton and to
 * LargeRoundButton respectively.
 */
@file:JvmName("Buttons")

package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import app.ui.theme.ButtonSize
import com.jalrezo.masterapp.R

/**
 * A borderless text button whose container stays unspecified in both states, so only the text
 * colour changes when enabled is false. The padding of 2.dp at the sides and 8.dp above and below
 * keeps it compact.
 */
@Composable
fun GhostButton(title: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Unspecified,
            contentColor = colorResource(R.color.fontGhostButton),
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = colorResource(R.color.fontGhostButtonDisabled)
        ),
        contentPadding = PaddingValues(2.dp, 8.dp)
    ) {
        Text(text = title)
    }
}

/**
 * The color parameter is passed to Color(Long) and painted behind the text only, not the button.
 * Its default, 0, is transparent.
 */
@Composable
fun GhostSmallButton(
    title: String, modifier: Modifier = Modifier, enabled: Boolean = true,
    color: Long = 0L, onClick: () -> Unit
) {
    // Padding is zero at the sides and Dimens.smallPadding above and below, so the title and any
    // colour painted behind it reach the button's side edges.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Unspecified,
            contentColor = colorResource(R.color.fontGhostSmallButton),
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = colorResource(R.color.fontGhostButtonDisabled)
        ),
        contentPadding = PaddingValues(0.dp, Dimens.smallPadding, 0.dp, Dimens.smallPadding)
    ) {
        Text(modifier = Modifier.background(Color(color)), text = title)
    }
}

/**
 * A pill with a fixed height of 50.dp that fills the width. Because halfMargin is applied after
 * fillMaxWidth, it insets the pill on both sides: halfMargin 8.dp in a 360.dp-wide parent leaves a
 * 344.dp pill. When disabled, the text takes the accent colour.
 */
@Composable
fun LargeRoundButton(
    title: String,
    modifier: Modifier = Modifier,
    halfMargin: Dp = Dimens.halfMargin,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(50.dp)
            .fillMaxWidth()
            .padding(halfMargin, 0.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.backgroundPrimaryRoundButton),
            contentColor = colorResource(R.color.fontPrimaryRoundButton),
            disabledContainerColor = colorResource(R.color.backgroundPrimaryRoundButtonDisabled),
            disabledContentColor = colorResource(R.color.accent)
        )
    ) {
        Text(text = title)
    }
}

/**
 * This button is always enabled, since no enabled value is passed on. It is 30.dp high, and the
 * title is stretched across the button and centred.
 */
@Composable
fun RoundIconButton(title: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.height(30.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.backgroundPrimaryRoundButton),
            contentColor = colorResource(R.color.fontPrimaryRoundButton)
        ),
        contentPadding = PaddingValues(2.dp, 8.dp)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Unlike RoundIconButton, the modifier has no default and the colours come from the small-button
 * resources. The title is set in italics rather than stretched and centred.
 */
@Composable
fun SmallRoundIconButton(title: String, modifier: Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.height(30.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.backgroundPrimarySmallRoundButton),
            contentColor = colorResource(R.color.fontPrimarySmallRoundButton)
        ),
        contentPadding = PaddingValues(2.dp, 8.dp)
    ) {
        Text(
            title, fontStyle = FontStyle.Italic
        )
    }
}

/**
 * A TextButton with every content padding set to zero, so little space surrounds the title. Only
 * contentColor is set, so the disabled colour stays at the Material default.
 */
@Composable
fun SizedGhostButton(
    title: String, modifier: Modifier = Modifier, enabled: Boolean = true,
    size: ButtonSize = ButtonSize.small, onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.padding(0.dp),
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(R.color.fontGhostSmallButton)
        ),
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
    ) {
        Text(title)
    }
}

/**
 * Works like PrimaryButton, but the modifier must not be null and accent is the disabled content
 * colour. The height comes from the primary_button_height dimension, and the button does not fill
 * the width.
 */
@Composable
fun IconPrimaryRoundButton(
    icon: @Composable () -> Unit,
    modifier: Modifier,
    halfMargin: Dp = Dimens.halfMargin,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(R.dimen.primary_button_height))
            .padding(halfMargin, 0.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.backgroundPrimaryRoundButton),
            contentColor = colorResource(R.color.fontPrimaryRoundButton),
            disabledContainerColor = colorResource(R.color.backgroundPrimaryRoundButtonDisabled),
            disabledContentColor = colorResource(R.color.accent)
        )
    ) {
        icon()
    }
}

/** The main action: a full-width pill with [content]; a null modifier is the plain one. */
@Composable
fun PrimaryButton(
    content: @Composable () -> Unit,
    modifier: Modifier? = Modifier,
    halfMargin: Dp = 0.dp,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The null fallback is applied before height and padding, so a null modifier still gets the
    // fixed height and the halfMargin side inset, and the default halfMargin of 0.dp adds no inset
    // at all. Disabled content uses fontPrimaryRoundButtonDisabled, where LargeRoundButton and
    // IconPrimaryRoundButton use accent.
    Button(
        onClick = onClick,
        modifier = (modifier ?: Modifier)
            .height(dimensionResource(R.dimen.primary_button_height))
            .padding(halfMargin, 0.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.backgroundPrimaryRoundButton),
            contentColor = colorResource(R.color.fontPrimaryRoundButton),
            disabledContainerColor = colorResource(R.color.backgroundPrimaryRoundButtonDisabled),
            disabledContentColor = colorResource(R.color.fontPrimaryRoundButtonDisabled)
        )
    ) {
        content()
    }
}

/** The main action with [text] as its label. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier? = Modifier, halfMargin: Dp = 0.dp, enabled: Boolean = true, onClick: () -> Unit) =
    PrimaryButton({ Text(text) }, modifier, halfMargin, enabled, onClick)

/** A secondary action: an outlined-colour text button. */
@Composable
fun SecondaryButton(text: String, modifier: Modifier? = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    // A null modifier falls back to the plain one. No shape, height or padding is set, so the
    // Material text-button defaults apply.
    TextButton(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(R.color.fontSecondaryRoundButton),
            disabledContentColor = colorResource(R.color.fontSecondaryRoundButtonDisabled)
        )
    ) {
        Text(text)
    }
}

/** The primary round button under the name the app chooser uses: [padding] is its side inset. */
@Composable
fun Buttons(label: String, padding: Dp = Dimens.halfMargin, enabled: Boolean = true, onClick: () -> Unit) =
    LargeRoundButton(label, halfMargin = padding, enabled = enabled, onClick = onClick)
