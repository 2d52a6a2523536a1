/*
 * Supplies the content of an add-device button: an add icon followed by the localized
 * add-new-device label in the app's button font. The label is weighted to take the remaining row
 * width, so the icon keeps its natural size on the left.
 */
package app.ui.lambdas2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.jalrezo.masterapp.R
import app.constants.Dimens
import app.constants.FontSizes
import fonts.appFontFamily

/**
 * Typed as a RowScope extension so it can be passed directly as a button's content slot, which is
 * also what makes Modifier.weight callable inside it.
 */
internal val AddDeviceButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_add_circle),
        contentDescription = "Open in new Icon"
    )
    val addNewDeviceText = stringResource(R.string.add_new_device)
    val text = addNewDeviceText
    val modifier1 = Modifier.weight(1.0f)
    val modifier2 = modifier1.padding(start = Dimens.spacing)
    Text(
        text = text,
        modifier = modifier2,
        fontSize = FontSizes.button,
        fontWeight = FontWeight.W600,
        fontFamily = appFontFamily
    )
}
