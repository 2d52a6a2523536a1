/*
 * Draws one full-width form row with a text label at the start and a checkbox at the end, pushed
 * apart to opposite edges and centered vertically.
 */
package app.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import typography.TextStyleDefaults as AppTextStyle
import app.constants.Dimens as Dimensions
import app.ui.theme.appCheckboxColors
import com.jalrezo.masterapp.R

/**
 * The row keeps no state of its own: it shows checked as given and reports each toggle through
 * onCheckedChanged, so the caller must store the new value and pass it back, or the box will not
 * change.
 */
@Composable
fun CheckboxRow(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    // The height comes from the form_element_height dimension resource, and the horizontal padding
    // comes from Dimensions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.form_element_height))
            .padding(horizontal = Dimensions.paddingHorizontal),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = AppTextStyle().toTextStyle()
        )
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChanged,
            colors = appCheckboxColors()
        )
    }
}
