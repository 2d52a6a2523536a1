package app.ui.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** The nested-scroll connection of a sheet's content: it consumes nothing, so the sheet scrolls on. */
@Composable
fun rememberScrollConnection(): NestedScrollConnection = remember { object : NestedScrollConnection {} }
