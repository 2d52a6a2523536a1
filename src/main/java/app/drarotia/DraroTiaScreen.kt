/*
 * Hosts the offer content in a full-size ConstraintLayout and forwards every argument to it
 * unchanged and in the same order.
 */
package app.drarotia

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.jalrezo.masterapp.R

/**
 * Gives DraroTiaContent its ConstraintLayoutScope receiver; the refs created inside only resolve
 * within this one layout.
 */
@Composable
fun DraroTiaScreen(
    innerPadding: PaddingValues,
    viewModel: DraroTiaViewModel,
    context: Context,
    onDismiss: () -> Unit,
    firstOfferState: State<Boolean>,
    limitedOfferState: State<Boolean>
) {
    // This paints the same backgroundScreen colour as the Scaffold container, and filling the
    // whole size covers the area behind the content.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen))
    ) {
        // The State objects pass through unread, so their values are only read, and recomposition
        // only triggered, inside DraroTiaContent.
        DraroTiaContent(
            innerPadding,
            viewModel,
            context,
            onDismiss,
            firstOfferState,
            limitedOfferState
        )
    }
}
