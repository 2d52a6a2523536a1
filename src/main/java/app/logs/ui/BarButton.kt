/*
 * Provides two composable bodies behind one function type, chosen by kind according to which
 * public constructor is used. The callback constructor gives kind 0: two top-bar icon buttons that
 * share one enabled flag. The text constructor gives kind 1: a semibold label colored by that
 * flag. primary and secondary are stored as Any and cast back per kind, and the casts hold because
 * the private constructor admits no other pairing of kind and fields.
 */
package app.logs.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import app.components.StyledText
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults as TextStyleSpec
import typography.TextWeight
import c0.k0_2

class BarButton private constructor(
    private val kind: Int,
    private val primary: Any,
    private val enabled: Boolean,
    private val secondary: Any
) : (k0_2, Composer, Int) -> Unit {

    constructor(
        onDeleteSelectedClick: () -> Unit,
        onExportSelectedClick: () -> Unit,
        enabled: Boolean
    ) : this(0, onDeleteSelectedClick, enabled, onExportSelectedClick)

    constructor(text: String, size: TextSize, enabled: Boolean) : this(1, text, enabled, size)

    override fun invoke(scope: k0_2, composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // TopAppBar actions
                if ((i and 0x11) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    // Delete comes first and export second, and both are enabled or disabled
                    // together.
                    r0.y1_2.a(
                        primary as () -> Unit, null, enabled, null,
                        LogsComposables.`lambda-3`, composer, 196608, 26
                    )
                    r0.y1_2.a(
                        secondary as () -> Unit, null, enabled, null,
                        LogsComposables.`lambda-4`, composer, 196608, 26
                    )
                }
            }
            else -> {
                // TextButton label
                if ((i and 0x11) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    // Disabled labels use the placeholder color; the size from the constructor is
                    // used unchanged.
                    val color = if (enabled) TextColor.ghost else TextColor.placeholder
                    val style = TextStyleSpec(TextWeight.semiBold, secondary as TextSize, color)
                    StyledText(primary as String, null, null, style, 0, 0, composer, 0, 54)
                }
            }
        }
    }
}
