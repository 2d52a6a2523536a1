package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jalrezo.masterapp.R
import typography.Fonts

/** A description paragraph of the design system (15sp body text), aligned as [textAlign] says. */
@Composable
fun DescriptionText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    Text(text, modifier, color = colorResource(R.color.fontBody), fontSize = 15.sp, fontFamily = Fonts.primary, textAlign = textAlign)
