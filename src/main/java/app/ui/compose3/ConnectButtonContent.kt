package app.ui.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import fonts.AppFonts
import app.constants.FontSizes
import androidx.compose.ui.text.font.FontWeight

// Label shown inside the connect text button
val ConnectButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.settings_connect),
        fontSize = FontSizes.button,
        fontWeight = FontWeight.W600,
        fontFamily = AppFonts.primary
    )
}
