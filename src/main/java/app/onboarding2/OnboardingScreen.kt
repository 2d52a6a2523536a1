/*
 * Lays out the app card with standard Compose calls: a scaffold colored by backgroundScreen holds
 * a column with a header box above the promotion card. The column applies the scaffold's content
 * padding first and padding_standard second. The box fills the width and adds bottom and end
 * padding, which keeps the close icon away from the right edge.
 */
package app.onboarding2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.constants.SizeConstants
import app.ui.composables.AppPromotionCard
import app.ui.widgets.headerTextWithModifier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * The app card: a title row ([title], a string resource) with a close icon that calls
 * [onFinish], over the promotion card of the app whose bundle id is [bundleId].
 */
@Composable
fun OnboardingScreen(bundleId: String, onFinish: () -> Unit, title: Int) {
    Scaffold(containerColor = colorResource(R.color.backgroundScreen)) { contentPadding ->
        Column(Modifier.padding(contentPadding).padding(dimensionResource(R.dimen.padding_standard))) {
            Box(
                Modifier.fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen.padding_large))
                    .padding(end = dimensionResource(R.dimen.padding_standard)),
            ) {
                // Both children share the box, so the two alignments keep the title at the start
                // and the icon at the end of the same row.
                headerTextWithModifier(stringResource(title), Modifier.align(Alignment.CenterStart))
                // The icon itself is the click target, sized by SizeConstants.smallSize in dp;
                // onFinish is passed straight to clickable without a wrapper.
                Icon(
                    painterResource(R.drawable.ic_baseline_close),
                    "Close Icon",
                    Modifier.align(Alignment.CenterEnd).size(SizeConstants.smallSize.dp).clickable(onClick = onFinish),
                    colorResource(R.color.closeIconStandard),
                )
            }
            // first throws NoSuchElementException when no available app has this bundle id, so
            // callers must pass an id present in availableApps.
            AppPromotionCard(JalreZoApp.availableApps.first { app -> app.bundleId == bundleId })
        }
    }
}
