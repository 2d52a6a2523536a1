/*
 * JvmName gives Java callers the class name ProjectListScreenKt.
 */
@file:JvmName("ProjectListScreenKt")

package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/** Screen composable that only draws a zero-size spacer on the project-list background colour. */
@Composable
fun ProjectListScreen() {
    // Fully qualified because this package defines its own Spacer with a size parameter.
    androidx.compose.foundation.layout.Spacer(Modifier.background(colorResource(R.color.backgroundProjectListScreen)))
}
