package list

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** The line between two list rows. Written from its caller (the debug settings' rows). */
@Composable
fun ListItemDivider() = HorizontalDivider()
