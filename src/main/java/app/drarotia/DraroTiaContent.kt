/*
 * Lays out the limited-offer screen inside a ConstraintLayout. A full-width header image sits at
 * the top, the buy button is pinned to the bottom, a scrollable text column stretches between
 * them, and a close button sits in the top-end corner. The two State flags decide which title
 * shows and whether the offer lines appear, and reading them here recomposes the column when they
 * change. Clicks go out through the view model for buying and through onDismiss for closing.
 */
package app.drarotia

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.constants.Dimens
import typography.Fonts as AppFonts
import typography.TextStyleDefaults as AppTextStyle
import typography.TextStyleDefaults as TextStyleSpec
import app.ui.widgets.PrimaryButton
import com.jalrezo.masterapp.R

@Composable
fun ConstraintLayoutScope.DraroTiaContent(
    innerPadding: PaddingValues,
    viewModel: DraroTiaViewModel,
    context: Context,
    onDismiss: () -> Unit,
    showFirstTitle: State<Boolean>,
    showLimitedOffer: State<Boolean>
) {
    // The Column's constraints refer to image and buyButton, so all three refs are created up
    // front in this layout's scope.
    val (image, content, buyButton) = createRefs()
    val closeButton = createRef()

    // Background image
    Image(
        painter = painterResource(R.drawable.img_dma_35_ad),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(image, ConstraintBlock.startBlock),
        contentScale = ContentScale.Crop
    )

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(Dimens.contentPadding)
            .constrainAs(content) {
                // Linking the top to the image's bottom and the bottom to the button's top, with
                // fillToConstraints height, makes the column take exactly the gap between them.
                // verticalScroll then lets longer text scroll inside that gap instead of running
                // under the button.
                top.linkTo(image.bottom)
                bottom.linkTo(buyButton.top)
                height = Dimension.fillToConstraints
            },
        verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When showFirstTitle is true the first title string is used, otherwise the second. The
        // flag starts false, so the second title shows until the flow has emitted.
        val titleRes = if (showFirstTitle.value) {
            R.string.dma_35_ad_title_1
        } else {
            R.string.dma_35_ad_title_2
        }

        // Centring comes from the textAlign argument, because the style's Unspecified alignment
        // defers to it.
        Text(
            text = stringResource(titleRes),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.fontBody),
                fontSize = AppTextStyle.title2.fontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.secondary,
                textAlign = TextAlign.Unspecified
            )
        )

        // Description
        Text(
            text = stringResource(R.string.dma_35_ad_description),
            textAlign = TextAlign.Center,
            style = TextStyleSpec().toTextStyle()
        )

        // Limited offer text
        if (showLimitedOffer.value) {
            // Both offer lines appear or vanish together, following showLimitedOffer.
            Text(
                text = stringResource(R.string.limited_time_offer),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.fontBody),
                    fontSize = AppTextStyle.headline.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.secondary,
                    textAlign = TextAlign.Unspecified
                )
            )

            // This line uses the same bold secondary-font style as the offer label, but at title1
            // size instead of headline.
            Text(
                text = stringResource(R.string.dma_35_ad_save_10_percent),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.fontBody),
                    fontSize = AppTextStyle.title1.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.secondary,
                    textAlign = TextAlign.Unspecified
                )
            )
        }
    }

    // Buy Now button
    PrimaryButton(
        BuyNowButton,
        Modifier
            .fillMaxWidth()
            .padding(innerPadding)
            .padding(horizontal = Dimens.contentPadding)
            .constrainAs(buyButton, ConstraintBlock.centerBlock),
        0.dp,
        true,
        { viewModel.onLimitedOfferClick(context) }
    )

    // Dismiss button
    IconButton(
        onClick = { onDismiss() },
        modifier = Modifier
            .padding(Dimens.contentPadding)
            .constrainAs(closeButton, ConstraintBlock.endBlock)
    ) {
        // The IconButton is composed after the image, so it is drawn over the image in the top-end
        // corner.
        Icon(Icons.Default.Close, contentDescription = null)
    }
}
