/*
 * Supplies the content lambda for several button and list-item layouts as one Function3 object
 * whose behaviour depends on kind. The string constructor accepts any kind, while the device
 * constructor fixes kind at 2. invoke casts its three untyped arguments to a scope, a Composer and
 * an Int of change flags. It then either emits its UI or, when the flags and the composer allow,
 * skips to the end of its group.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bluetoothui.ComposeBluetoothUtils
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import app.settings2.ComposeTextUtils
import typography.TextSize as TextSizes
import fonts.AppFonts
import styles.ButtonColor
import styles.ButtonTextWeight

class ButtonContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 1 draws a weighted label with an optional checkmark, 0 draws
     * centered themed text, and any other value draws a device status icon.
     */
    val kind: Int
    /**
     * Holds a String for kinds 0 and 1 and a BaseBluetoothDevice for the device constructor, and
     * invoke casts it to the type its branch expects.
     */
    val content: Any
    val selected: Boolean

    constructor(content: String, kind: Int, selected: Boolean) {
        this.kind = kind
        this.content = content
        this.selected = selected
    }

    constructor(selected: Boolean, connected: BaseBluetoothDevice) {
        kind = 2
        this.selected = selected
        content = connected
    }

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changedFlags: Any?
    ): Any? {
        when (kind) {
            1 -> {
                val rowScope = scope as RowScope
                val composable = composer as Composer
                val changed = changedFlags as Int

                // When neither bit 2 nor bit 4 is set, records whether the row scope itself
                // changed, adding 4 if it did and 2 if not; for example, changed 16 with an
                // unchanged scope becomes 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composable.changed(rowScope)) 4 else 2)
                } else {
                    changed
                }

                // Skips only when the masked value is exactly 18 and the composer is skipping; 2
                // (from changed 0) or 20 (scope changed, masked to 16) redraws.
                if ((dirty and 19) != 18 || !composable.skipping) {
                    Text(
                        text = content as String,
                        modifier = with(rowScope) { Modifier.weight(1f) },
                        fontWeight = FontWeight.SemiBold,
                        fontSize = TextSizes.bodyText,
                        fontFamily = AppFonts.fontFamily
                    )

                    if (selected) {
                        SelectedCheckmark(size = 16.dp)
                    }
                } else {
                    composable.skipToGroupEnd()
                }
                return Unit
            }
            0 -> {
                val rowScope = scope as RowScope
                val composable = composer as Composer
                val changed = changedFlags as Int

                // The scope is not checked here: changed 16 with a skipping composer skips, while
                // 17 or 0 redraws the text.
                if ((changed and 17) != 16 || !composable.skipping) {
                    val primary = ButtonColor.primary
                    val fontWeight = ButtonTextWeight.standard

                    Text(
                        text = content as String,
                        style = TextStyle(
                            color = ComposeTextUtils.getThemeColor(
                                if (selected) primary.activeColor else primary.inactiveColor
                            ),
                            fontSize = TextSizes.buttonText,
                            fontWeight = fontWeight.fontWeight,
                            fontFamily = AppFonts.fontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                } else {
                    composable.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = scope as LazyItemScope
                val composable = composer as Composer
                val changed = changedFlags as Int

                if ((changed and 17) != 16 || !composable.skipping) {
                    // Reads the device's current status colour value, which may be null, and
                    // passes it to the icon along with the selection flag.
                    val statusColor = (content as BaseBluetoothDevice).statusColor.value as Int?

                    ComposeBluetoothUtils.DeviceStatusIcon(
                        isSelected = selected,
                        statusColor = statusColor
                    )
                } else {
                    composable.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
