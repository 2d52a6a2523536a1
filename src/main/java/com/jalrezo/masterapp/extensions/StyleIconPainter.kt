package com.jalrezo.masterapp.extensions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The painter of a style's icon (a drawable name; missing ones show the missing-image drawable). */
@Composable
fun styleIconPainter(styleIcon: String?, context: Context): Painter = styleIcon.painterForDrawableName(context)
