/*
 * Fills a lazy list with the sections of an instrument's settings screen, in a fixed order. The
 * sections are readings and status, the instrument item, an optional units picker, the URL or id
 * row, and a final section driven by the settings state and the save and value callbacks. Each
 * section is a separate list item that wraps a content lambda in a ComposableLambda with its own
 * fixed integer key. The shared MutableState values and the callbacks are passed down, so items
 * read and report state rather than owning it.
 */
package app.project.viewmodel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.brewing.project.InstrumentEntity
import app.instrument.InstrumentItemLambda
import app.ui.compose.ScreenContentLambda
import app.ui.compose.ComposableLambda
import app.units.SetupUnits
import app.unitpicker.InstrumentSettingsState
import com.jalrezo.masterapp.enums.InstrumentConnectionState

class InstrumentsLazyColumnContent(
    val device: InstrumentEntity,
    val onReadingsClick: () -> Unit,
    val connectionState: MutableState<InstrumentConnectionState>,
    val statusText: MutableState<String>,
    val settings: InstrumentSettingsState,
    val onUnitsSelected: (SetupUnits) -> Unit,
    val onSaveClick: () -> Unit,
    val onValueChanged: (Float) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        // Every item has a null key, so the list identifies items by position; adding or
        // reordering items shifts that identity.
        p1.item(
            key = null,
            contentType = null,
            content = ComposableLambda(
                ReadingsItemContent(device, onReadingsClick, connectionState, statusText),
                2079674268,
                true
            ),
        )
        p1.item(
            key = null,
            contentType = null,
            content = ComposableLambda(InstrumentItemLambda(device, 5), -1262049531, true),
        )
        // The units item exists only when the device type has setupUnits; without them the list
        // holds four items instead of five.
        device.type.setupUnits?.let { item ->
            p1.item(
                key = null,
                contentType = null,
                content = ComposableLambda(
                    ScreenContentLambda(device, item, settings, onUnitsSelected, 5),
                    -1636910080,
                    true
                ),
            )
        }
        p1.item(
            key = null,
            contentType = null,
            content = ComposableLambda(UrlItemContent(device), -1432888988, true),
        )
        // The settings state and connection state are shared with earlier items, so a change to
        // either reaches this section as well.
        p1.item(
            key = null,
            contentType = null,
            content = ComposableLambda(
                ScreenContentLambda(settings, onSaveClick, onValueChanged, connectionState),
                -1603728445,
                true
            ),
        )
    }
}
