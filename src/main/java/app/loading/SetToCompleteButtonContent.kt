package app.loading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.jalrezo.masterapp.R

/**
 * Content of the "Set to complete" button: the title on a single, ellipsized line.
 */
val SetToCompleteButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.set_to_complete_button_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
