/*
 * Draws a round product image for an instrument. A circle is painted behind the image, and it is
 * sized and padded by the given ImageSize. The image can be tinted, and it dims to 0.6 alpha when
 * fitImage is set. With a tilt color, two overlay vectors are stacked over the image.
 */
package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TiltColor
import modifiers.overlay

@Composable
fun RoundInstrumentImage(
    productImage: Int,
    blockVolumeAvailable: Boolean,
    tiltColor: TiltColor? = null,
    modifier: Modifier = Modifier,
    fitImage: Boolean = false,
    style: ImageSize,
) {
    // Only the inline size uses this background color, and every other size gets the card
    // background.
    val backgroundColor = if (style == ImageSize.inline) {
        colorResource(R.color.backgroundProjectStyleImage)
    } else {
        colorResource(R.color.backgroundCustomCardView)
    }
    // The circle is drawn behind the content and fills the Box at style.size.
    Box(
        modifier = modifier
            .size(style.size)
            .drawBehind { drawCircle(backgroundColor) },
    ) {
        val painter = painterResource(productImage)
        // With blockVolumeAvailable the drawable is tinted with the body font color. Otherwise it
        // keeps its own colors.
        val colorFilter = if (blockVolumeAvailable) {
            ColorFilter.tint(colorResource(R.color.fontBody))
        } else {
            null
        }
        // Clip comes before padding, so the clip circle spans the full size. With
        // blockVolumeAvailable each side is padded by a quarter of the size, so 48dp leaves a 24dp
        // drawing area.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .alpha(if (fitImage) 0.6f else 1f)
                .size(style.size)
                .clip(CircleShape)
                .padding(if (blockVolumeAvailable) style.size / 4 else style.padding)
                .align(Alignment.Center),
            colorFilter = colorFilter,
        )
        // The overlays always use style.padding, even with blockVolumeAvailable. They are not
        // clipped, and they get the same fitImage alpha as the image.
        if (tiltColor != null) {
            // Tinted tilt color layer with a gradient layer on top
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.icv_tilt_color_overlay),
                contentDescription = "",
                modifier = Modifier
                    .alpha(if (fitImage) 0.6f else 1f)
                    .size(style.size)
                    .padding(style.padding)
                    .align(Alignment.Center)
                    .overlay(),
                colorFilter = ColorFilter.tint(tiltColor.getColor()),
            )
            // Has no color filter, so the gradient keeps its own colors.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.icv_tilt_gradient_overlay),
                contentDescription = "",
                modifier = Modifier
                    .alpha(if (fitImage) 0.6f else 1f)
                    .size(style.size)
                    .padding(style.padding)
                    .align(Alignment.Center)
                    .overlay(),
            )
        }
    }
}
