/*
 * Names the device settings rows' spacing and button text size; three of the four come from
 * Dimens.
 */
package constants

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.constants.Dimens

/** The spacing tokens the device settings rows name (the app's Dimens). */
val smallSpacing = Dimens.padding
val verticalPadding = Dimens.verticalPadding
val cornerRadius = Dimens.cornerRadius
val buttonTextSize = 16.sp
