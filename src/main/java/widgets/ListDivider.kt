package widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/** The thin line between a list's cards. */
@Composable
fun ListDivider() = HorizontalDivider(color = colorResource(R.color.fontBody).copy(alpha = 0.12f))
