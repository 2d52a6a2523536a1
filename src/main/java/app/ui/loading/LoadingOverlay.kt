/*
 * Covers the whole available area with the screen background color and centers a spinner above a
 * caption.
 */
package app.ui.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/** A progress indicator with [text] over the page while a device job runs. */
@Composable
fun LoadingOverlay(text: String) {
    Column(
        Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The indicator is indeterminate and spins until the overlay leaves composition; the text
        // sits directly under it.
        CircularProgressIndicator()
        Text(text)
    }
}
