/*
 * Holds fixed Dp design tokens as vals of one object, and converts dimension resources to Dp for
 * callers that hold a Composer. Many tokens share a value: 16.dp appears under padding,
 * screenPadding, edgePadding and others. Each is still its own val, so changing one leaves the
 * rest as they are.
 */
package app.constants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import alreno.StringResources

/** The app's spacing and size tokens, in dp. */
object Dimens {
    /**
     * Padding tokens: 16.dp is the common edge and content inset, 8.dp the small and vertical
     * inset, and 32.dp the extra-large one.
     */
    val padding: Dp = 16.dp
    val smallPadding: Dp = 8.dp
    val MediumPadding: Dp = 16.dp
    val PaddingExtraLarge: Dp = 32.dp
    val extraLarge: Dp = 32.dp
    val XLARGE: Dp = 32.dp
    val screenPadding: Dp = 16.dp
    val spaceScreenEdges: Dp = 16.dp
    val edgePadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 8.dp
    val paddingHorizontal: Dp = 16.dp
    val paddingVertical: Dp = 8.dp
    val topPadding: Dp = 16.dp
    val bottomPadding: Dp = 16.dp
    val listPadding: Dp = 16.dp
    val itemPadding: Dp = 12.dp
    val itemHorizontalPadding: Dp = 16.dp
    val itemVerticalPadding: Dp = 12.dp
    val itemTopPadding: Dp = 8.dp
    val imageTopPadding: Dp = 16.dp
    val inputHorizontalPadding: Dp = 16.dp
    val inputVerticalPadding: Dp = 12.dp
    val buttonPadding: Dp = 12.dp
    val badgeHorizontalPadding: Dp = 8.dp
    val badgeVerticalPadding: Dp = 2.dp
    val readoutPadding: Dp = 8.dp
    val textBottomPadding: Dp = 4.dp
    val tabSelectorPadding: Dp = 4.dp
    val basePaddingSmall: Dp = 8.dp
    val baseMargin: Dp = 16.dp
    val halfMargin: Dp = 8.dp
    val topMargin: Dp = 16.dp
    /**
     * Gaps between neighbouring elements, from 4.dp between texts up to 24.dp between sections and
     * above footers.
     */
    val spacing: Dp = 8.dp
    val spacingSmall: Dp = 4.dp
    val spacingMedium: Dp = 8.dp
    val spacingLarge: Dp = 16.dp
    val default: Dp = 16.dp
    val defaultSpacing: Dp = 16.dp
    val standardSpacing: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val contentSpacing: Dp = 12.dp
    val sectionSpacing: Dp = 24.dp
    val rowSpacing: Dp = 8.dp
    val textSpacing: Dp = 4.dp
    val topSpacing: Dp = 16.dp
    val footerSpacing: Dp = 24.dp
    val fieldSpacing: Dp = 12.dp
    val cardSpacing: Dp = 12.dp
    val buttonSpacing: Dp = 8.dp
    val avatarSpacing: Dp = 12.dp
    val iconTextSpacing: Dp = 8.dp
    val inputTitleSpacing: Dp = 4.dp
    val headerBottomSpacing: Dp = 8.dp
    val sectionHeaderBottom: Dp = 8.dp
    /**
     * Corner radii, card elevation and indicator size, followed by a generic size scale from
     * extraSmall at 4.dp to large and section at 24.dp.
     */
    val cardCornerRadius: Dp = 12.dp
    val RoundedCornerShape4: Dp = 4.dp
    val elevatedCardElevation: Dp = 2.dp
    val indicatorSize: Dp = 24.dp
    val extraSmall: Dp = 4.dp
    val small: Dp = 8.dp
    val s: Dp = 8.dp
    val m: Dp = 12.dp
    val medium: Dp = 16.dp
    val regular: Dp = 16.dp
    val large: Dp = 24.dp
    val screen: Dp = 16.dp
    val section: Dp = 24.dp
    val startPadding: Dp = 16.dp
    val cornerRadius: Dp = 12.dp

    /** The dimension resource [id] in dp, for lowered callers holding a [Composer]. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun dimensionResource(composer: Composer, id: Int): Dp {
        // Reads the density through composer.consume, the internal Compose API that the OptIn
        // annotation covers.
        val density = composer.consume(LocalDensity).density
        // Divides the pixel value from getDimension by the density to get dp; for example, 48 at
        // density 3.0 gives 16.dp.
        return (StringResources.resources(composer).getDimension(id) / density).dp
    }
}
