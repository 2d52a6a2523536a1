/*
 * Draws the top item of the instrument settings list. It shows the instrument image, tinted by the
 * device colour and current connection state, then a view-readings button only while the
 * connection is not inactive, and finally the connection status. Connection state and status text
 * are read from shared MutableState values, so a change to either recomposes this item. The click
 * callback is kept in the composer's remembered slot and rebuilt only when the callback instance
 * changes.
 */
package app.project.viewmodel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.brewing.project.InstrumentEntity
import app.callbacks.CallbackLambda
import app.common.ComposeStrings
import app.components.ActionButton
import app.components.InstrumentImage
import app.components.LayoutStyle
import app.constants.Dimens as Dimensions
import app.modifier.EmptyModifier
import app.platform.TiltColors
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState

class ReadingsItemContent(
    val device: InstrumentEntity,
    val onReadingsClick: () -> Unit,
    val connectionState: MutableState<InstrumentConnectionState>,
    val statusText: MutableState<String>,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changedFlags = (p3 as Int)
        // The mask 17 compared with 16 while the composer is skipping lets the whole item be
        // skipped; otherwise everything below is emitted.
        if ((changedFlags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val imageResId = device.type.imageResId
            val usesVector = device.type.usesVector
            val value = connectionState.value
            val color = TiltColors.tiltColorOf(device)
            val inline = LayoutStyle.inline
            InstrumentImage.show(
                imageResId,
                usesVector,
                value,
                color,
                composer,
                24576
            )
            // This group is ended after the if whether or not the button was emitted, so the group
            // structure stays balanced in both cases.
            composer.startReplaceableGroup(-359052706)
            // connectionState.value is read again here rather than reusing `value`, so the button
            // follows the state current at this point.
            if (!connectionState.value.isInactive()) {
                val string = ComposeStrings.string(composer, R.string.view_readings)
                val drawable = Dimensions.dimen(composer, R.dimen.padding_standard)
                val modifier = androidx.compose.foundation.layout.a_2.m(
                    EmptyModifier.Instance,
                    0.0f,
                    0.0f,
                    0.0f,
                    drawable,
                    7
                )
                composer.startReplaceableGroup(-359046334)
                val callback = onReadingsClick
                val changed = composer.changed(callback)
                var rememberedValue = composer.rememberedValue()
                // A new CallbackLambda is stored on first composition (Empty) or when the callback
                // changed; otherwise the same instance is reused across recompositions.
                if (changed || rememberedValue == Composer.Empty) {
                    rememberedValue = CallbackLambda(6, callback)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                ActionButton.show(
                    string,
                    modifier,
                    0.0f,
                    false,
                    rememberedValue as () -> Unit,
                    composer,
                    0,
                    12
                )
            }
            composer.endReplaceableGroup()
            // The status row is drawn for every connection state, after the optional button.
            InstrumentSettingsRows.connectionStatus(connectionState.value, statusText.value, composer, 0)
        }
        return Unit
    }
}
