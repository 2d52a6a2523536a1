/*
 * Renders the bold, default-size localized Save label used as confirm-button content in both
 * account dialogs; as a RowScope extension it can only be called inside a row-scoped lambda.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import alreno.StringResources
import androidx.compose.ui.unit.sp
import typography.TextSize as TextSizes
import com.jalrezo.masterapp.R as AppResources

@Composable
internal fun RowScope.SaveButtonContent() {
    Text(
        text = StringResources.string(resId = AppResources.string.general_save),
        fontSize = TextSizes.default.size.sp,
        fontWeight = FontWeight.Bold
    )
}
