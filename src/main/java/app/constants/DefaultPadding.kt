package app.constants

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.dp

/** Window insets of [all] dp on every side (a fragment's Compose page inside the activity's bars). */
fun defaultPadding(all: Int): WindowInsets = WindowInsets(all.dp, all.dp, all.dp, all.dp)
