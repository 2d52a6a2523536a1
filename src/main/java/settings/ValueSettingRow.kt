/*
 * Draws one full-width settings row with the setting's name on the left and its current value on
 * the right, and forwards taps to the caller.
 */
package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import constants.smallSpacing
import constants.verticalPadding
import typography.TextAppearance

/** A settings row showing [title] and its current [value]; a click opens the setting. */
@Composable
fun ValueSettingRow(title: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole row, padding included, is the tap target;
    // SpaceBetween pushes the two texts to opposite ends.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }
            .background(colorResource(R.color.backgroundProjectListScreen))
            .padding(smallSpacing, verticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A default TextAppearance resolves to standard weight, 16 sp and the primary text colour,
        // and the title and value share it.
        Text(title, style = TextAppearance().toTextStyle())
        Text(value, style = TextAppearance().toTextStyle())
    }
}
