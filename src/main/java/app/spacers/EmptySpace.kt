package app.spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap below each row of a card list (the device information rows). Written from its callers. */
@Composable
fun EmptySpace() = Spacer(Modifier.height(1.dp))
