package app.ui.theme

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/** The app's checkbox colours: accent when checked. Written from its caller (CheckboxRow). */
@Composable
fun appCheckboxColors(): CheckboxColors = CheckboxDefaults.colors(
    checkedColor = colorResource(R.color.accent),
    uncheckedColor = colorResource(R.color.fontPrimaryRoundButtonDisabled),
)
