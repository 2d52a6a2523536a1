/*
 * Builds the list item shown while an instrument connects: a centred column with the instrument's
 * image, a title naming the instrument and a description line.
 */
package app.devices.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType
import components.InstrumentImage
import components.StyledText
import typography.BodyStyle
import typography.TitleStyle
import typography.TypeScale

/**
 * Returns a LazyItemScope lambda so it can be placed directly as a LazyColumn item. fillMaxWidth
 * comes after the padding in the chain, so the width is 90 percent of what remains after the
 * horizontal padding. The nested scroll connection lets this Compose content take part in nested
 * scrolling with a View parent.
 */
fun InstrumentConnectItem(
    instrumentType: InstrumentType,
    instrumentName: String
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_standard))
            .padding(bottom = dimensionResource(R.dimen.padding_large))
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxWidth(0.9f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is always drawn in the pending connection state.
        InstrumentImage(
            instrumentType.imageResId,
            instrumentType.usesVector,
            InstrumentConnectionState.pending,
            null
        )
        // instrumentName fills the placeholder in the title string.
        StyledText(
            stringResource(R.string.instrument_connect_automatically, instrumentName),
            style = TitleStyle(TypeScale.title2)
        )
        StyledText(
            stringResource(R.string.instrument_completion_description),
            style = BodyStyle(textAlign = TextAlign.Center)
        )
    }
}
