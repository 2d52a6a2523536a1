/*
 * JvmName gives Java callers the class name WortInfoIconKt. iconSize is shared with
 * ArrowDropUpIcon, and InfoIcon draws a circle tinted in the secondary accent colour.
 */
@file:JvmName("WortInfoIconKt")

package app.ui.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** The size every icon here is drawn at; a size passed by a caller is replaced by it. */
const val iconSize: Float = 7f

/** The wort-correction info dot in the secondary accent colour. */
@Composable
fun InfoIcon(size: Float = iconSize) {
    // The content description is a fixed English string rather than a resource, and the icon is
    // always drawn at iconSize dp.
    Icon(
        painterResource(R.drawable.ic_baseline_circle), "Wort correction info icon",
        Modifier.size(iconSize.dp), tint = colorResource(R.color.accentSecondary),
    )
}
