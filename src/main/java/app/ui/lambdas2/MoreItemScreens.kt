/*
 * Renders one entry of the More list as a row: a primary-tinted icon, a single-line title, and a
 * trailing Spacer for two quick-guide titles. The icon and title resources both come from the
 * MoreItem. The row holds no state and takes no click handler, so any interaction must come
 * through the caller's modifier.
 */
package app.ui.lambdas2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import app.constants.Dimens
import app.bluetooth.ui.MoreItem
import typography.TextStyleDefaults as AppTextStyle
import app.ui.widgets.Spacer
import app.constants.contentPadding
import app.constants.defaultPadding

/**
 * Stateless Composable Screen for items in the "More" section.
 */
@Composable
fun MoreItemRow(
    moreItem: MoreItem,
    modifier: Modifier
) {
    // Unlike the device row, no fillMaxWidth is added here, so the row's width depends entirely on
    // the caller's modifier.
    Row(
        modifier = modifier
            .padding(
                horizontal = contentPadding,
                vertical = defaultPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
    ) {
        Icon(
            painter = painterResource(moreItem.iconResId),
            contentDescription = "Open in new Icon",
            tint = colorResource(R.color.primary)
        )
        val titleResId = moreItem.titleResId
        // The weight lets the title fill the space between the icon and any trailing Spacer.
        // maxLines = 1 keeps long titles on a single line.
        val modifier1 = Modifier.weight(1.0f)
        Text(
            text = stringResource(titleResId),
            modifier = modifier1,
            maxLines = 1,
            style = AppTextStyle().toTextStyle()
        )

        // Matched by string resource ID, so only these two titles get the trailing Spacer. Any
        // other item that needs it must be added to this condition.
        if (
            titleResId == R.string.settings_quick_guide_easydens ||
            titleResId == R.string.settings_quick_guide_smartref
        ) {
            Spacer()
        }
    }
}
