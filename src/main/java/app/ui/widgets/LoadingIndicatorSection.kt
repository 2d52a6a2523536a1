package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * Shows a fixed-size icon (the app's icon) with a progress indicator over it, centred in a box that
 * fills the available space.
 */
@Composable
fun LoadingIndicatorSection(modifier: Modifier = Modifier) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painterResource(JalreZoApp.currentApp.appIcon), "Loading indicator icon", Modifier.size(24.dp))
        // The spinner uses the caller's modifier at 50 dp, while the icon is fixed at 24 dp; the
        // box centres both, one over the other.
        CircularProgressIndicator(modifier.size(50.dp), color = colorResource(R.color.fontGhostSmallButton))
    }
}

/** The loading indicator as callers name it: `LoadingIndicatorSection.showLoadingIndicator()`. */
object LoadingIndicatorSection {
    @Composable
    fun showLoadingIndicator(modifier: Modifier = Modifier) = LoadingIndicatorSection(modifier)
}
