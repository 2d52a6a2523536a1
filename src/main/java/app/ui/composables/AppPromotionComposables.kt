/*
 * Builds the app promotion screen in Compose, where PromotionContent stacks one AppPromotionCard
 * for each JalreZoApp entry in a scrolling column. Each card shows an AppRow header with the icon,
 * the name and an open or download button, then the app's description, then two SectionWithTitle
 * blocks filled with CheckmarkItem rows. AppRow looks up a launch intent for the bundle id once
 * and uses that same value both to choose the button label and as the click target, falling back
 * to a market details link. CheckmarkItem takes a string resource id, not text, and shows it
 * beside a tinted check icon.
 */
package app.ui.composables

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import components.AppButton
import components.AppSubtitleText
import app.ui.widgets.AppText
import components.AppTitleText
import theme.AppInfoIconSize
import theme.AppPromotionSuggestionsScreenConst
import theme.cornerRadiusAppPromotionIcon
import theme.cornerRadiusListItem

/**
 * A card displaying a promoted app with its icon, name, description,
 * supported units, and an open/download button.
 */
@Composable
fun AppPromotionCard(
    app: JalreZoApp,
    modifier: Modifier = Modifier,
) {
    // Measurement titles of the supported Anton Paar devices, computed once.
    val supportedUnits by remember {
        // The remember has no key, so the list is built on first composition and is not rebuilt if
        // this card is later recomposed with a different app. Only devices whose isApDevice() is
        // true are kept, minus SMARTBACE and EZEASYDENS, and mapNotNull drops devices with no
        // measureType; for example, three devices with one excluded and one lacking a measure type
        // yield a single title id.
        mutableStateOf(
            app.devicesSupported
                .filter { it.isApDevice() && it != DeviceType.SMARTBACE && it != DeviceType.EZEASYDENS }
                .mapNotNull { it.measureType?.getTitleResId() }
                .toList(),
        )
    }

    // The card has a fixed width of 340 dp, and the background is drawn in the rounded shape, but
    // child content is not clipped to it.
    Column(
        modifier = modifier
            .width(340.dp)
            .background(
                color = colorResource(R.color.appsPromotionBackground),
                shape = RoundedCornerShape(cornerRadiusListItem),
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
    ) {
        AppRow(
            nameRes = app.nameStringRes(),
            iconRes = app.appIcon,
            bundleId = app.bundleId,
        )

        AppText(
            text = stringResource(id = app.description()),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_standard)),
        )

        // SectionWithTitle places this lambda in a Row, so the two unit columns sit side by side,
        // with the "and more" text at the foot of the second column.
        SectionWithTitle(
            titleRes = R.string.apps_promotion_measurements_supported_in,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
            ) {
                for (unit in app.firstUnits()) {
                    CheckmarkItem(unit)
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
            ) {
                for (unit in app.secondUnits()) {
                    CheckmarkItem(unit)
                }

                AppText(
                    text = stringResource(R.string.apps_promotion_and_more)
                )
            }
        }

        // Each device title becomes its own item in the same non-wrapping Row, so many titles run
        // off to the side; with an empty list only the subtitle is shown.
        SectionWithTitle(
            titleRes = R.string.devices_supported,
        ) {
            for (unit in supportedUnits) {
                CheckmarkItem(unit)
            }
        }
    }
}

@Composable
fun SectionWithTitle(titleRes: Int, content: @Composable () -> Unit) {
    // Caller content goes into a Row, so children are laid out horizontally, spaced by the
    // body_small dimension.
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_standard))
            .fillMaxWidth(1f),
        horizontalAlignment = Alignment.Start,
    ) {
        AppSubtitleText(
            text = stringResource(titleRes),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_small)),
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.body_small)),
        ) {
            content()
        }
    }
}

@Composable
fun AppRow(
    nameRes: Int,
    iconRes: Int,
    bundleId: String,
) {
    val context = LocalContext.current
    // The remember has no key on bundleId or context, so the intent is not refreshed while this
    // row stays in composition. A null result means the package manager returned no launch intent
    // for the bundle id, which makes the button read download.
    val launchIntent by remember {
        mutableStateOf(
            context.packageManager.getLaunchIntentForPackage(bundleId),
        )
    }

    // The Box lets the icon and name hug the start while the button is aligned to the end of the
    // same line.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = dimensionResource(R.dimen.padding_standard))
            .padding(horizontal = dimensionResource(R.dimen.padding_standard)),
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.body_tiny)),
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "AppIcon",
                modifier = Modifier
                    .size(AppPromotionSuggestionsScreenConst.appIconSize)
                    .clip(RoundedCornerShape(cornerRadiusAppPromotionIcon)),
            )

            AppTitleText(stringResource(nameRes), null)
        }

        // The app that is currently running gets no open/download button.
        if (bundleId != JalreZoApp.currentApp.bundleId) {
            val label = if (launchIntent != null) {
                stringResource(R.string.open)
            } else {
                stringResource(R.string.download)
            }

            // The market: scheme needs an app that handles it. With none installed, startActivity
            // throws ActivityNotFoundException, which is caught so the tap does nothing.
            AppButton(
                text = label,
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    val intent = launchIntent
                        ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$bundleId"))
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can handle this intent; leave the screen as it is.
                    }
                },
            )
        }
    }
}

@Composable
fun CheckmarkItem(text: Int) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
    ) {
        Icon(
            painterResource(R.drawable.ic_baseline_check),
            "Checkmark Icon",
            modifier = Modifier.size(AppInfoIconSize.dp),
            tint = colorResource(R.color.fontFourth),
        )

        AppText(stringResource(text))
    }
}

/** The apps promotion: a card for each of the Meister apps, in a scrolling column. */
@Composable
fun PromotionContent() {
    // Every entry is listed in declaration order, including the running app, whose card omits the
    // button; the scroll state is remembered across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
    ) {
        for (app in JalreZoApp.entries) {
            AppPromotionCard(app)
        }
    }
}
