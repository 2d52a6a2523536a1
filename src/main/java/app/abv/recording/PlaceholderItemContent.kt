package app.abv.recording

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

val PlaceholderItemContent: (LazyItemScope, Composer, Int) -> Unit =
    { composable: LazyItemScope, composer: Composer, i: Int ->
        // Skips the content when nothing changed and the composer allows skipping
        if ((i and 17) != 16 || !composer.skipping) {
            placeholderItem(composer, 0)
        } else {
            // Nothing changed and skipping is allowed, so the previous output is reused.
            composer.skipToGroupEnd()
        }
    }
