package app.ui.widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.R

/** The trailing ">" of a card that opens something. */
@Composable
fun ChevronIcon(modifier: Modifier = Modifier) =
    Icon(painterResource(R.drawable.ic_baseline_arrow_forward_ios), contentDescription = null, modifier = modifier, tint = colorResource(R.color.fontBody))
