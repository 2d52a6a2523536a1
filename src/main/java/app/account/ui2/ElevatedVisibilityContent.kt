package app.account.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** Content of an elevated button that is only shown while [visible] is true. */
fun ElevatedVisibilityContent(visible: Boolean): @Composable RowScope.() -> Unit = {
    // Fully qualified so that the scope-free overload is used instead of RowScope.AnimatedVisibility
    androidx.compose.animation.AnimatedVisibility(visible = visible) {
        // Shown as the button content, so the button shows a spinner while loading and nothing
        // otherwise.
        CircularProgressIndicator()
    }
}
