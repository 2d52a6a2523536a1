package app.ui.recovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import app.resources.localizedString
import app.constants.FontSizes
import app.ui.fonts.AppFonts

import com.jalrezo.masterapp.R

import androidx.compose.ui.text.font.FontWeight

// Content of the recover TextButton
val RecoverButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = localizedString(R.string.recover_button_title),
        fontSize = FontSizes.button,
        fontWeight = FontWeight.W600,
        fontFamily = AppFonts.family,
    )
}
