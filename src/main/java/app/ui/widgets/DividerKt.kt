@file:JvmName("DividerKt")

package app.ui.widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** A half-unit divider in the theme divider colour. */
@Composable
fun Divider(modifier: Modifier = Modifier) =
    HorizontalDivider(modifier, thickness = 0.5.dp, color = colorResource(R.color.backgroundDivider))
