package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import app.helpers.InsetsConverter
import app.settings2.ColorResources
import app.settings2.DrawableResources
import com.jalrezo.masterapp.R

abstract class ThumbnailCard {
    companion object {
        /**
         * Draws a tinted background and a drawable resource centered within a custom card view.
         *
         * @param size Size of the thumbnail card in density-independent pixels.
         * @param drawableRes Drawable resource drawn at the center of the card.
         */
        @Composable
        fun drawCard(
            size: Float,
            drawableRes: Int,
        ) {
            // The colour is resolved during composition and captured by the drawBehind lambda.
            val color = ColorResources.ColorResource(R.color.backgroundCustomCardView)
            Box(
                modifier = Modifier.size(size.dp).drawBehind {
                    // drawCircle's default radius is half the smaller side, so size 48 gives a 24
                    // dp disc filling the card.
                    drawCircle(color, alpha = 1f)
                }
            ) {
                // The drawable gets the same size as the card, so it covers the disc's whole
                // bounding box.
                InsetsConverter.PainterImage(
                    DrawableResources.DrawableResource(drawableRes), contentDescription = "",
                    modifier = Modifier.size(size.dp).align(Alignment.Center)
                )
            }
        }
    }
}
