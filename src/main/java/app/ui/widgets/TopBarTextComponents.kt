@file:JvmName("TopBarTextComponents")

package app.ui.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalrezo.masterapp.R
import typography.Fonts

/** The title of a top app bar: one line, 17sp medium, topNavigationBarTitle; a null modifier is the plain one. */
@Composable
fun topBarTitle(text: String, modifier: Modifier?) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = colorResource(R.color.topNavigationBarTitle),
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Fonts.primary,
        maxLines = 1,
    )
}
