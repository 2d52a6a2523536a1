/*
 * Wraps the offer screen in a Scaffold and turns the view model's two Boolean flows into Compose
 * State. It then passes them down with the context, the close callback and the Scaffold's inner
 * padding.
 */
package app.drarotia

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R

@Composable
fun DraroTiaDialog(
    viewModel: DraroTiaViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    val context = LocalContext.current
    // Both states read false until their flow has emitted.
    val limitedOfferState = viewModel.showLimitedOffer.collectAsState(false)
    val firstOfferState = viewModel.showFirstTitle.collectAsState(false)

    Scaffold(
        containerColor = colorResource(R.color.backgroundScreen)
    ) { innerPadding ->
        DraroTiaScreen(innerPadding, viewModel, context, onClose, firstOfferState, limitedOfferState)
    }
}
